package app.dispatch;

import android.view.View;

import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;

import app.data.AppExecutors;
import app.log.UiMessages;

/**
 * Action 0 and 1 insert a placeholder token into the steps field. Any other value validates the
 * form and saves it.
 */
public final class UssdClickListener implements View.OnClickListener {
  public final int action;
  public final CreateEditCustomUSSD activity;

  public UssdClickListener(CreateEditCustomUSSD activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (action) {
      case 0:
        this.activity.stepsInput.append("<phoneNumber>");
        return;
      case 1:
        this.activity.stepsInput.append("<amount>");
        return;
      default:
        CreateEditCustomUSSD screen = this.activity;
        String name = screen.nameInput.getText().toString().trim(); // User Edit Text value
        // Every whitespace character is removed, so "*123 #" is stored as "*123#" and
        // whitespace-only steps count as empty.
        String value = screen.stepsInput.getText().toString().replaceAll("\\s", ""); // USSD Command
        String message = "Enter your custom USSD steps";
        // The name is checked first, so with both fields empty only the name message is shown.
        if (name.isEmpty()) {
          message = "Enter a name for your custom USSD";
        } else if (!value.isEmpty()) {
          // an existing entry is updated, otherwise a new one is inserted
          if (screen.customUssd != null) {
            // Database writes go to the background executor because the task asserts it is off the
            // main thread. The cast to Object picks the constructor that puts the steps in
            // secondArg, where kind 0 reads them.
            AppExecutors.getInstance().diskIO.execute(new UssdTask(screen, name, (Object) value, 0));
          } else {
            AppExecutors.getInstance().diskIO.execute(new InsertUssdTask(screen, name, value, 0));
          }
          return;
        }
        UiMessages.showToast(screen.getApplicationContext(), message);
        return;
    }
  }
}

package app.ui2;

import app.ussd.UssdController;
import com.belvotia.ussd.activity.MainActivity;

/**
 * Groups an activity, a step index, the USSD controller and the USSD steps; every field is final
 * and set once.
 */
public final class ActivityParams {
  public final UssdController ussdController;
  public final int stepIndex;
  public final MainActivity activity;
  public final String[] steps;

  public ActivityParams(MainActivity activity, int stepIndex, UssdController ussdController, String[] steps) {
    this.activity = activity;
    this.stepIndex = stepIndex;
    this.ussdController = ussdController;
    this.steps = steps;
  }
}

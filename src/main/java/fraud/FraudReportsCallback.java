package fraud;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.DocumentData;

import java.util.HashSet;
import java.util.List;

/**
 * Receives the country's fraud database document (country_fraud_database/Ghana, field "numbers": the
 * reported phone numbers) and keeps the numbers in MPrefs FRAUD_NUMBERS, which MainActivity checks
 * before each transaction. On failure the numbers saved last time stay.
 */
public final class FraudReportsCallback implements OnCompleteListener {

    public final Context context;
    public final int kind;

    public FraudReportsCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        DocumentData document = task.isSuccessful() ? (DocumentData) task.getResult() : null;
        if (document == null || !document.exists()) {
            return;
        }
        Object numbers = document.get("numbers");
        if (numbers instanceof List) {
            HashSet<String> set = new HashSet<>();
            for (Object number : (List<?>) numbers) {
                set.add(String.valueOf(number));
            }
            context.getApplicationContext().getSharedPreferences("MPrefs", Context.MODE_PRIVATE)
                    .edit().putStringSet("FRAUD_NUMBERS", set).apply();
        }
    }
}

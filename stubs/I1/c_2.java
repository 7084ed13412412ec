// Stands in for FirebaseUI's HelperActivityBase (obfuscated): j() makes a sign-in screen's intent, k() ends it with a result, l() is its AuthUI.
package I1;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class c_2 extends AppCompatActivity {
    public static Intent j(Context context, Class<?> activity, G1.c_2 flowParams) {
        return new Intent(context, activity).putExtra("extra_app_name", flowParams.appName);
    }

    public void k(Intent data, int resultCode) {
        setResult(resultCode, data);
        finish();
    }

    public F1.c_2 l() {
        return F1.c_2.a(com.google.firebase.FirebaseApp.getInstance());
    }
}

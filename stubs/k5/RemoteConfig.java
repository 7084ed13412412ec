// Stand-in for Firebase Remote Config (FirebaseRemoteConfig under the name k5.RemoteConfig); the values live in k5.b_2.
package k5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RemoteConfig extends b_2 {

    public static RemoteConfig getInstance() {
        return (RemoteConfig) c();
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** getDouble */
    public double getNumber(String key) {
        return d(key);
    }
}

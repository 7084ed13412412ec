// Stand-in for Firebase Remote Config's setDefaultsAsync continuation (U4.u_2, kind 26): ends with no result.
package U4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import l5.f_2;

public class u_2 implements SuccessContinuation<f_2, Void> {

    public u_2(int kind) {
    }

    @Override
    public Task<Void> then(f_2 result) {
        return Tasks.forResult(null);
    }
}

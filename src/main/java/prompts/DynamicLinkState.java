package prompts;

import com.google.android.gms.tasks.Task;

/**
 * MainActivity's start-up checks. MainActivity starts the internet check and reads the pending
 * dynamic link; when those and the config fetch are done, CompleteHandler runs the other checks,
 * and TaskResultListener shows the most important prompt among the results.
 */
public final class DynamicLinkState {
    public Object host;
    public Task internetCheckTask;
    public Task linkDataTask;
    public Task paymentDueTask;
    public Task referrerTask;
    public Task sharedPostTask;
    public Task sharedGigTask;
    public Task customUssdTask;
    public Task postAlertTask;
    public Task forcedUpdateTask;
    public Task tipTask;
}

// Stand-in for Play Services' GoogleApi as Dynamic Links uses it: doWrite runs the call here and gives its task.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi {

    public <R> Task<R> doWrite(TaskApiCall<R> call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        call.doExecute(this, source);
        return source.getTask();
    }
}

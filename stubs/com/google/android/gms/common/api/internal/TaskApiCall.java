// Stand-in for Play Services' TaskApiCall: a call that completes the given source.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<R> {

    public abstract void doExecute(Object client, TaskCompletionSource<R> source);
}

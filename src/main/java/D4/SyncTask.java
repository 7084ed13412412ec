package D4;

import app.ui2.DetailsHolder;

/**
 * Background step of MainActivity's start-up. Kind 8: runs the internet check of first
 * (DetailsHolder 11) and hands the answer to second (ActivitySourceTask).
 */
public final class SyncTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SyncTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ActivitySourceTask task = (ActivitySourceTask) second;
        task.online = ((DetailsHolder) first).isOnline();
        task.run();
    }
}

package app.network;

/**
 * One internet check: the context whose preferences keep the last online time and the
 * TaskCompletionSource that receives the ShowPromptResult.
 */
public final class InternetCheck {
    public final Object context;
    public final Object taskSource;

    public InternetCheck(Object context, Object taskSource) {
        this.context = context;
        this.taskSource = taskSource;
    }
}

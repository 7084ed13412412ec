// Plain type standing in for merged library runnables (gRPC, RecyclerView, GMS) internals (library internal; never created by a screen).
package app.dispatch;

public class FollowUpAction {
}

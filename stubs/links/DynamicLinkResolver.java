// Stand-in for the Firebase Dynamic Links class whose name tags the log line of MainActivity's pending-link task (TaskSuccessListener kind 7).
package links;

public final class DynamicLinkResolver {
}

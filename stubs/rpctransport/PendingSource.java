// Plain type standing in for gRPC OkHttp transport internals (library internal; never created by a screen).
package rpctransport;

public class PendingSource {
}

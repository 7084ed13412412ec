// Plain type standing in for gRPC's ClientCalls.StubType (library internal; never created by a screen).
package execution;

public class StubType {
    public static Object ASYNC;
}

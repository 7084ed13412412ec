// Plain type standing in for gRPC's ClientCalls (library internal; never created by a screen).
package execution;

public class ClientCalls {
    public static Object STUB_TYPE_OPTION;
}

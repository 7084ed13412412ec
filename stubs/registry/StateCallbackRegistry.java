// Plain type standing in for gRPC connectivity-callback internals (library internal; never created by a screen).
package registry;

public class StateCallbackRegistry {
    public Object callbacks;
    public Object currentState;
}

// Plain type standing in for a library internal (library internal; never created by a screen).
package registry;

public class StateCallbackRegistry {
    public Object callbacks;
    public Object currentState;
}

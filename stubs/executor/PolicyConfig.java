// Plain type standing in for StrictMode policy internals (library internal; never created by a screen).
package executor;

public class PolicyConfig {
    public boolean preventNetworkOperations;
}

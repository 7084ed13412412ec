// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ServiceBinding {
    public ServiceBinding.Client client;
    public static class Client {
        public void refresh() {}
    }
}

// Plain type standing in for Play Services ProviderInstaller's pending-install task holder (library internal; never created by a screen).
package functions;

public class FunctionsClient {
    public static functions.FunctionsClient providerInstalled = new functions.FunctionsClient();
    public functions.FunctionsClient.Callable getCallable(java.lang.String a0) { return null; }
    public static functions.FunctionsClient getInstance() { return null; }
    public void setResult(Object a0) {}
    public static class Callable {
        public functions.FunctionsClient.Callable.Call call(java.util.HashMap a0) { return null; }
        public Object call(java.util.Map a0) { return null; }
        public static class Call {
        }
    }
}

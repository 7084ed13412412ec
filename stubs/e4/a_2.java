// Stands in for Firebase's EmulatedServiceSettings: the emulator host and port, kept as given.
package e4;

public final class a_2 {
    public final String a;
    public final int b;

    public a_2(String host, int port) {
        a = host;
        b = port;
    }
}

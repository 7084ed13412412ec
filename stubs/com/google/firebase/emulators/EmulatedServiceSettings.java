// Stands in for Firebase's EmulatedServiceSettings: the emulator host and port, kept as given.
package com.google.firebase.emulators;

public final class EmulatedServiceSettings {
    public final String host;
    public final int port;

    public EmulatedServiceSettings(String host, int port) {
        this.host = host;
        this.port = port;
    }
}

// Plain type standing in for Okio's Okio helpers (library internal; never created by a screen).
package io;

public class Okio {
    public static Object sink(java.net.Socket a0) { return null; }
    public static ByteSource source(java.net.Socket a0) { return null; }
}

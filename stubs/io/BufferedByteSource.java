// Plain type standing in for Okio source internals (library internal; never created by a screen).
package io;

public class BufferedByteSource {
    public BufferedByteSource(rpctransport.PendingSource a0) {}
    public BufferedByteSource(ByteSource a0) {}
}

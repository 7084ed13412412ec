// Plain type standing in for a library internal (library internal; never created by a screen).
package io;

public class BufferedByteSource {
    public BufferedByteSource(rpctransport.PendingSource a0) {}
    public BufferedByteSource(io.ByteSource a0) {}
    public BufferedByteSource() {}
}

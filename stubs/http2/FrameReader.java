// Plain type standing in for a library internal (library internal; never created by a screen).
package http2;

public class FrameReader {
    public FrameReader(io.BufferedByteSource a0) {}
    public FrameReader() {}
}

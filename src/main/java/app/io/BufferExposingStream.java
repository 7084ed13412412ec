package app.io;

import java.io.ByteArrayOutputStream;

public final class BufferExposingStream extends ByteArrayOutputStream {
    public BufferExposingStream(int size) {
        super(size);
    }

    /**
    Returns the internal buffer of java.io.ByteArrayOutputStream
    without copying it.
    */
    public final byte[] getBuffer() {
        // Only the first size() bytes are written data; growth replaces this array.
        return buf;
    }
}

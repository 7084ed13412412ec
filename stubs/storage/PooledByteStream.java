// Plain type standing in for library storage internals (Volley byte pool, Firestore local store) (library internal; never created by a screen).
package storage;

public class PooledByteStream {
    public PooledByteStream(BufferPool a0, int a1) {}
    public void close() {}
    public byte[] toByteArray() { return null; }
    public void write(byte[] a0, int a1, int a2) {}
}

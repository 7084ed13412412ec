// Plain type standing in for library storage internals (Volley byte pool, Firestore local store) (library internal; never created by a screen).
package storage;

public class BufferPool {
    public byte[] obtain(int a0) { return null; }
    public void release(byte[] a0) {}
}

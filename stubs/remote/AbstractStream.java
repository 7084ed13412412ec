// Plain type standing in for Firestore's remote AbstractStream (library internal; never created by a screen).
package remote;

public class AbstractStream {
    public boolean isOpen() { return false; }
    public void close(Object a0, Object a1) {}
}

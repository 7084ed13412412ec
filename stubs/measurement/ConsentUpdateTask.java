// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ConsentUpdateTask {
    public ConsentUpdateTask(DmaConsentService a0, ConsentSettings a1, int a2) {}
}

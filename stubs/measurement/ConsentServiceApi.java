// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ConsentServiceApi {
    public void setConsent(ConsentSettings a0) throws android.os.RemoteException {}
}

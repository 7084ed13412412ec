// Plain type standing in for Google Analytics measurement's IMeasurementService (library internal; never created by a screen).
package measurement;

public class IMeasurementService {
    public void setConsent(ConsentSettings a0) throws android.os.RemoteException {}
    public Object getAppInstanceId(ConsentSettings a0) throws android.os.RemoteException { return null; }
    public void sendConsent(Object a0) throws android.os.RemoteException {}
    public void sendDefaultEventParameters(ConsentSettings a0, android.os.Bundle a1) throws android.os.RemoteException {}
}

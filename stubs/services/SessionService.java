// Plain type standing in for Play Services / media session service internals (library internal; never created by a screen).
package services;

public class SessionService {
    public void addCallback(java.lang.String a0) {}
    public int getCallbackCount(java.lang.String a0) { return 0; }
    public java.lang.String getCallingPackage() { return null; }
    public long getFlags() { return 0L; }
    public java.util.Map getOptions(java.lang.String a0, java.lang.String a1, boolean a2) { return null; }
    public java.lang.String getPackageName() { return null; }
    public java.util.List getQueue(java.lang.String a0, java.lang.String a1) { return null; }
    public java.lang.String getSessionToken() { return null; }
    public java.lang.String getTag() { return null; }
    public void removeCallback(java.lang.String a0) {}
    public void sendCommand(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) {}
    public void sendEvent(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) {}
    public void setExtras(android.os.Bundle a0) {}
}

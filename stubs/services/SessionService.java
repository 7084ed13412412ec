// Plain type standing in for the Google Analytics measurement SDK's service interface (library internal; never created by a screen).
package services;

public interface SessionService {
    void addCallback(java.lang.String a0);
    int getCallbackCount(java.lang.String a0);
    java.lang.String getCallingPackage();
    long getFlags();
    java.util.Map getOptions(java.lang.String a0, java.lang.String a1, boolean a2);
    java.lang.String getPackageName();
    java.util.List getQueue(java.lang.String a0, java.lang.String a1);
    java.lang.String getSessionToken();
    java.lang.String getTag();
    void removeCallback(java.lang.String a0);
    void sendCommand(java.lang.String a0, java.lang.String a1, android.os.Bundle a2);
    void sendEvent(java.lang.String a0, java.lang.String a1, android.os.Bundle a2);
    void setExtras(android.os.Bundle a0);
}

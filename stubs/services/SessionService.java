// Plain type standing in for the Google Analytics measurement SDK's service interface (library internal; never created by a screen).
package services;

public interface SessionService {
    void addCallback(String a0);
    int getCallbackCount(String a0);
    String getCallingPackage();
    long getFlags();
    java.util.Map getOptions(String a0, String a1, boolean a2);
    String getPackageName();
    java.util.List getQueue(String a0, String a1);
    String getSessionToken();
    String getTag();
    void removeCallback(String a0);
    void sendCommand(String a0, String a1, android.os.Bundle a2);
    void sendEvent(String a0, String a1, android.os.Bundle a2);
    void setExtras(android.os.Bundle a0);
}

// Plain type standing in for Firestore's DatabaseInfo (library internal; never created by a screen).
package state;

public class DatabaseInfo {
    public Object host;
    public boolean sslEnabled;
}

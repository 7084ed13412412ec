// Plain type standing in for a library internal (library internal; never created by a screen).
package auth;

public class ConnectionHolder {
    public Object source;
}

// Plain type standing in for Firebase In-App Messaging display-callbacks internals (library internal; never created by a screen).
package D4;

public class G_2 {
    public void i(Object a0) {}
}

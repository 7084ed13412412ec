// Plain type standing in for a library internal (library internal; never created by a screen).
package f6;

public class Q_2 {
    public void e() {}
}

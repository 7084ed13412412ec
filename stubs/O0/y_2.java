// Plain type standing in for a library internal (library internal; never created by a screen).
package O0;

public class y_2 {
    public long a;
    public long b;
}

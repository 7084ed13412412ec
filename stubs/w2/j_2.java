// Plain type standing in for a library internal (library internal; never created by a screen).
package w2;

public class j_2 {
    public long a;
}

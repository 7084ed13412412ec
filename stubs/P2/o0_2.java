// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class o0_2 {
    public android.content.Context a;
    public Object p;
}

// Plain type standing in for AppCompatDelegateImpl internals (library internal; never created by a screen).
package g;

public class y_2 {
    public boolean a0;
    public int b0;
    public void w(int a0) {}
}

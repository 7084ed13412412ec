// Plain type standing in for a library internal (library internal; never created by a screen).
package recycler;

public class AdapterUpdate {
    public int command;
    public Object itemCount;
    public Object positionStart;
}

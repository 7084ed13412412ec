// Plain type standing in for RecyclerView internals (library internal; never created by a screen).
package recycler;

public class AdapterUpdate {
    public int command;
    public int itemCount;
    public int positionStart;
}

// Plain type standing in for AppCompatDelegateImpl internals: the pending panel-menu invalidation and its handler (library internal; never created by a screen).
package window;

public class AppCompatDelegateState {
    public boolean invalidatePanelMenuPosted;
    public int invalidatePanelMenuFeatures;
    public void doInvalidatePanelMenu(int a0) {}
}

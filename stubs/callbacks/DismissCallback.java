// Plain type standing in for a library internal (library internal; never created by a screen).
package callbacks;

public class DismissCallback {
    public DismissCallback(binding.MessageFragment a0, int a1) {}
    public DismissCallback() {}
}

// Plain type standing in for RecyclerView DefaultItemAnimator's pending-changes runnable (library internal; never created by a screen).
package itemanimator;

public class ChangeBatchRunnable implements Runnable {
    public ChangeBatchRunnable(int a0, DefaultItemAnimator a1, java.util.ArrayList a2) {}
    public void run() {}
}

// Plain type standing in for RecyclerView DefaultItemAnimator internals (library internal; never created by a screen).
package itemanimator;

public class BatchRunnable implements Runnable {
    public BatchRunnable(DefaultItemAnimator a0, java.util.ArrayList a1, int a2) {}
    public void run() {}
}

// Plain type standing in for a library internal (library internal; never created by a screen).
package itemanimator;

public class MoveInfo {
    public itemanimator.PendingHolder holder;
}

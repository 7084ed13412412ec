// Plain type standing in for a library internal (library internal; never created by a screen).
package itemanimator;

public class ItemAnimatorBase extends itemanimator.DefaultItemAnimator {
}

// Plain type standing in for AndroidX ViewDragHelper internals (library internal; never created by a screen).
package drag;

public class DragStateController {
    public void setState(int a0) {}
}

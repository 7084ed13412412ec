// Plain type standing in for Material BottomSheetBehavior internals (library internal; never created by a screen).
package bottomsheet;

public class BottomSheetState {
    public void settleToState(android.view.View a0, int a1) {}
}

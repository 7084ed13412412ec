// Stand-in for BoomMenu's BoomPiece (H5): a piece drawn on the menu button, with its colour.
package H5;

public class BoomPiece {
    public int color;

    public void setColor(int color) {
        this.color = color;
    }
}

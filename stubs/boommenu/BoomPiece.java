// Stand-in for BoomMenu's BoomPiece: a piece drawn on the menu button, with its colour.
package boommenu;

public class BoomPiece {
    public int color;

    public void setColor(int color) {
        this.color = color;
    }
}

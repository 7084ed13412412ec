// Stand-in for BoomMenu's HamButton view, under the name BoomButtonView: its texts and colours. The stand-in menu lists the builders' texts, so none is made.
package boommenu;

public class BoomButtonView {
    public String text;
    public String subText;
    public boolean lastStateNormal = true;
    public int normalColor;
    public int pieceColor;

    public void applyNormalText() {
    }

    public void applyHighlightedText() {
    }

    public void applyNormalSubText() {
    }

    public void applyHighlightedSubText() {
    }

    public void applyButtonColors() {
    }
}

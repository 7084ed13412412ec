// Stand-in for BoomMenu's BoomButtonBuilder (as HamButton.Builder): the item's texts, looks and click listener.
package boommenu;

import android.graphics.Rect;
import android.text.TextUtils;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

import java.lang.ref.Reference;

/**
 * Only public fields, unlike the library's builder, whose chainable setters fill them and which
 * builds the button view.
 */
public class BoomButtonBuilder {
    public BoomPiece piece;
    public int index;
    public Integer pieceColor;
    public int shadowOffsetX, shadowOffsetY, shadowRadius, shadowColor, shadowCornerRadius;
    public Rect buttonExpandRect, imagePaddingRect, textRect, textPaddingRect, subTextRect, subTextPaddingRect;
    public int normalTextColor, highlightedTextColor, unableTextColor;
    public int subNormalTextColor, subHighlightedTextColor, subUnableTextColor;
    public int textStyle, textGravity, maxLines, subTextGravity, subMaxLines;
    public TextUtils.TruncateAt ellipsize, subEllipsize;
    public boolean rippleEffect, containsSubText;
    public int normalColor, highlightedColor, unableColor;
    public int buttonRadius, buttonWidth, buttonHeight, buttonCornerRadius;
    public String normalText;
    public String subNormalText;
    public Reference buttonReference;
    public OnBMClickListener listener;
}

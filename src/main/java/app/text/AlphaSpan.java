package app.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * AlphaSpan adjusts the alpha/transparency of the affected text and its background
 */
public final class AlphaSpan extends CharacterStyle {
  public final float alpha;

  /**
   * Construct an AlphaSpan with the given alpha/transparency ratio.
   *
   * @param alpha alpha/transparency ratio.
   */
  public AlphaSpan(float alpha) {
    this.alpha = alpha;
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    // Scales the current alpha, so a ratio within 0 to 1 is expected. For example, 255 * 0.5 gives
    // 127 after truncation.
    textPaint.setAlpha((int) (textPaint.getAlpha() * this.alpha));

    // The background colour keeps its RGB. A fully transparent background stays transparent.
    textPaint.bgColor = Color.argb(
      (int) (Color.alpha(textPaint.bgColor) * this.alpha),
      Color.red(textPaint.bgColor),
      Color.green(textPaint.bgColor),
      Color.blue(textPaint.bgColor)
    );
  }
}

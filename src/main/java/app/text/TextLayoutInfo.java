/*
 * Holds the paints, alignments, margins and bounds for a title and a subtitle. layoutText turns a
 * TextContent into the two StaticLayouts, using the paint and alignment fields as they stand when
 * it is called.
 */
package app.text;

import highlight.PromptUtils;
import highlight.TextContent;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Holds the layouts, paints, alignments and bounds for a title and a subtitle text.
 */
public final class TextLayoutInfo {
  public StaticLayout titleLayout;
  public StaticLayout subtitleLayout;

  public RectF bounds;
  public Rect clipRect;

  public boolean shouldClip;

  public float topMargin;
  public float bottomMargin;
  public float leftMargin;
  public float rightMargin;
  public float paddingX;
  public float paddingY;
  public TextPaint titlePaint;
  public TextPaint subtitlePaint;
  public Layout.Alignment titleAlignment;
  public Layout.Alignment subtitleAlignment;

  public final void layoutText(TextContent textContent, float textWidth, float spacingMulti) {
    final String title = textContent.title;
    if (title != null) {
      // The width is truncated to whole pixels, so 120.9 lays out at 120. A null title clears any
      // earlier layout rather than keeping it.
      this.titleLayout = PromptUtils.createStaticTextLayout(title, this.titlePaint, (int) textWidth, this.titleAlignment, spacingMulti);
    } else {
      this.titleLayout = null;
    }

    final String content = textContent.content;
    if (content != null) {
      // The subtitle uses the same width and spacing multiplier as the title.
      this.subtitleLayout = PromptUtils.createStaticTextLayout(content, this.subtitlePaint, (int) textWidth, this.subtitleAlignment, spacingMulti);
    } else {
      this.subtitleLayout = null;
    }
  }
}

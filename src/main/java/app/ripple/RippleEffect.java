/*
 * Keeps one ripple circle's geometry and paint, and builds a fresh circular path for every frame.
 */
package app.ripple;

import highlight.RippleView;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A circle around a centre point. updateFrame scales its radius and alpha for one animation
 * frame.
 */
public final class RippleEffect {
    public PointF center;
    public float maxRadius;
    public float radius;
    public float speed;
    public Paint paint;
    public Path circlePath;
    public int colorValue;
    public int maxAlpha;
    public int mode;
    public boolean enabled = false;
    public RectF bounds;

    /**
     * Alpha is maxAlpha scaled by energy and truncated to an int, and radius is maxRadius scaled
     * by the speed argument, not the field. maxAlpha 200 with energy 0.5 gives alpha 100, and
     * maxRadius 80 with speed 0.25 gives radius 20.
     */
    public final void updateFrame(RippleView view, float speed, float energy) {
        paint.setAlpha((int) (maxAlpha * energy));
        radius = maxRadius * speed;
        circlePath = new Path();
        PointF center = this.center;
        circlePath.addCircle(center.x, center.y, radius, Path.Direction.CW);
    }
}

// Stand-in for MPAndroidChart's Chart and BarLineChartBase: a view that keeps its data and draws each set as plain lines or bars; a tap highlights the nearest entry and shows the marker with it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    public T data;
    public boolean touchEnabled = true;
    /**
     * Stored only: no pinch or double-tap zoom happens here, unlike MPAndroidChart.
     */
    public boolean scaleEnabled = true;
    public MarkerView marker;
    /** The tapped entry, drawn highlighted with the marker over it. */
    public Entry highlighted;
    private static final float PAD = 40;
    private float minX, minY, sx, sy, bottom, bar;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Never drawn, even when enabled, unlike MPAndroidChart's default caption.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        postInvalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    /** No animation: the data is drawn at once. */
    public void animateXY(int durationX, int durationY) {
        postInvalidate();
    }

    /** Fits the data to the view (the scale the entries are drawn at); false when there is nothing to draw. */
    private boolean fit() {
        if (data == null) {
            return false;
        }
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        // Entries below a set minimum still lower the scale, where MPAndroidChart keeps the
        // minimum and cuts them off; the right axis minimum is ignored.
        minY = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.dataSets) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        bar = data instanceof BarData ? ((BarData) data).barWidth : 0;
        minX -= bar / 2;
        maxX += bar / 2;
        bottom = getHeight() - PAD;
        sx = (getWidth() - 2 * PAD) / Math.max(maxX - minX, 1);
        sy = (bottom - PAD) / Math.max(maxY - minY, 1);
        return maxX >= minX;
    }

    private float screenX(Entry e) {
        return PAD + (e.getX() - minX) * sx;
    }

    private float screenY(Entry e) {
        return bottom - (e.getY() - minY) * sy;
    }

    /** A tap highlights the nearest entry (for bars, the nearest along x) and shows the marker with it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !fit()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float nearest = Float.MAX_VALUE;
            for (DataSet<? extends Entry> set : data.dataSets) {
                for (Entry e : set.entries) {
                    float d = Math.abs(screenX(e) - event.getX()) + (bar > 0 ? 0 : Math.abs(screenY(e) - event.getY()));
                    if (d < nearest) {
                        nearest = d;
                        highlighted = e;
                    }
                }
            }
            if (marker != null && highlighted != null) {
                marker.refreshContent(highlighted, new Highlight());
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No legend, grid or axis lines are drawn, unlike MPAndroidChart by default.
        if (!fit()) {
            return;
        }
        paint.setStrokeWidth(3);
        paint.setTextSize(24);
        for (DataSet<? extends Entry> set : data.dataSets) {
            paint.setColor(set.color);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float x = screenX(e);
                float y = screenY(e);
                if (bar > 0) {
                    canvas.drawRect(x - bar / 2 * sx, y, x + bar / 2 * sx, bottom, paint);
                } else {
                    if (i > 0) {
                        canvas.drawLine(lastX, lastY, x, y, paint);
                    }
                    // Points take the set colour; LineDataSet.circleColor is never read.
                    canvas.drawCircle(x, y, 5, paint);
                }
                // Labels need a formatter and always sit along the bottom, where MPAndroidChart
                // labels without one and follows the XAxis position.
                if (set == data.dataSets.get(0) && xAxis.enabled && xAxis.valueFormatter != null) {
                    canvas.drawText(xAxis.valueFormatter.getFormattedValue(e.getX()), x, getHeight() - PAD / 4, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
        if (highlighted != null) {
            float x = screenX(highlighted), y = screenY(highlighted);
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(x, PAD, x, bottom, paint);
            canvas.drawCircle(x, y, 8, paint);
            if (marker != null) {
                // Placed by the marker's offset, kept inside the chart.
                MPPointF offset = marker.getOffset();
                canvas.save();
                canvas.translate(Math.max(0, Math.min(x + offset.x, getWidth() - marker.getWidth())),
                        Math.max(0, Math.min(y + offset.y, getHeight() - marker.getHeight())));
                marker.draw(canvas);
                canvas.restore();
            }
        }
    }
}

// Stand-in for MPAndroidChart's Chart and BarLineChartBase: a view that keeps its data and draws each set as plain lines or bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    public T data;
    public boolean touchEnabled = true;
    public boolean scaleEnabled = true;
    public MarkerView marker;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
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

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float minY = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.dataSets) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX < minX) {
            return;
        }
        float bar = data instanceof BarData ? ((BarData) data).barWidth : 0;
        minX -= bar / 2;
        maxX += bar / 2;
        float pad = 40;
        float bottom = getHeight() - pad;
        float sx = (getWidth() - 2 * pad) / Math.max(maxX - minX, 1);
        float sy = (bottom - pad) / Math.max(maxY - minY, 1);
        paint.setStrokeWidth(3);
        paint.setTextSize(24);
        for (DataSet<? extends Entry> set : data.dataSets) {
            paint.setColor(set.color);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float x = pad + (e.getX() - minX) * sx;
                float y = bottom - (e.getY() - minY) * sy;
                if (bar > 0) {
                    canvas.drawRect(x - bar / 2 * sx, y, x + bar / 2 * sx, bottom, paint);
                } else {
                    if (i > 0) {
                        canvas.drawLine(lastX, lastY, x, y, paint);
                    }
                    canvas.drawCircle(x, y, 5, paint);
                }
                if (set == data.dataSets.get(0) && xAxis.enabled && xAxis.valueFormatter != null) {
                    canvas.drawText(xAxis.valueFormatter.getFormattedValue(e.getX()), x, getHeight() - pad / 4, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}

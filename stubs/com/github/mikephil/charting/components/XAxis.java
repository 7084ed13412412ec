// Stand-in for MPAndroidChart's XAxis: an axis with its position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}

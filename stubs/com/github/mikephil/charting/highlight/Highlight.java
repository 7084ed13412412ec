// Stand-in for MPAndroidChart's Highlight: the touched value, passed to a marker.
package com.github.mikephil.charting.highlight;

public class Highlight {
}

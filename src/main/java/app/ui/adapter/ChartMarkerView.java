/*
 * Chart marker that shows the highlighted entry's y value in a small inflated layout and places
 * itself centred just above the touched point.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belvotia.ussd.R;

public final class ChartMarkerView extends MarkerView {
   public final TextView valueText;
   public MPPointF offset;

   public ChartMarkerView(Context context) {
      super(context, R.layout.chart_value_holder);
      this.valueText = this.findViewById(R.id.valueText);
   }

   @Override
   public MPPointF getOffset() {
      if(this.offset == null) {
         // Computed once and cached: a marker measuring 120 by 60 gets (-60, -60), which centres
         // it horizontally and lifts it its full height above the point. Size changes after this
         // first call are not picked up.
         this.offset = new MPPointF(-(this.getWidth() / 2), -this.getHeight());
      }

      return this.offset;
   }

   @Override
   public final void refreshContent(Entry entry, Highlight highlight) {
      String valueData = entry.getY() + "";
      this.valueText.setText(valueData);
      super.refreshContent(entry, highlight);
   }
}

/*
 * ArrayAdapter with two behaviours, chosen by which constructor is used. With a text view id, it
 * keeps the stock row views but reports stable ids equal to the position. With only a layout and a
 * list, it inflates menu_option_text for each row and puts the item into option_text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvotia.ussd.R;

import java.util.List;

public final class OptionArrayAdapter extends ArrayAdapter {
   public final int mode;

   public OptionArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
      super(context, resource, textViewResourceId, objects);
      // Mode 1 is set only by this constructor, the one that receives a text view id.
      this.mode = 1;
   }

   public OptionArrayAdapter(Context context, int resource, List objects) {
      super(context, resource, objects);
      this.mode = 0;
   }

   @Override  // android.widget.ArrayAdapter
   public long getItemId(int position) {
      switch(this.mode) {
         case 1:
            return position;
      }

      return super.getItemId(position);
   }

   @Override  // android.widget.ArrayAdapter
   public View getView(int position, View convertView, ViewGroup parent) {
      switch(this.mode) {
         case 0:
            View view = convertView;
            // A recycled view is reused as it is; only its text is replaced.
            if(convertView == null) {
               view = LayoutInflater.from(this.getContext()).inflate(R.layout.menu_option_text, parent, false);
            }

            TextView optionText = view.findViewById(R.id.option_text);
            // In mode 0 the items must be CharSequence, since each one is cast before it is shown.
            CharSequence option = (CharSequence)this.getItem(position);
            optionText.setText(option);
            return view;
      }

      return super.getView(position, convertView, parent);
   }

   @Override  // android.widget.ArrayAdapter
   public boolean hasStableIds() {
      switch(this.mode) {
         case 1:
            return true;
      }

      return super.hasStableIds();
   }
}

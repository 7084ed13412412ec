/*
 * Supplies the two pages of the marketplace pager: position 0 is a new MarketFragment titled
 * "Market", and position 1 is a new MyGigsFragment titled "My Account". getCount fixes the count
 * at 2, so a FragmentPagerAdapter never requests the other positions, for which getItem and
 * getPageTitle return null.
 */
package app.marketplace.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class MarketPagerAdapter extends FragmentPagerAdapter {
   public MarketPagerAdapter(FragmentManager fragmentManager, int behavior) {
      super(fragmentManager, behavior);
   }

   @Override
   public final int getCount() {
      return 2;
   }

   @Override
   public final Fragment getItem(int position) {
      switch (position) {
         case 0:
            return new MarketFragment();
         case 1:
            return new MyGigsFragment();
         default:
            return null;
      }
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      switch (position) {
         case 0:
            return "Market";
         case 1:
            return "My Account";
         default:
            return null;
      }
   }
}

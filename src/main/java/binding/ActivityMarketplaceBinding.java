/*
 * Holds the marketplace screen's root and three child views in final fields, filled once by the
 * constructor. Nothing here inflates or looks up views, so whoever builds the binding must pass
 * views from the same layout.
 */
package binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_marketplace: the root and the views MarketPlaceActivity uses.
 */
public final class ActivityMarketplaceBinding {
    public final CoordinatorLayout root;
    public final FloatingActionButton addItemButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Each argument is stored as given; no null check is made.
     */
    public ActivityMarketplaceBinding(CoordinatorLayout root, FloatingActionButton addItemButton, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.addItemButton = addItemButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

// Plain type standing in for AndroidX ViewPager internals (library internal; never created by a screen).
package viewpager;

public class ViewPagerState {
    public void setScrollState(int a0) {}
    public void populate() {}
}

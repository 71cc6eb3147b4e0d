/*
 * setViewPager clears the strip, hooks a PageListener to the pager, builds one bold TextView per
 * adapter page and selects the pager's current item. From then on the listener calls selectTab on
 * every drag frame and every selection. selectTab writes the position and offset into the
 * TabStrip, which paints the underline in onDraw, blending toward the next tab while dragging.
 * distributeEvenly is read only while tabs are built, so it must be set before setViewPager.
 */
package launcher.mcpe.manager.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import launcher.mcpe.manager.interfaces.BannerHolder;

/**
 * Horizontally scrolling strip of page titles for a ViewPager: a tap selects the page, the
 * selected tab is underlined in the colorizer's colour, and every page change is reported to the
 * banner holder.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Indicator colour used when no colorizer is set.
     */
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    private final TabStrip tabStrip;
    /**
     * Pixels per dp: converts the 16 dp padding, the 24 dp scroll margin and the 3 dp bar, e.g. 16
     * dp at density 2 is 32 px.
     */
    private final float density;
    private ViewPager viewPager;
    private BannerHolder bannerHolder;
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the scroller's width, so evenly weighted tabs can
        // share the full width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * invalidate redraws the indicator in the new colour at once.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.colorizer = tabColorizer;
        tabStrip.invalidate();
    }

    public void setBannerHolder(BannerHolder bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    /**
     * removeAllViews comes first so a second call does not duplicate tabs; a null pager only
     * clears the strip.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
            selectTab(viewPager.getCurrentItem(), 0f);
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields zero tabs, leaving the strip empty.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (16 * density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setPadding(padding, padding, padding, padding);
            // When distributing evenly, width 0 with weight 1 gives every tab an equal share;
            // otherwise each tab is as wide as its title.
            LinearLayout.LayoutParams params = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time; tabs are added in page order, so it
                    // equals the page number.
                    viewPager.setCurrentItem(tabStrip.indexOfChild(v));
                }
            });
            tabStrip.addView(tab, params);
        }
    }

    /**
     * Moves the indicator to the given page (offset towards the next one while dragging) and
     * scrolls the strip so the tab stays in view.
     */
    private void selectTab(int position, float offset) {
        // The strip keeps its own copy of the selection, which its onDraw reads.
        tabStrip.selectedPosition = position;
        tabStrip.selectionOffset = offset;
        tabStrip.invalidate();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls to the tab's left edge moved by the drag fraction, less a 24 dp margin so
            // the previous tab peeks in. Example: left 300, width 200, offset 0.5 at density 2
            // gives 400 - 48 = 352. The first tab at rest is not shifted, so the strip stays at 0.
            int target = tab.getLeft() + (int) (offset * tab.getWidth());
            if (position > 0 || offset > 0) {
                target -= (int) (24 * density);
            }
            scrollTo(target, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the page on the left and the offset runs from 0 to 1
            // toward the next one.
            selectTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // The offset resets to 0 on a settled page; the banner holder hears of every selected
            // page.
            selectTab(position, 0f);
            if (bannerHolder != null) {
                bannerHolder.updateItemsVisibility(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        TabColorizer colorizer;
        int selectedPosition;
        float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw unless this is cleared, and then no indicator would be
            // drawn.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View selected = getChildAt(selectedPosition);
            if (selected == null) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            // Linear blend of both edges: left 0, next left 200, offset 0.25 gives left 50. On the
            // last tab, next is null and the bar stays put.
            if (selectionOffset > 0f && next != null) {
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            paint.setColor(colorizer != null ? colorizer.getIndicatorColor(selectedPosition) : DEFAULT_INDICATOR_COLOR);
            // A bar 3 dp high along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - 3 * density, right, getHeight(), paint);
        }
    }
}

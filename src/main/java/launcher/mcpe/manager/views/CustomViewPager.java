/*
 * ViewPager that ignores all touch input while the first page is showing, and behaves as a normal
 * ViewPager on any other page.
 */
package launcher.mcpe.manager.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager
{

    public CustomViewPager(Context context)
    {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Block drag-to-swipe by first element
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning false lets the children keep the touch; on later pages the ViewPager's usual
        // drag detection decides.
        return getCurrentItem() == 0 ? false : super.onInterceptTouchEvent(ev);
    }

    /**
     * Just a tap-block if the first element is open
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return getCurrentItem() == 0 ? false : super.onTouchEvent(ev);
    }
}

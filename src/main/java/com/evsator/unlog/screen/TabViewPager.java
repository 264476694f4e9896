package com.evsator.unlog.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only from code. Swiping stays off until setPagingEnabled(true).
 * mAnimationEnabled is private and always false, so page changes never animate.
 */
public class TabViewPager extends ViewPager {
    private boolean mSwipeEnabled = false;
    private boolean mAnimationEnabled = false;

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off, returning false passes the touch on instead of consuming it.
        return mSwipeEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mSwipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, mAnimationEnabled);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, mAnimationEnabled);
    }


    public void setPagingEnabled(boolean enabled) {
        this.mSwipeEnabled = enabled;
    }
}

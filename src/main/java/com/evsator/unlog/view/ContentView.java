/*
 * A gesture-enabled React root view that reports exactly the size its parent offers. onMeasure
 * turns both specs into AT_MOST limits, lets the superclass measure, then overrides the result
 * with the sizes carried in those specs.
 */
package com.evsator.unlog.view;

import android.content.Context;
import android.view.View;

import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class ContentView extends RNGestureHandlerEnabledRootView {
    public ContentView(Context context) {
        super(context);

    }

    public int getMeasuredHeight(int heightMeasureSpec) {
        return View.MeasureSpec.getSize(heightMeasureSpec);
    }

    public int getMeasuredWidth(int widthMeasureSpec) {
        return View.MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ws = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.AT_MOST);
        int hs = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.AT_MOST);

        // The superclass pass still runs so children get laid out before the dimensions are
        // replaced.
        super.onMeasure(ws, hs);

        int measuredHeight = getMeasuredHeight(hs);
        int measuredWidth = getMeasuredWidth(ws);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}

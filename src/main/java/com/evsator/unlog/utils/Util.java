/*
 * Converts React Native maps into Android bundles and measures how much of the display an activity
 * can use. getVisibleArea subtracts the status bar height from the display metrics height, reading
 * that height from getStatusbarHeight.
 */
package com.evsator.unlog.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;

public class Util {
    public static Bundle toBundle(ReadableMap map) {
        return Arguments.toBundle(map);
    }
    /**
     * 获取状态条高度
     *
     * @param context activity
     * @return 高度
     */
    public static int getStatusbarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own status bar dimension by name. A non-positive id means the
        // resource was not found, so height stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 获取 Activity 可显示的区域(不包括状态条)
     *
     * @param context Activity
     * @return Point
     */
    public static Point getVisibleArea(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // 传递一个Point对象用于存储手机分辨率信息
        Point point = new Point();
        // Example: a 1080x1920 display with a 63 px status bar gives (1080, 1857).
        point.set(dm.widthPixels, dm.heightPixels - Util.getStatusbarHeight(context));

        return point;
    }
}

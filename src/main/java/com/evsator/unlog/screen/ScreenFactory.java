/*
 * Builds a screen for a named component: the component's registered options choose between a tab
 * screen and a single-component screen, then a React root view for that component is attached as
 * the screen's child and rootView. One static counter gives every screen its index, and so its id,
 * across both kinds.
 */
package com.evsator.unlog.screen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReadableMap;
import com.evsator.unlog.bridge.NavigationManager;
import com.evsator.unlog.view.ComponentOptionsManager;
import com.evsator.unlog.view.ReactRootViewFactory;

public class ScreenFactory {
    public static String TAG = "ScreenFactory";
    public static String SCREEN_TYPE_KEY = "screenType";
    public static String SCREEN_TYPE_TAB = "tab";
    private static int mScreenCount = 0;

    public static Screen createScreen(String component, String navigationId, Bundle params, Context context) {
        ReadableMap options = ComponentOptionsManager.getOptions(component);
        Screen screen;
        Log.v(TAG, component + ", " + options);
        // A missing options map, a missing key, or any value other than "tab" all fall back to
        // SingleComponentScreen.
        if (options != null && options.hasKey(SCREEN_TYPE_KEY) && SCREEN_TYPE_TAB.equals(options.getString(SCREEN_TYPE_KEY))) {
            screen = new TabScreen(context, component, navigationId, params, mScreenCount++);
        } else {
            screen = new SingleComponentScreen(context, component, navigationId, params, mScreenCount++);
        }

        String screenId = screen.getScreenId();

        Log.v(TAG, screenId);
        ReactInstanceManager instanceManager = NavigationManager.getSharedInstance().getReactInstanceManager();
        Bundle bundle = new Bundle();
        // The caller's params are nested under the key "params" rather than passed as the
        // top-level bundle.
        bundle.putBundle("params", params);
        ReactRootView view = ReactRootViewFactory.createReactRootView(component, bundle, navigationId, screenId, context, instanceManager);
        // Added as child 0; TabScreen.onReady relies on getChildAt(0) being this React root view.
        screen.addView(view);
        screen.rootView = view;
        return screen;
    }


}

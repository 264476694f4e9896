/*
 * Base view for one screen: it keeps the component name, owning navigation id and a creation
 * index. Subclasses turn the index into a screen id and define what happens once content is ready.
 */
package com.evsator.unlog.screen;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.react.ReactRootView;

public abstract class Screen extends RelativeLayout {
    public ReactRootView rootView;

    protected Integer mIndex;
    protected String mComponentName;
    protected String mNavigationId;


    /**
     * Lets a subclass run its setup once; TabScreen checks and sets it in onReady.
     */
    protected Boolean mInitialized = false;

    public Screen(Context context, String componentName, String navigationId, Integer index) {
        super(context);
        mIndex = index;
        mComponentName = componentName;
        mNavigationId = navigationId;
    }

    public String getComponentName() {
        return mComponentName;
    }


    public abstract String getScreenId();

    public abstract void onReady();

    public void unmount() {
        // ScreenFactory assigns rootView after construction, so it can still be null here.
        if (rootView != null) {
            rootView.unmountReactApplication();
        }
    }
}

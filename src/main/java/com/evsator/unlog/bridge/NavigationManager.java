/*
 * Holds, as a lazily created process-wide singleton, the context and ReactInstanceManager that the
 * bridge and pager code read; both stay null until their setters are called.
 */
package com.evsator.unlog.bridge;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class NavigationManager {
    private static NavigationManager mSharedInstance = null;
    private ReactInstanceManager mReactInstanceManager;
    private Context mContext;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static NavigationManager getSharedInstance() {
        if (NavigationManager.mSharedInstance == null) {
            NavigationManager.mSharedInstance = new NavigationManager();
        }
        return NavigationManager.mSharedInstance;
    }

    public void setReactInstanceManager(ReactInstanceManager manager) {
        this.mReactInstanceManager = manager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return this.mReactInstanceManager;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return this.mContext;
    }
}

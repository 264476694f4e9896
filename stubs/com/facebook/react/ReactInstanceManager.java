// Stand-in for React Native's ReactInstanceManager (react-android 0.73.6): it keeps the packages and
// creates the context and native modules, as the Java side does before JS runs; no JS engine. See README.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Runs at once on the calling thread. */
    public void createReactContextInBackground() {
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
        for (ReactPackage reactPackage : mPackages) {
            reactContext.addNativeModules(reactPackage.createNativeModules(reactContext));
        }
        mCurrentReactContext = reactContext;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public ViewManager createViewManager(String viewManagerName) {
        for (ReactPackage reactPackage : mPackages) {
            for (ViewManager viewManager : reactPackage.createViewManagers(mCurrentReactContext)) {
                if (viewManager.getName().equals(viewManagerName)) {
                    return viewManager;
                }
            }
        }
        return null;
    }
}

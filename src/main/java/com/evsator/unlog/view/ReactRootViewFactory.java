/*
 * Creates a ContentView and starts a React component in it. Before launch it adds a "meta" bundle
 * carrying instance, navigation, screen and component identifiers to the initial properties.
 */
package com.evsator.unlog.view;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

public class ReactRootViewFactory {

    /**
     * Shared by every call and only ever incremented, so the counter suffix differs for each view
     * created in this process.
     */
    private static int mReactRootViewCount;

    public static ReactRootView createReactRootView(String componentName,
                                                    Bundle initialProperties,
                                                    String navigationId,
                                                    String screenId,
                                                    Context context,
                                                    ReactInstanceManager reactInstanceManager) {

        ReactRootView reactRootView = new ContentView(context);

        // Example: the second view created overall, for component "Home", gets
        // "instanceId:Home:1".
        final String instanceId = "instanceId:" + componentName + ":" + mReactRootViewCount++;

        final Bundle meta = new Bundle();
        meta.putString("instanceId", instanceId);
        meta.putString("navigationId", navigationId);
        meta.putString("screenId", screenId);
        meta.putString("componentName", componentName);
        // Writes into the caller's bundle, which must be non-null, and replaces any "meta" entry
        // already there.
        initialProperties.putBundle("meta", meta);

        reactRootView.startReactApplication(reactInstanceManager, componentName, initialProperties);

        return reactRootView;
    }
}

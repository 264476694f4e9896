/*
 * Gives React Native one native module, a NavigationExporter bound to the given context, and two
 * view managers for the tab components; MainActivity adds this package when it builds the React
 * instance.
 */
package com.evsator.unlog.bridge;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.evsator.unlog.native_component.tab.ReactTabItemManager;
import com.evsator.unlog.native_component.tab.ReactTabViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the navigation module and the tab components with React Native.
 */
public class NavigationPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new NavigationExporter(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Callers that index this list rely on its order: TabView first, TabItem second.
        return Arrays.<ViewManager>asList(new ReactTabViewManager(), new ReactTabItemManager());
    }
}

/*
 * Exposes ReactTabView to React Native as the view-group component TabView, so JavaScript children
 * can be placed inside it, and forwards the initialIndex prop to the view.
 */
package com.evsator.unlog.native_component.tab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ReactTabViewManager  extends ViewGroupManager<ReactTabView> {
    public static final String REACT_CLASS = "TabView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected ReactTabView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ReactTabView(reactContext);
    }

    @ReactProp(name = "initialIndex")
    public void setInitialIndex(ReactTabView view, @Nullable  Integer index) {
        view.setInitialIndex(index);
    }
}

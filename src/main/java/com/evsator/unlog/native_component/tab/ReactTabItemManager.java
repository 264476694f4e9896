/*
 * Registers ReactTabItem as the React Native native view named TabItem and copies each of its four
 * string props directly onto the view's setters. React Native creates instances through
 * createViewInstance and calls the annotated setters whenever a prop changes, passing null when a
 * prop is removed.
 */
package com.evsator.unlog.native_component.tab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ReactTabItemManager extends SimpleViewManager<ReactTabItem> {
    /**
     * This is the name JavaScript uses to look up this native component, so both sides must use
     * the same string.
     */
    public static final String REACT_CLASS = "TabItem";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected ReactTabItem createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ReactTabItem(reactContext);
    }

    @ReactProp(name = "label")
    public void setLabel(ReactTabItem view, @Nullable String label) {
        view.setLabel(label);
    }

    @ReactProp(name = "route")
    public void setRoute(ReactTabItem view, @Nullable String route) {
        view.setRoute(route);
    }

    @ReactProp(name = "selectedIcon")
    public void setSelectedIcon(ReactTabItem view, @Nullable String icon) {
        view.setSelectedIcon(icon);
    }

    @ReactProp(name = "unSelectedIcon")
    public void setUnSelectedIcon(ReactTabItem view, @Nullable String icon) {
        view.setUnSelectedIcon(icon);
    }


}

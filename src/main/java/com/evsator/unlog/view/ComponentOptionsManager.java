/*
 * Keeps one process-wide map from component name to options. A later setOptions replaces an
 * earlier entry, and unknown names return null.
 */
package com.evsator.unlog.view;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class ComponentOptionsManager {
    private static HashMap<String, ReadableMap> mOptions = new HashMap<>();

    public static ReadableMap getOptions(String component) {
        return mOptions.get(component);
    }

    public static void setOptions(String component, ReadableMap options) {
        mOptions.put(component, options);
    }
}

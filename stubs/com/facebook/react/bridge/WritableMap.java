// Stand-in for React Native's WritableMap (react-android 0.73.6); see README.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);
}

// Stand-in for React Native's NativeModule (react-android 0.73.6); see README.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}

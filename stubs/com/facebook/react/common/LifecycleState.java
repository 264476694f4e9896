// Stand-in for React Native's LifecycleState (react-android 0.73.6); see README.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED,
}

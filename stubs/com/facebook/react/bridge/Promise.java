// Stand-in for React Native's Promise (react-android 0.73.6): what JS awaits; see README.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);
}

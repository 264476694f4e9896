// Stand-in for React Native's SimpleViewManager (react-android 0.73.6): a manager of views with no children.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}

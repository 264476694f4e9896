/*
 * A layout view that holds one navigation's stack of screens, identified by a string built from
 * its creation index. Callers push screens onto the public screenStack; unmount tears down each
 * screen's React root, and getTabScreenTop finds a tab-type screen by its component's registered
 * options.
 */
package com.evsator.unlog.navigation;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.react.bridge.ReadableMap;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.ScreenFactory;
import com.evsator.unlog.view.ComponentOptionsManager;

import java.util.Stack;

public class NavigationContainer extends RelativeLayout {
    public Stack<Screen> screenStack = new Stack<>();

    private Integer mIndex;

    public NavigationContainer(Context context, Integer index) {
        super(context);
        mIndex = index;
    }

    public String getNavigationId() {
        return "NavigationContainer:" + mIndex;
    }

    public void unmount() {
        for (Screen screen : screenStack) {
            screen.unmount();
        }
    }

    /**
     * Iterates the stack from bottom to top, so the earliest pushed tab screen wins, not the
     * newest; returns null when no screen has screenType equal to "tab".
     */
    public Screen getTabScreenTop() {
        for (Screen screen : screenStack) {
            String component = screen.getComponentName();
            ReadableMap options = ComponentOptionsManager.getOptions(component);
            if (options != null && options.hasKey(ScreenFactory.SCREEN_TYPE_KEY) && ScreenFactory.SCREEN_TYPE_TAB.equals(options.getString(ScreenFactory.SCREEN_TYPE_KEY))) {
                return screen;
            }
        }
        return null;
    }


}

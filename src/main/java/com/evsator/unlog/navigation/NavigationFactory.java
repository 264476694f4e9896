/*
 * Keeps a static, process-wide stack of navigation containers and creates new ones with increasing
 * indexes, so container ids differ. Lookups scan every container, and the screens inside each,
 * from the oldest first, returning the first id match or null.
 */
package com.evsator.unlog.navigation;

import android.content.Context;

import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.TabScreen;

import java.util.Stack;

public class NavigationFactory {
    public static Stack<NavigationContainer> navigationStack = new Stack<>();
    private static int mNavigationCount = 0;

    public static NavigationContainer getNavigation(String navigationId) {
        for (NavigationContainer navigation : navigationStack) {
            if (navigation.getNavigationId().equals(navigationId)) {
                return navigation;
            }
        }
        return null;
    }

    public static NavigationContainer getNavigationTop() {
        // Throws NoSuchElementException if no container has been created yet, because lastElement
        // does not return null on an empty stack.
        return navigationStack.lastElement();
    }

    public static Screen getScreen(String screenId) {
        for (NavigationContainer navigation : navigationStack) {
            Stack<Screen> screenStack = navigation.screenStack;
            for (Screen screen : screenStack) {
                if (screen.getScreenId().equals(screenId)) {
                    return screen;
                }
            }

        }
        return null;
    }

    public static TabScreen getTabScreenTop() {
        TabScreen tabScreen;
        for (NavigationContainer navigationContainer : navigationStack) {
            // The cast relies on a tab-type screen being a TabScreen, which is what ScreenFactory
            // builds when it reads the same screenType option.
            tabScreen = (TabScreen) navigationContainer.getTabScreenTop();
            if (tabScreen != null) {
                return tabScreen;
            }
        }
        return null;
    }


    public static NavigationContainer createNavigation(Context context) {
        // Post-increment: the first container gets index 0 and id "NavigationContainer:0"; the
        // counter is never decremented, so ids are not reused.
        NavigationContainer navigation = new NavigationContainer(context, mNavigationCount++);
        navigationStack.push(navigation);
        return navigation;
    }
}

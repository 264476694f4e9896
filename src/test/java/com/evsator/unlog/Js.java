package com.evsator.unlog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.bridge.NavigationManager;
import com.evsator.unlog.screen.Screen;

import java.time.Duration;

/** Plays React Native's JS side for the example and the tests. */
public class Js {
    public static ReactInstanceManager instanceManager() {
        return NavigationManager.getSharedInstance().getReactInstanceManager();
    }

    /** The module that the app registered, as JS reaches it. */
    public static NavigationExporter exporter() {
        return instanceManager().getCurrentReactContext().getNativeModule(NavigationExporter.class);
    }

    /** Renders <TabView initialIndex><TabItem .../>…</TabView> into the screen's root view; items are label, route pairs. */
    public static ViewGroup renderTabs(Screen screen, int initialIndex, String... items) {
        ThemedReactContext context = new ThemedReactContext((ReactApplicationContext) instanceManager().getCurrentReactContext(), screen.getContext());
        ViewGroup tabView = (ViewGroup) instanceManager().createViewManager("TabView").createView(context, JavaOnlyMap.of("initialIndex", initialIndex));
        for (int i = 0; i < items.length; i += 2) {
            tabView.addView(instanceManager().createViewManager("TabItem").createView(context, JavaOnlyMap.of(
                    "label", items[i], "route", items[i + 1], "selectedIcon", "tab_selected", "unSelectedIcon", "tab_unselected")));
        }
        screen.rootView.addView(tabView);
        return tabView;
    }

    /** Lets the slides (300 ms by default) and posted work finish. */
    public static void idle() {
        idle(1000);
    }

    /** A first frame starts a slide; the next comes after ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

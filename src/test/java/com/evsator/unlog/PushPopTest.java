/*
 * Checks push and pop on the root navigation: which options make a tab screen, the props a pushed
 * screen gets, and the timing of the slides in and out. With the choreographer paused,
 * translations can be read before, during and after a slide.
 */
package com.evsator.unlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.react.bridge.JavaOnlyMap;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.SingleComponentScreen;
import com.evsator.unlog.screen.TabScreen;
import com.evsator.unlog.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class PushPopTest {
    @Test
    public void screenTypesPushAndPop() {
        // Frames come only as the clock moves, so a slide can be seen half way.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationExporter js = Js.exporter();
        js.registerComplete();
        NavigationContainer root = NavigationFactory.getNavigationTop();
        Screen home = root.screenStack.peek();

        // A navigation's root screen is never popped.
        js.pop();
        Js.idle();
        assertSame(home, root.screenStack.peek());
        assertSame(root, home.getParent());
        // The root screen stays mounted as well as on the stack.
        assertNotNull(home.rootView.getReactInstanceManager());

        // Only screenType "tab" makes a tab screen.
        js.setOptions("Tabs", JavaOnlyMap.of("screenType", "tab"));
        // A screenType other than tab, no screenType, or no options at all each give a
        // single-component screen.
        js.setOptions("Other", JavaOnlyMap.of("screenType", "modal"));
        js.setOptions("NoType", JavaOnlyMap.of("title", "x"));
        for (String name : new String[] {"Tabs", "Other", "NoType", "Plain"}) {
            js.push(name, null, null);
            // Each pushed screen is on top as soon as push returns, before any slide ends.
            assertEquals(name, root.screenStack.peek().getComponentName());
            assertEquals(name.equals("Tabs"), root.screenStack.peek() instanceof TabScreen);
            assertEquals(!name.equals("Tabs"), root.screenStack.peek() instanceof SingleComponentScreen);
        }
        Js.idle();

        // The pushed screen slides in from the right edge for animations.duration ms.
        js.push("Detail", JavaOnlyMap.of("id", 7, "title", "Hi"), JavaOnlyMap.of("duration", 100));
        Screen detail = root.screenStack.peek();
        int width = Util.getVisibleArea(activity).x;
        // Before the first frame, the screen sits one visible width to the right.
        assertEquals(width, detail.getTranslationX(), 0);
        // idle(150) runs a 16 ms frame and then 150 ms, past the 100 ms duration, so the slide has
        // ended.
        Js.idle(150);
        assertEquals(0, detail.getTranslationX(), 0);
        assertSame(root, detail.getParent());
        Bundle props = detail.rootView.getAppProperties();
        assertEquals("Hi", props.getBundle("params").getString("title"));
        Bundle meta = props.getBundle("meta");
        assertEquals(root.getNavigationId(), meta.getString("navigationId"));
        assertEquals(detail.getScreenId(), meta.getString("screenId"));
        assertEquals("Detail", meta.getString("componentName"));
        // The instance id starts with instanceId: and the component name.
        assertTrue(meta.getString("instanceId").startsWith("instanceId:Detail:"));

        // Pop leaves the stack at once, slides out, then removes and unmounts the screen.
        js.pop();
        // Root, four pushed screens and Detail made six; Detail leaves the stack at once, which
        // leaves five.
        assertEquals(5, root.screenStack.size());
        Js.idle(150);
        // pop passes no animations, so its slide takes DEFAULT_DURATION, 300 ms; after 16 plus 150
        // ms the screen is only partway out, still attached and mounted.
        assertTrue(detail.getTranslationX() > 0 && detail.getTranslationX() < width);
        assertSame(root, detail.getParent());
        assertNotNull(detail.rootView.getReactInstanceManager());
        // The full second ends the slide, and then the screen is removed and unmounted.
        Js.idle();
        assertEquals(width, detail.getTranslationX(), 0);
        assertNull(detail.getParent());
        assertNull(detail.rootView.getReactInstanceManager());
    }
}

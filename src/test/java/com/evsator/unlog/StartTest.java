/*
 * Follows start-up: the root navigation is the activity's empty content until registerComplete
 * adds the root screen. A pushed screen then gets its module name and params, and a pop removes
 * and unmounts it.
 */
package com.evsator.unlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void registerCompleteShowsTheRootScreenThatPushAndPopBuildOn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationContainer root = NavigationFactory.getNavigationTop();
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // No screen exists until JS reports registration.
        assertEquals(0, root.getChildCount());

        // registerComplete adds the root screen without needing an idle.
        Js.exporter().registerComplete();
        Screen home = root.screenStack.peek();
        assertSame(root, home.getParent());
        assertEquals("unlog", home.rootView.getJSModuleName());

        Js.exporter().push("Detail", JavaOnlyMap.of("id", 7), null);
        Js.idle();
        Screen detail = root.screenStack.peek();
        assertSame(root, detail.getParent());
        assertEquals("Detail", detail.rootView.getJSModuleName());
        // The int 7 in the params map comes back as the double 7.0 in the params bundle.
        assertEquals(7.0, detail.rootView.getAppProperties().getBundle("params").getDouble("id"), 0);

        Js.exporter().pop();
        Js.idle();
        // After the pop, only the root screen is left.
        assertEquals(Arrays.asList(home), root.screenStack);
        assertNull(detail.getParent());
        assertNull(detail.rootView.getReactInstanceManager());
    }
}

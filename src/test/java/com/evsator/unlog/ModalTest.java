/*
 * Follows the modal stack of a started app: hideModal with no modal, showModal sliding a new
 * navigation up over the root, hideModal removing only the top modal and unmounting its screens,
 * and hideModals clearing every modal but the root. NavigationFactory.navigationStack and the
 * content frame's children are checked to stay in step.
 */
package com.evsator.unlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModalTest {
    @Test
    public void showModalHideModalAndHideModals() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationExporter js = Js.exporter();
        js.registerComplete();
        ViewGroup content = activity.findViewById(android.R.id.content);
        NavigationContainer root = NavigationFactory.getNavigationTop();

        // With no modal, hiding does nothing.
        js.hideModal(null);
        Js.idle();
        assertEquals(Arrays.asList(root), NavigationFactory.navigationStack);
        assertSame(root, content.getChildAt(0));

        // A modal is a new navigation over the root one, sliding up from the bottom.
        js.showModal("First", JavaOnlyMap.of("id", 1), null);
        NavigationContainer first = NavigationFactory.getNavigationTop();
        // Right after showModal, before any frame, the modal sits one visible-area height below
        // its place.
        assertEquals(Util.getVisibleArea(activity).y, first.getTranslationY(), 0);
        Js.idle();
        assertEquals(0, first.getTranslationY(), 0);
        // The modal is the content frame's second child, drawn over the root at index 0.
        assertSame(first, content.getChildAt(1));
        Screen firstScreen = first.screenStack.peek();
        assertSame(first, firstScreen.getParent());
        assertEquals("First", firstScreen.rootView.getJSModuleName());
        // The modal's screen carries the modal's own navigation id in its meta props.
        assertEquals(first.getNavigationId(), firstScreen.rootView.getAppProperties().getBundle("meta").getString("navigationId"));

        // hideModal takes only the top modal, and unmounts all of its screens.
        js.showModal("Second", null, null);
        Js.idle();
        NavigationContainer second = NavigationFactory.getNavigationTop();
        // push goes to the top navigation, the second modal, which now holds two screens.
        js.push("Inner", null, null);
        Js.idle();
        assertEquals(2, second.screenStack.size());
        js.hideModal(null);
        Js.idle();
        assertNull(second.getParent());
        for (Screen screen : second.screenStack) {
            // A screen whose root view has no instance manager has been unmounted.
            assertNull(screen.rootView.getReactInstanceManager());
        }
        assertEquals(Arrays.asList(root, first), NavigationFactory.navigationStack);
        assertSame(first, content.getChildAt(1));
        // The first modal's screen stays mounted.
        assertNotNull(firstScreen.rootView.getReactInstanceManager());

        // hideModals leaves the root navigation alone.
        js.showModal("Third", null, null);
        Js.idle();
        NavigationContainer third = NavigationFactory.getNavigationTop();
        // The duration map applies to the hide, and both remaining modals go.
        js.hideModals(JavaOnlyMap.of("duration", 100));
        Js.idle();
        assertEquals(Arrays.asList(root), NavigationFactory.navigationStack);
        // Only the root navigation is left in the content frame.
        assertEquals(1, content.getChildCount());
        assertNull(firstScreen.rootView.getReactInstanceManager());
        assertNull(third.screenStack.peek().rootView.getReactInstanceManager());
        assertNotNull(root.screenStack.peek().rootView.getReactInstanceManager());
    }
}

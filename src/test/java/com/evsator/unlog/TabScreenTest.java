/*
 * Checks a root tab screen: nothing is built until JS has rendered a TabView. Then the pager gets
 * one page per TabItem route and the tab bar one labelled tab per item, starting at initialIndex.
 * Switching from JS or by tapping moves the page and the icons together, a repeat
 * rendering-complete adds nothing, and a single-component screen ignores the call.
 */
package com.evsator.unlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.android.material.tabs.TabLayout;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.TabViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {
    @Test
    public void tabScreenBuildsPagerAndTabBarThenSwitchesTabs() {
        Robolectric.buildActivity(MainActivity.class).setup();
        NavigationExporter js = Js.exporter();
        js.setOptions("unlog", JavaOnlyMap.of("screenType", "tab"));
        js.registerComplete();
        Screen home = NavigationFactory.getNavigationTop().screenStack.peek();

        // Before JS has rendered, the screen waits.
        js.sendRenderingComplete(home.getScreenId());
        Js.idle();
        // Rendering-complete arrived with no TabView in the root view, so no pager exists yet.
        assertNull(home.findViewById(R.id.pager));
        // Three tabs, starting at index 1.
        Js.renderTabs(home, 1, "Home", "HomeTab", "Feed", "FeedTab", "Me", "MeTab");
        Js.idle();
        TabViewPager pager = home.findViewById(R.id.pager);
        TabLayout tabs = home.findViewById(R.id.tabs);

        List<String> routes = Arrays.asList("HomeTab", "FeedTab", "MeTab");
        // All three pages exist as pager children at once.
        assertEquals(3, pager.getChildCount());
        HashSet<String> pages = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            assertEquals(routes.get(i), pager.getAdapter().getPageTitle(i));
            ReactRootView page = (ReactRootView) pager.getChildAt(i);
            // The order of the pages among the children is not checked, so module names are
            // compared as a set.
            pages.add(page.getJSModuleName());
            // Every page carries the tab screen's id in its meta props.
            assertEquals(home.getScreenId(), page.getAppProperties().getBundle("meta").getString("screenId"));
        }
        assertEquals(new HashSet<>(routes), pages);
        List<String> labels = Arrays.asList("Home", "Feed", "Me");
        for (int i = 0; i < 3; i++) {
            assertEquals(labels.get(i), ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.label)).getText());
        }
        assertTab(pager, tabs, 1);

        js.switchTab(2);
        assertTab(pager, tabs, 2);
        ((View) tabs.getTabAt(0).getCustomView().getParent()).performClick();
        assertTab(pager, tabs, 0);

        // A second rendering-complete builds nothing more.
        js.sendRenderingComplete(home.getScreenId());
        Js.idle();
        assertEquals(2, home.getChildCount());

        // A single-component screen only logs.
        js.push("Detail", null, null);
        Js.idle();
        Screen detail = NavigationFactory.getNavigationTop().screenStack.peek();
        js.sendRenderingComplete(detail.getScreenId());
        Js.idle();
        // The pushed screen keeps its single child.
        assertEquals(1, detail.getChildCount());
    }

    /**
     * Checks the pager's page, and checks by the resource each icon drawable came from that only
     * the current tab shows the selected icon.
     */
    private static void assertTab(TabViewPager pager, TabLayout tabs, int current) {
        assertEquals(current, pager.getCurrentItem());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.icon);
            assertEquals(i == current ? R.mipmap.tab_selected : R.mipmap.tab_unselected,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}

/*
 * Checks the pieces that work without MainActivity: what NavigationPackage registers and what its
 * tab views read from props, the dialog that hosts a screen and the AlertManager registry, the
 * visible-area size, and the pager's touch gate. Each test uses a plain Robolectric activity, so
 * no navigation or root screen exists.
 */
package com.evsator.unlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.evsator.unlog.alert.AlertManager;
import com.evsator.unlog.alert.CustomAlertDialog;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.bridge.NavigationPackage;
import com.evsator.unlog.native_component.tab.ReactPagerAdapter;
import com.evsator.unlog.native_component.tab.ReactTabItem;
import com.evsator.unlog.native_component.tab.ReactTabView;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.ScreenFactory;
import com.evsator.unlog.screen.TabViewPager;
import com.evsator.unlog.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The parts that JS or Java use without the app's navigation. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void packageRegistersTheModuleAndTheTabComponents() {
        ReactApplicationContext reactContext = new ReactApplicationContext(activity);
        NavigationPackage navigationPackage = new NavigationPackage();
        List<NativeModule> modules = navigationPackage.createNativeModules(reactContext);
        // Index 0 is the only module that createNativeModules returns.
        assertEquals("NavigationExporter", modules.get(0).getName());
        assertTrue(modules.get(0) instanceof NavigationExporter);

        List<ViewManager> managers = navigationPackage.createViewManagers(reactContext);
        ThemedReactContext context = new ThemedReactContext(reactContext, activity);
        assertEquals("TabView", managers.get(0).getName());
        // initialIndex comes in as a double, as JS numbers do, and the view hands it back as the
        // Integer 2.
        ReactTabView tabView = (ReactTabView) managers.get(0).createView(context, JavaOnlyMap.of("initialIndex", 2.0));
        assertEquals(Integer.valueOf(2), tabView.getInitialIndex());
        assertEquals("TabItem", managers.get(1).getName());
        ReactTabItem item = (ReactTabItem) managers.get(1).createView(context, JavaOnlyMap.of(
                "label", "Home", "route", "HomeTab", "selectedIcon", "on", "unSelectedIcon", "off"));
        // The four props map one to one onto the four getters, in this order.
        assertEquals(Arrays.asList("Home", "HomeTab", "on", "off"),
                Arrays.asList(item.getLabel(), item.getRoute(), item.getSelectedIcon(), item.getUnSelectedIcon()));
    }

    @Test
    public void customAlertDialogShowsAScreenAndAlertManagerKeepsIt() {
        // No NavigationContainer exists here, so the navigation id is passed as a plain string and
        // the params bundle is null.
        Screen screen = ScreenFactory.createScreen("Sheet", "NavigationContainer:0", null, activity);
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.setScreen(screen);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The screen view itself is the first child of the dialog's content frame, and the dialog
        // has no title bar.
        assertSame(screen, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

        AlertManager.setAlertDialog("sheet", dialog);
        assertSame(dialog, AlertManager.getAlertDialog("sheet"));
        // The dialog was shown before it was stored, and the registry reports it as the shown one.
        assertSame(dialog, AlertManager.getShownDialog());
        AlertManager.removeAlertDialog("sheet");
        // Once the key is removed, lookups by it return null.
        assertNull(AlertManager.getAlertDialog("sheet"));
    }

    @Test
    public void visibleAreaIsTheDisplayLessTheStatusBar() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int statusBar = Util.getStatusbarHeight(activity);
        // A zero status bar would let the next check pass without testing the subtraction.
        assertTrue(statusBar > 0);
        // The width is the full display width and only the height loses the status bar, so a 1080
        // by 1920 display with a 63 pixel bar gives Point(1080, 1857).
        assertEquals(new Point(metrics.widthPixels, metrics.heightPixels - statusBar), Util.getVisibleArea(activity));
    }

    @Test
    public void tabViewPagerTakesTouchesOnlyWhenPagingIsEnabled() {
        TabViewPager pager = new TabViewPager(activity, null);
        // Two pages, titled A and B, tied to a navigation id and a screen id given as strings.
        pager.setAdapter(new ReactPagerAdapter(activity, Arrays.asList("A", "B"), "NavigationContainer:0", "screenId:tab:0"));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Paging starts disabled, so neither handler takes the down event and a swipe cannot
        // change page; once paging is enabled, onTouchEvent consumes the event.
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
        pager.setPagingEnabled(true);
        assertTrue(pager.onTouchEvent(down));
    }
}

/*
 * Walks the app through a session as JS would and prints what each call did. The root starts as a
 * tab screen and is rendered with two tabs; it switches tab, pushes and pops a screen, shows and
 * hides a modal, and answers a dialog. Js.idle after each navigation call lets slides and posted
 * work finish before the state is read.
 */
package com.evsator.unlog;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.google.android.material.tabs.TabLayout;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.TabViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the hosts start the app, then JS drives it. Run: mvn -B -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationExporter js = Js.exporter();
        // Set before registerComplete, so the root screen is built as a tab screen.
        js.setOptions("unlog", JavaOnlyMap.of("screenType", "tab"));
        // The root screen is on the stack as soon as this returns, so no idle is needed before
        // peek.
        js.registerComplete();
        NavigationContainer root = NavigationFactory.getNavigationTop();
        Screen home = root.screenStack.peek();
        System.out.println("registerComplete: " + root.getNavigationId() + " shows " + home.getScreenId());

        Js.renderTabs(home, 0, "Home", "HomeTab", "Settings", "SettingsTab");
        // The tab pager and tab bar are built only after the JS views exist and rendering is
        // reported complete.
        js.sendRenderingComplete(home.getScreenId());
        Js.idle();
        TabViewPager pager = home.findViewById(R.id.pager);
        TabLayout tabs = home.findViewById(R.id.tabs);
        System.out.println("sendRenderingComplete: pages " + pager.getAdapter().getCount() + ", tabs "
                + label(tabs, 0) + ", " + label(tabs, 1) + ", on page " + pager.getCurrentItem());
        // switchTab changes both the page and the selected tab at once, with no idle.
        js.switchTab(1);
        System.out.println("switchTab(1): on page " + pager.getCurrentItem() + ", selected tab " + tabs.getSelectedTabPosition());

        // Without animations the slide takes DEFAULT_DURATION, 300 ms, well within idle's 1000 ms.
        js.push("Detail", JavaOnlyMap.of("id", 7), null);
        Js.idle();
        System.out.println("push: stack " + ids(root));
        js.pop();
        Js.idle();
        System.out.println("pop: stack " + ids(root));

        // A modal is a new navigation on navigationStack; its slide here lasts 200 ms.
        js.showModal("Compose", null, JavaOnlyMap.of("duration", 200));
        Js.idle();
        System.out.println("showModal: navigations " + NavigationFactory.navigationStack.size() + ", top "
                + NavigationFactory.getNavigationTop().getNavigationId() + " " + ids(NavigationFactory.getNavigationTop()));
        js.hideModal(null);
        Js.idle();
        System.out.println("hideModal: navigations " + NavigationFactory.navigationStack.size());

        // One slot for the value the dialog's promise resolves with.
        final Object[] resolved = new Object[1];
        js.showDialog("Hello", "Leave this page?", JavaOnlyMap.of("ok", JavaOnlyMap.of("label", "OK"),
                "cancel", JavaOnlyMap.of("label", "Cancel")), value -> resolved[0] = value);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Drawn while the dialog is still open, before its button is tapped.
        String png = snapshot(activity.getWindow().getDecorView(), "window.png");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Js.idle();
        System.out.println("showDialog, OK tapped: resolved " + resolved[0]);
        System.out.println("window: " + png);
    }

    private static String label(TabLayout tabs, int index) {
        // Reads the label text from the tab's custom view.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.label)).getText().toString();
    }

    /**
     * Lists each stacked screen as its id followed by its JS module name in parentheses, separated
     * by spaces.
     */
    private static String ids(NavigationContainer navigation) {
        StringBuilder ids = new StringBuilder();
        for (Screen screen : navigation.screenStack) {
            ids.append(screen.getScreenId()).append(" (").append(screen.rootView.getJSModuleName()).append(") ");
        }
        return ids.toString().trim();
    }

    private static String snapshot(View view, String name) throws Exception {
        // The view is measured and laid out at a fixed 540 by 960 so it has a size to draw at,
        // whatever the test display is.
        view.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 540, 960);
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file lands in the target directory, and its full path is printed at the end of run.
        return file.getAbsolutePath();
    }
}

/*
 * Drives showDialog through the exporter of a started MainActivity and checks the AlertDialog it
 * builds: the title, message, button labels and visibility, and the map the promise resolves with.
 */
package com.evsator.unlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.evsator.unlog.bridge.NavigationExporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Test
    public void buttonsResolveThePromiseAndBackDoesNotClose() {
        Robolectric.buildActivity(MainActivity.class).setup();
        NavigationExporter js = Js.exporter();
        // A one-slot array lets the lambda hand the resolved map back to the test.
        final ReadableMap[] resolved = new ReadableMap[1];

        js.showDialog("Title", "Message", JavaOnlyMap.of("ok", JavaOnlyMap.of("label", "Yes"),
                "cancel", JavaOnlyMap.of("label", "No")), value -> resolved[0] = (ReadableMap) value);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Back leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper runs first so any posted work ends before the map is read.
        Js.idle();
        assertTrue(resolved[0].getBoolean("isOk"));
        // Only the tapped button's key is set: isOk here, isCancel below.
        assertFalse(resolved[0].hasKey("isCancel"));

        js.showDialog("Title", "Message", JavaOnlyMap.of("ok", JavaOnlyMap.of("isVisible", false),
                "cancel", JavaOnlyMap.of("label", "No", "isVisible", true)), value -> resolved[0] = (ReadableMap) value);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // isVisible false hides the positive button as GONE, while cancel, marked visible, still
        // takes the click.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Js.idle();
        assertTrue(resolved[0].getBoolean("isCancel"));
        assertFalse(resolved[0].hasKey("isOk"));
    }
}

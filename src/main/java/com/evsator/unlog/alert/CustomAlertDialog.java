/*
 * Alert dialog whose whole content is a Screen view, shown without a title bar; setScreen must be
 * called before the dialog is created.
 */
package com.evsator.unlog.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.evsator.unlog.screen.Screen;

public class CustomAlertDialog extends AlertDialog {

    private Screen mScreen = null;

    public CustomAlertDialog(@NonNull Context context) {
        super(context);
    }

    public void setScreen(Screen screen) {
        mScreen = screen;
    }

    public Screen getScreen() { return mScreen; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(mScreen);
    }
}

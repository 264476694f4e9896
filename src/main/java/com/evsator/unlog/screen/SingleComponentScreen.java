/*
 * A screen showing just its one React component; its id is "screenId:singleComponent:" plus the
 * creation index, and onReady only logs. The params bundle is accepted but not stored.
 */
package com.evsator.unlog.screen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class SingleComponentScreen extends Screen {
    public static String TAG = "SingleComponentScreen";

    public SingleComponentScreen(Context context, String componentName, String navigationId, Bundle params, Integer index) {
        super(context, componentName, navigationId, index);
    }


    @Override
    public String getScreenId() {
        return "screenId:singleComponent:" + mIndex;
    }

    @Override
    public void onReady() {
        Log.v(TAG, "onReady");
    }
}

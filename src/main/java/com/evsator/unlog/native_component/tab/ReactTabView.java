/*
 * FrameLayout container for tab content that only stores the initialIndex prop, which stays null
 * until React sets it.
 */
package com.evsator.unlog.native_component.tab;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactTabView extends FrameLayout {
    private Integer mInitialIndex;

    public ReactTabView(Context context) {
        super(context);
    }

    public Integer getInitialIndex() {
        return mInitialIndex;
    }

    public void setInitialIndex(Integer index) {
        this.mInitialIndex = index;
    }
}

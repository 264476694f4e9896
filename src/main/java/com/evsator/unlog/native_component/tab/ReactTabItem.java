/*
 * Plain View that carries a tab's label, route, and selected and unselected icon strings as set
 * from React props by ReactTabItemManager. It adds no drawing of its own and only holds data for
 * other code to read.
 */
package com.evsator.unlog.native_component.tab;

import android.content.Context;
import android.view.View;

public class ReactTabItem extends View {
    /**
     * All four fields stay null until their props are set.
     */
    private String mLabel;
    private String mRoute;
    private String mSelectedIcon;
    private String mUnSelectedIcon;

    public ReactTabItem(Context context) {
        super(context);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getRoute() {
        return mRoute;
    }

    public void setRoute(String route) {
        this.mRoute = route;
    }

    public String getSelectedIcon() {
        return mSelectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.mSelectedIcon = selectedIcon;
    }

    public String getUnSelectedIcon() {
        return mUnSelectedIcon;
    }

    public void setUnSelectedIcon(String unSelectedIcon) {
        this.mUnSelectedIcon = unSelectedIcon;
    }
}

/*
 * Custom view for one tab in the tab bar: it inflates the tab_item layout, shows a text label and
 * an icon, and swaps the icon between two mipmap drawables looked up by name. It starts inactive,
 * and TabScreen calls setActive on every tab after each selection.
 */
package com.evsator.unlog.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsator.unlog.R;

public class TabItem extends FrameLayout {
    private ImageView mIconView;
    private int mSelectedResourceId;
    private int mUnSelectedResourceId;


    public TabItem(Context context, String selectedIcon, String unSelectedIcon, String label) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.tab_item, this, true);
        TextView labelView = view.findViewById(R.id.label);
        ImageView iconView = view.findViewById(R.id.icon);

        // getIdentifier returns 0 when no mipmap has that name, rather than throwing.
        iconView.setImageResource(context.getResources()
                .getIdentifier(unSelectedIcon, "mipmap", context.getPackageName()));
        labelView.setText(label);
        mSelectedResourceId = context.getResources()
                .getIdentifier(selectedIcon, "mipmap", context.getPackageName());

        mUnSelectedResourceId = context.getResources()
                .getIdentifier(unSelectedIcon, "mipmap", context.getPackageName());

        // Kept so setActive can swap the image later using the two ids resolved once above.
        mIconView = iconView;


        setActive(false);
    }

    public void setActive(boolean active) {
        mIconView.setImageResource(active ? mSelectedResourceId : mUnSelectedResourceId);
    }
}

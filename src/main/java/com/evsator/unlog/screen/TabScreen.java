/*
 * Turns a React component that renders a tab description into a native tab bar and pager once that
 * component has drawn. onReady polls until the React root has children, walks down to the
 * ReactTabView, reads each ReactTabItem's route, label and icons, and builds a TabViewPager with a
 * ReactPagerAdapter plus a TabLayout tied to it. The finished tab layout is added to this screen
 * beside the React root view. setIndex and updateIconColors both use mTabViewPager, which is set
 * only during that setup.
 */
package com.evsator.unlog.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.google.android.material.tabs.TabLayout;
import com.evsator.unlog.R;
import com.evsator.unlog.bridge.NavigationManager;
import com.evsator.unlog.native_component.tab.ReactPagerAdapter;
import com.evsator.unlog.native_component.tab.ReactTabItem;
import com.evsator.unlog.native_component.tab.ReactTabView;

import java.util.ArrayList;
import java.util.List;

public class TabScreen extends Screen {
    public static String TAG = "TabScreen";
    private TabViewPager mTabViewPager;

    public TabScreen(Context context, String componentName, String navigationId, Bundle params, Integer index) {
        super(context, componentName, navigationId, index);
    }

    /**
     * Works only after onReady has created the pager; before that mTabViewPager is null.
     * TabViewPager ignores smooth scrolling, so the switch is immediate.
     */
    public void setIndex(Integer index) {
        mTabViewPager.setCurrentItem(index);
    }


    @Override
    public String getScreenId() {
        return "screenId:tab:" + mIndex;
    }

    /**
     * Marks only the pager's current page as active; with 3 tabs and current item 1, tabs 0 and 2
     * get their unselected icons. Each tab must already carry a TabItem custom view.
     */
    private void updateIconColors(TabLayout tabLayout) {
        int count = mTabViewPager.getAdapter().getCount();
        int selectedItem = mTabViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabItem tabItem = (TabItem) tab.getCustomView();
            tabItem.setActive(selectedItem == i);
        }
    }

    @Override
    public void onReady() {
        // Stops a second tab bar from being built when onReady is called again after setup.
        if (mInitialized) {
            return;
        }

        // Child 0 is the React root view that ScreenFactory added.
        ReactRootView childRootView = (ReactRootView) this.getChildAt(0);
        int childCount = childRootView.getChildCount();
        Log.v(TAG, "onReady: " + this.getScreenId() + ", childCount: " + childCount);
        // Retries every 10 ms on the calling thread's looper until React has rendered at least one
        // child into the root view.
        if (childCount == 0) {
            // waiting for component render
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onReady();
                }
            }, 10);
            return;
        }

        // Set only once content exists, so the delayed retries above never mark the screen ready
        // early.
        mInitialized = true;
        ViewGroup rootView = (ViewGroup) childRootView.getChildAt(0);

        // Descends through first children only, so the ReactTabView must lie on that chain and
        // every view along it must be a ViewGroup for the cast to hold.
        while (!(rootView instanceof ReactTabView)) {
            rootView = (ViewGroup) rootView.getChildAt(0);
        }
        if (rootView instanceof ReactTabView) {
            int tabItemCount = rootView.getChildCount();
            Log.v(TAG, "tabItemCount: " + tabItemCount);
            List<String> tabViewList = new ArrayList<>();
            for (int i = 0; i < tabItemCount; i++) {
                // Each direct child of the tab view is cast to ReactTabItem; its route becomes one
                // pager page, in child order.
                String route = ((ReactTabItem) rootView.getChildAt(i)).getRoute();
                tabViewList.add(route);
            }
            Activity context = (Activity) NavigationManager.getSharedInstance().getContext();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View tabLayout = layoutInflater.inflate(R.layout.tab_layout, null);
            ReactPagerAdapter pagerAdapter = new ReactPagerAdapter(context, tabViewList, mNavigationId, getScreenId());
            final TabViewPager viewPager = tabLayout.findViewById(R.id.pager);
            mTabViewPager = viewPager;

            viewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count, so every page stays created instead of being
            // destroyed when off screen.
            viewPager.setOffscreenPageLimit(tabItemCount);
            int initialIndex = ((ReactTabView) rootView).getInitialIndex();
            viewPager.setCurrentItem(initialIndex);
            final TabLayout tabBar = tabLayout.findViewById(R.id.tabs);
            // setupWithViewPager creates tabs from the adapter's pages; the loop below expects
            // getTabAt to find one for each route.
            tabBar.setupWithViewPager(viewPager);
            tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Keeps the pager on the tapped tab and then recolors every icon to match.
                    int position = tab.getPosition();
                    viewPager.setCurrentItem(position);
                    updateIconColors(tabBar);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            for (int index = 0; index < tabViewList.size(); index++) {
                ReactTabItem tabItem = (ReactTabItem) rootView.getChildAt(index);
                String label = tabItem.getLabel();
                String selectedIcon = tabItem.getSelectedIcon();
                String unSelectedIcon = tabItem.getUnSelectedIcon();

                TabLayout.Tab tab = tabBar.getTabAt(index);
                tab.setText(label);
                // Replaces the default tab view with a TabItem holding both icon ids; it starts
                // unselected until updateIconColors runs.
                tab.setCustomView(new TabItem(context, selectedIcon, unSelectedIcon, label));
            }
            // Sets the first icon states to match initialIndex, since no selection event has fired
            // yet.
            updateIconColors(tabBar);

            // The tab layout goes into the React root view's parent, this screen, and as a later
            // child of the RelativeLayout it draws above the React root.
            ViewGroup parent = (ViewGroup) childRootView.getParent();
            parent.addView(tabLayout);
            return;
        }
    }
}

/*
 * Supplies ViewPager pages that are each a React root view for one module name, and the module
 * names also serve as page titles. Views are built through ReactRootViewFactory with the shared
 * ReactInstanceManager, an empty Bundle and this adapter's navigation and screen ids. They are
 * then cached by position, so a page that leaves and re-enters the pager reuses the same React
 * view instead of mounting a new one.
 */
package com.evsator.unlog.native_component.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.evsator.unlog.bridge.NavigationManager;
import com.evsator.unlog.view.ReactRootViewFactory;

import java.util.HashMap;
import java.util.List;

public class ReactPagerAdapter extends PagerAdapter {
    private List<String> mModuleNames;
    private Context mContext;
    private String mNavigationId;
    private String mScreenId;

    /**
     * Entries are never evicted, and destroyItem only detaches the view, so each page's React view
     * lives as long as the adapter.
     */
    private HashMap<Integer, ReactRootView> cache = new HashMap<Integer, ReactRootView>();

    public ReactPagerAdapter(Context context, List<String> moduleNames, String navigationId, String screenId) {
        mContext = context;
        mModuleNames = moduleNames;
        mNavigationId = navigationId;
        mScreenId = screenId;
    }

    @Override
    public int getCount() {
        return mModuleNames.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view, which instantiateItem returns.
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mModuleNames.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
       ReactRootView reactView;
       if (cache.containsKey(position)) {
           reactView = cache.get(position);
       } else {
           ReactInstanceManager reactInstanceManager = NavigationManager.getSharedInstance().getReactInstanceManager();
           Bundle bundle = new Bundle();
           reactView = ReactRootViewFactory.createReactRootView(mModuleNames.get(position), bundle, mNavigationId,
               mScreenId, mContext, reactInstanceManager);
           cache.put(position, reactView);
       }
       container.addView(reactView);
       return reactView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

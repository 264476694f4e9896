package com.evsator.unlog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableMap;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.utils.Util;

/**
 * Slides screens in and out of a navigation, and modal navigations over the activity. The slide
 * lasts animations.duration milliseconds when given, else DEFAULT_DURATION.
 */
public class TransitionAnimator {
    public static final int DEFAULT_DURATION = 300;

    /**
     * Runs on the UI thread: adds the screen at full size and slides it in from the right.
     */
    public static void push(Activity context, NavigationContainer navigation, Screen screen, ReadableMap animations) {
        navigation.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        slide(screen, View.TRANSLATION_X, Util.getVisibleArea(context).x, 0, animations, null);
    }

    /**
     * Posts to the UI thread: slides the screen out to the right, removes it, then runs onEnd.
     */
    public static void pop(final Activity context, final Screen screen, final Runnable onEnd) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                slide(screen, View.TRANSLATION_X, 0, Util.getVisibleArea(context).x, null, onEnd);
            }
        });
    }

    /**
     * Runs on the UI thread: adds the navigation at full size over the activity's content and
     * slides it up from the bottom.
     */
    public static void showModal(Activity context, NavigationContainer navigation, Screen screen, ReadableMap animations) {
        ViewGroup content = context.findViewById(android.R.id.content);
        content.addView(navigation, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        slide(navigation, View.TRANSLATION_Y, Util.getVisibleArea(context).y, 0, animations, null);
    }

    /**
     * Posts to the UI thread: slides the navigation down, removes it, then runs onEnd.
     */
    public static void hideModal(final Activity context, final NavigationContainer navigation, final ReadableMap animations, final Runnable onEnd) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                slide(navigation, View.TRANSLATION_Y, 0, Util.getVisibleArea(context).y, animations, onEnd);
            }
        });
    }

    /**
     * With onEnd, the view leaves its parent when the slide ends, and onEnd runs after that.
     */
    private static void slide(final View view, Property<View, Float> property, float from, float to, ReadableMap animations, final Runnable onEnd) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(animations != null && animations.hasKey("duration") ? animations.getInt("duration") : DEFAULT_DURATION);
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    onEnd.run();
                }
            });
        }
        animator.start();
    }
}

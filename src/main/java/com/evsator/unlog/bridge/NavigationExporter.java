/*
 * Exposes navigation, modal, option and dialog commands to JavaScript as the React Native module
 * NavigationExporter. Each call takes the context from the shared NavigationManager and the
 * current navigation containers and screens from NavigationFactory, then hands view changes to
 * TransitionAnimator, mostly posted to the UI thread. A static listener list and ready flag let
 * native code wait until JavaScript reports registerComplete. The context must be set on
 * NavigationManager before methods that touch views are called, since they cast it to Activity.
 */
package com.evsator.unlog.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.evsator.unlog.R;
import com.evsator.unlog.TransitionAnimator;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.ScreenFactory;
import com.evsator.unlog.screen.TabScreen;
import com.evsator.unlog.utils.Util;
import com.evsator.unlog.view.ComponentOptionsManager;

import java.util.ArrayList;

public class NavigationExporter extends ReactContextBaseJavaModule {
    public String TAG = "NavigationExporter";

    public NavigationExporter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "NavigationExporter";
    }

    /**
     * Static, so listeners are shared by every module instance; nothing in this class removes
     * them.
     */
    static private ArrayList<JsEventListener> listeners = new ArrayList<>();

    /**
     * Set to true by registerComplete and never reset here, so native code can check it to learn
     * whether ready() has already fired.
     */
    static private Boolean mIsJsReady = false;

    static public void addJsEventListener(JsEventListener listener) {
        listeners.add(listener);
    }

    static public Boolean getIsJsReady() { return mIsJsReady; }

    @ReactMethod
    public void registerComplete() {
        Log.v(TAG, "registerComplete");
        mIsJsReady = true;
        for (int i = 0; i < this.listeners.size(); i++) {
            JsEventListener listener = this.listeners.get(i);
            listener.ready();
        }
    }

    @ReactMethod
    public void sendRenderingComplete(String screenId) {
        Log.v(TAG, "sendRenderingComplete: " + screenId);
        NavigationManager manager = NavigationManager.getSharedInstance();
        final Screen screen = NavigationFactory.getScreen(screenId);
        if (screen != null) {
            Activity context = (Activity)manager.getContext();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    screen.onReady();
                }
            });
        }
    }

    @ReactMethod
    public void switchTab(final Integer index) {
        Log.v(TAG, "switchTab index = " + index);
        NavigationManager manager = NavigationManager.getSharedInstance();
        final TabScreen screen = NavigationFactory.getTabScreenTop();
        if (screen != null) {
            Activity context = (Activity)manager.getContext();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    screen.setIndex(index);
                }
            });
        }
    }

    @ReactMethod
    public void setOptions(String componentName, ReadableMap option) {
        Log.v(TAG, "setOptions: " + componentName + ", option: " + option.toString());
        ComponentOptionsManager.setOptions(componentName, option);
    }

    @ReactMethod
    public void push(final String componentName, final ReadableMap params, final ReadableMap animations) {
        NavigationManager manager = NavigationManager.getSharedInstance();
        final Activity context = (Activity)manager.getContext();
        final NavigationContainer navigation = NavigationFactory.getNavigationTop();

        context.runOnUiThread(new Runnable() {
            public void run() {
                Screen screen = ScreenFactory.createScreen(componentName, navigation.getNavigationId(), Util.toBundle(params), context);
                navigation.screenStack.push(screen);
                TransitionAnimator.push(context, navigation, screen, animations);
            }
        });
    }

    @ReactMethod
    public void pop() {
        Log.v(TAG, "pop");
        final Activity context = (Activity)NavigationManager.getSharedInstance().getContext();
        final NavigationContainer navigation = NavigationFactory.getNavigationTop();

        if (navigation.screenStack.size() > 1) {
            final Screen screen = navigation.screenStack.lastElement();
            navigation.screenStack.remove(screen);
            TransitionAnimator.pop(context, screen, new Runnable() {
                @Override
                public void run() {
                    screen.unmount();
                }
            });
        }
    }

    @ReactMethod
    public void showModal(final String componentName, final ReadableMap params, final ReadableMap animations) {
        final Activity context = (Activity)NavigationManager.getSharedInstance().getContext();
        Log.v(TAG, "showModal");

        context.runOnUiThread(new Runnable() {
            public void run() {
                NavigationContainer navigation = NavigationFactory.createNavigation(context);
                String navigationId = navigation.getNavigationId();
                Screen screen = ScreenFactory.createScreen(componentName, navigationId, Util.toBundle(params), context);
                navigation.screenStack.push(screen);
                navigation.addView(screen);
                TransitionAnimator.showModal(context, navigation, screen, animations);
            }
        });
    }

    @ReactMethod
    public void hideModal(final ReadableMap animations) {
        Log.v(TAG, "hideModal");
        final Activity context = (Activity)NavigationManager.getSharedInstance().getContext();

        if (NavigationFactory.navigationStack.size() > 1) {
            final NavigationContainer navigation = NavigationFactory.getNavigationTop();
            NavigationFactory.navigationStack.remove(navigation);
            TransitionAnimator.hideModal(context, navigation, animations, new Runnable() {
                @Override
                public void run() {
                    navigation.unmount();
                }
            });
        }
    }

    @ReactMethod
    public void hideModals(final ReadableMap animations) {
        final Activity context = (Activity)NavigationManager.getSharedInstance().getContext();

        while (NavigationFactory.navigationStack.size() > 1) {
            final NavigationContainer navigation = NavigationFactory.navigationStack.get(1);
            NavigationFactory.navigationStack.remove(navigation);
            TransitionAnimator.hideModal(context, navigation, animations, new Runnable() {
                @Override
                public void run() {
                    navigation.unmount();
                }
            });
        }
    }

    @ReactMethod
    public void showDialog(String title, String message, ReadableMap option, final Promise promise) {
        Log.v(TAG, "showDialog");
        Activity context = (Activity)NavigationManager.getSharedInstance().getContext();
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AlertDialogCustom);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        builder.setTitle(title).setMessage(message);

        // The option map must contain both ok and cancel maps. Each button is shown unless its map
        // sets isVisible to false, and it takes its text from the label string.
        ReadableMap ok = option.getMap("ok");
        Boolean isVisible = true;
        if (ok.hasKey("isVisible")) {
            isVisible = ok.getBoolean("isVisible");
        }

        if (isVisible) {
            builder.setPositiveButton(ok.getString("label"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    WritableMap map = Arguments.createMap();
                    map.putBoolean("isOk", true);
                    promise.resolve(map);
                }
            });
        }

        ReadableMap cancel = option.getMap("cancel");
        // The flag is reset because the ok button's value must not carry over to the cancel
        // button.
        isVisible = true;
        if (cancel.hasKey("isVisible")) {
            isVisible = cancel.getBoolean("isVisible");
        }

        if (isVisible) {
            builder.setNegativeButton(cancel.getString("label"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    WritableMap map = Arguments.createMap();
                    map.putBoolean("isCancel", true);
                    promise.resolve(map);
                }
            });
        }

        AlertDialog dialog = builder.create();
        // Back presses and outside taps do not dismiss the dialog, so the promise settles only
        // through a button.
        dialog.setCancelable(false);
        dialog.show();
    }
}

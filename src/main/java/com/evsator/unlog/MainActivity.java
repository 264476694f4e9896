/*
 * Builds a React instance with NavigationPackage, gives it and this activity to the shared
 * NavigationManager, and shows an empty root NavigationContainer as the content view. The root
 * screen is created only when the registered JS listener reports ready. The listener is added
 * before the context starts loading in the background, so it is in place for that report.
 */
package com.evsator.unlog;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.LifecycleState;
import com.evsator.unlog.bridge.JsEventListener;
import com.evsator.unlog.bridge.NavigationExporter;
import com.evsator.unlog.bridge.NavigationManager;
import com.evsator.unlog.bridge.NavigationPackage;
import com.evsator.unlog.navigation.NavigationContainer;
import com.evsator.unlog.navigation.NavigationFactory;
import com.evsator.unlog.screen.Screen;
import com.evsator.unlog.screen.ScreenFactory;

/**
 * Starts React and shows the root navigation; the root screen, the JS component "unlog", is added
 * once JS reports registerComplete.
 */
public class MainActivity extends Activity {
    /**
     * The root screen's JS module name; calling setOptions under this name, as with screenType
     * tab, changes what kind of screen the root becomes.
     */
    public static final String ROOT_COMPONENT = "unlog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactInstanceManager reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .addPackage(new NavigationPackage())
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        NavigationManager manager = NavigationManager.getSharedInstance();
        manager.setReactInstanceManager(reactInstanceManager);
        manager.setContext(this);

        final NavigationContainer navigation = NavigationFactory.createNavigation(this);
        setContentView(navigation);

        NavigationExporter.addJsEventListener(new JsEventListener() {
            @Override
            public void ready() {
                // Called on the React method thread; views are built on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Screen screen = ScreenFactory.createScreen(ROOT_COMPONENT, navigation.getNavigationId(), new Bundle(), MainActivity.this);
                        // The root screen goes onto the stack and into the views directly, with no
                        // slide, which keeps the stack and the children in step; pop never removes
                        // this screen.
                        navigation.screenStack.push(screen);
                        navigation.addView(screen);
                    }
                });
            }
        });
        reactInstanceManager.createReactContextInBackground();
    }
}

/*
 * Forwards process lifecycle events to AdMobAppOpenManager. Only ON_START reaches the manager, as
 * a call to onStart. The any-event pass does nothing. When a logger is given, it must approve the
 * call before it is made.
 */
package com.telrelio.playsikim;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

public class AdMobAppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AdMobAppOpenManager manager;

    public AdMobAppOpenManager_LifecycleAdapter(AdMobAppOpenManager receiver) {
        this.manager = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always goes through. A logger can refuse it, and then the
            // manager is not called.
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            manager.onStart();
        }
    }
}

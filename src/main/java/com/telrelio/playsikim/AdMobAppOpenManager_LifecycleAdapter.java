package com.telrelio.playsikim;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import compat.MethodCallLog;

import java.util.Map;

/**
 * Delivers ON_START to AdMobAppOpenManager.onStart and drops every other event.
 */
public class AdMobAppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AdMobAppOpenManager manager;

    public AdMobAppOpenManager_LifecycleAdapter(AdMobAppOpenManager receiver) {
        this.manager = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallLog logger) {
        boolean hasLogger = logger != null;
        // ON_ANY is ignored because onStart is the only handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Bit 1 marks onStart as already delivered.
                Integer called = (Integer) ((Map) logger.calledMethods).get("onStart");
                int mask = called != null ? called : 0;
                boolean wasCalled = (mask & 1) != 0;
                ((Map) logger.calledMethods).put("onStart", mask | 1);
                // With a logger, a repeated ON_START is swallowed, so onStart runs at most once
                // per logger.
                if (wasCalled) {
                    return;
                }
            }
            manager.onStart();
        }
    }
}

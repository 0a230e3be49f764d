/*
 * Registers with the application for activity lifecycle callbacks, but every callback here is
 * empty. The nested BackgroundObserver maps ON_CREATE, ON_START and ON_STOP through lifecycle
 * annotations.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class TargetActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    // loading this class always fails
    static {
        if (true) {
            throw new TargetPreferencesException("Please initialize TargetPreferences at least once");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * As an inner class, each observer needs an instance of the outer class to exist; its
     * annotated methods are called by the lifecycle it is registered with.
     */
    public class BackgroundObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // not used
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onForeground() {
            throw new NullPointerException();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onBackground() {
            throw new NullPointerException();
        }
    }

}

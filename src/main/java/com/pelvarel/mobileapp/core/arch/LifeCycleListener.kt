package com.pelvarel.mobileapp.core.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Observes the process lifecycle and tells when the whole app comes to the foreground or goes to
 * the background.
 */
class LifeCycleListener(private val listener: LifeCycleInterface) : LifecycleObserver {

    interface LifeCycleInterface {
        fun onAppMoveToForeground()

        fun onAppMoveToBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() = listener.onAppMoveToForeground()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() = listener.onAppMoveToBackground()
}

/*
 * Wraps an Android CountDownTimer as one shared instance that formats the remaining time as
 * minutes and seconds and passes each tick and the finish to a listener. Callers get it from
 * getInstance, which cancels any running timer before creating a new one. getInstance does not
 * start the timer, so callers still have to call start on the result.
 */
package com.pelvarel.mobileapp.widgets

import android.os.CountDownTimer

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CountDownTimerManager private constructor(millisInFuture: Long, countDownInterval: Long, private val listener: CountDownTimerManagerInterface?) : CountDownTimer(millisInFuture, countDownInterval) {

    interface CountDownTimerManagerInterface {
        fun onTick(millisUntilFinished: Long, formattedValue: String)
        fun onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Minutes are taken within the current hour and seconds within the current minute, and
        // hours are dropped: 3,725,000 ms (1 h 2 min 5 s) shows as "02:05".
        hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        )
        Timber.d("onTick CountDownManager")
        Timber.d("Current TTL = %s", hms)
        listener?.onTick(millisUntilFinished, hms)
    }

    override fun onFinish() {
        Timber.d("onFinish CountDownManager")
        Timber.d("TTL = Finished")
        if (instance != null) {
            listener?.onFinish()
        }
        instance = null
    }

    companion object {
        private var instance: CountDownTimerManager? = null
        private var hms = ""
        fun getInstance(millisInFuture: Long, countDownInterval: Long, cdtmi: CountDownTimerManagerInterface?): CountDownTimerManager? {
            instance?.cancel()
            synchronized(CountDownTimerManager::class.java) { instance = CountDownTimerManager(millisInFuture, countDownInterval, cdtmi) }
            return instance
        }
    }
}

/*
 * Holds the state of one-shot timer wake-ups: the pending TimerTask, its fire time, the Timer that
 * runs it and the listener it notifies. JobAlarmScheduler and TicklerTask change these fields only
 * while holding lock, and a nextFireTime of 0 means nothing is pending.
 */
package com.ralrelix.sdk.jobs;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.logging.Logger2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the state of a one-shot {@link Timer} task that notifies its {@link TicklerListener}.
 */
public class Tickler {

    public static final Logger2 log = new Logger2(Tickler.class.getName());

    public final String name;
    public long nextFireTime;
    public Timer timer;
    public TicklerListener listener;
    public Clock clock;
    public Object lock;
    public TimerTask pendingTask;

    public Tickler(Clock clock, Object lock, String name, TicklerListener listener) {

        this.clock = clock;
        this.lock = lock;
        this.name = name;
        this.listener = listener;
    }


    public interface TicklerListener {

    }



}

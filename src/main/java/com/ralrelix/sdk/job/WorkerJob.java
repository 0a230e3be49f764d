/*
 * Base for a job whose run method calls doWork with the current running flag and then onComplete.
 * Anything thrown goes to onError. In every case the job's thread fields are cleared under lock
 * and onFinish is called.
 */
package com.ralrelix.sdk.job;

import com.ralrelix.sdk.logging.Logger2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A job that runs on a separate worker thread.
 */
public abstract class WorkerJob implements Runnable {

    public static final Logger2 LOG = new Logger2(WorkerJob.class.getName());




    public AtomicBoolean running;
    public ThreadFactory threadFactory;

    public Object lock = new Object();
    public Thread thread;



    @Override
    public void run() {
        // Captured so the finally block can tell whether running was replaced by a newer run in
        // the meantime.
        AtomicBoolean running = this.running;

        try {
            doWork(running);
            onComplete();
        }
        catch (InterruptedException ie) {
            LOG.logger.trace("Stopping - Interrupted", new Object[0]);
            onError(ie);
        }
        catch (Exception ex) {
            LOG.logger.debug("Stopping", ex);
            onError(ex);
        }
        catch (Error err) {
            LOG.logger.debug("Stopping", err);
            onError(err);
            // After onError the Error is rethrown, and the finally block still clears state and
            // calls onFinish.
            throw err;
        }
        finally {
            synchronized (lock) {
                // The fields are cleared only if they still belong to this run; notifyAll wakes
                // any thread waiting on lock either way.
                if (this.running == running) {
                    this.running = null;
                    this.thread = null;
                }
                lock.notifyAll();
            }

            onFinish();
        }
    }

    public void onComplete() {}

    public void onFinish() {}

    public void onError(Throwable t) {}


    public abstract void doWork(AtomicBoolean running) throws Exception;



}

// Stand-in for QueueITEngine of the Queue-it SDK (com.queue-it.androidsdk:library-androidx), which
// no registry here serves: the waiting-room service can't be had here, so running the engine
// reports the queue as unavailable.
package com.queue_it.androidsdk;

import android.app.Activity;

public class QueueITEngine {
  private final QueueListener listener;

  public QueueITEngine(Activity activity, String customerId, String eventOrAliasId, QueueListener queueListener) {
    this.listener = queueListener;
  }

  public void run(Activity activity) throws QueueITException {
    listener.onQueueItUnavailable();
  }
}

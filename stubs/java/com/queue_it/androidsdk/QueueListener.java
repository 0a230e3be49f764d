// Stand-in for QueueListener of the Queue-it SDK (com.queue-it.androidsdk:library-androidx), which
// no registry here serves: what QueueITEngine reports back.
package com.queue_it.androidsdk;

public abstract class QueueListener {
  public abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

  public abstract void onQueueViewWillOpen();

  public abstract void onQueueItUnavailable();

  public abstract void onError(Error error, String errorMessage);

  public abstract void onQueueDisabled();

  public abstract void onUserExited();
}

// Stand-in for QueuePassedInfo of the Queue-it SDK (com.queue-it.androidsdk:library-androidx),
// which no registry here serves: the token of a passed queue.
package com.queue_it.androidsdk;

public class QueuePassedInfo {
  private final String queueItToken;

  QueuePassedInfo(String queueItToken) {
    this.queueItToken = queueItToken;
  }

  public String getQueueItToken() {
    return queueItToken;
  }
}

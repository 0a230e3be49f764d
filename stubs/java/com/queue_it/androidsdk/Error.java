// Stand-in for the Error kinds of the Queue-it SDK (com.queue-it.androidsdk:library-androidx),
// which no registry here serves. QueueITEngine never reaches the service here, so it reports no
// error and needs no kinds.
package com.queue_it.androidsdk;

public enum Error {
  ;
}

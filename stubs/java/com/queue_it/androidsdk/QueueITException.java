// Stand-in for QueueITException of the Queue-it SDK (com.queue-it.androidsdk:library-androidx),
// which no registry here serves. The engine here never fails to start, so nothing throws it.
package com.queue_it.androidsdk;

public class QueueITException extends Exception {}

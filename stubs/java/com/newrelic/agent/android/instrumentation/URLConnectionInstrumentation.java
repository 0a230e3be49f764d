// Stand-in for URLConnectionInstrumentation of the New Relic agent
// (com.newrelic.agent.android:android-agent), which no registry here serves: no monitoring, so the
// connection is handed back as it is.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
  private URLConnectionInstrumentation() {}

  public static URLConnection openConnection(URLConnection connection) {
    return connection;
  }
}

// Stand-in for the New Relic agent (com.newrelic.agent.android:android-agent), which no registry
// here serves: no monitoring service can be had, so starting the agent records nothing.
package com.newrelic.agent.android;

import android.content.Context;

public final class NewRelic {
  private NewRelic() {}

  public static NewRelic withApplicationToken(String token) {
    return new NewRelic();
  }

  public void start(Context context) {}
}

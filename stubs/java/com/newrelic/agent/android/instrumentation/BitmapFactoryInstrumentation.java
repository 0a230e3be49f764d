// Stand-in for BitmapFactoryInstrumentation of the New Relic agent
// (com.newrelic.agent.android:android-agent), which no registry here serves: no monitoring, so it
// decodes with Android's BitmapFactory.
package com.newrelic.agent.android.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryInstrumentation {
  private BitmapFactoryInstrumentation() {}

  public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
    return BitmapFactory.decodeByteArray(data, offset, length);
  }

  public static Bitmap decodeResource(Resources resources, int id) {
    return BitmapFactory.decodeResource(resources, id);
  }
}

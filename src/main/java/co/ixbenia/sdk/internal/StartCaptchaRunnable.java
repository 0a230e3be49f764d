/*
 * Launches the captcha screen and arranges to receive its result. It appends the current cookie as
 * cid to the given url and packs the cookie, url and back behaviour into an Intent. It then
 * replaces the base's broadcast receiver with a fresh one that listens for the captcha-result
 * action, and starts the activity. Without a context it returns early, logging an event and
 * reporting error 504 only when a listener exists.
 */
package co.ixbenia.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.ixbenia.sdk.IxbeNiaEvent;

public final class StartCaptchaRunnable implements Runnable {
  public final IxbeNiaSDKBase base;
  public final String url;

  public StartCaptchaRunnable(IxbeNiaSDKBase base, String url) {
    this.base = base;
    this.url = url;
  }

  @Override public final void run() {
    IxbeNiaSDKBase base = this.base;
    String url = this.url;

    Context context = base.applicationRef.get();
    if (context == null) {
      if (base.listener != null) {
        base.logEvent(new IxbeNiaEvent(0, "empty applicationRef", "sdk"));
        base.listener.onError(504, "Empty application context.");
      }
      return;
    }
    final String cookie = base.getIxbeNiaCookieValue();
    // The url must already carry a query string, since the cookie is appended after & rather than
    // ?. Uri.encode escapes it, so a=b becomes a%3Db.
    String captchaUrl = url + "&cid=" + Uri.encode(cookie);

    // start captcha activity
    Intent intent = new Intent();
    intent.setClass(context, CaptchaActivity.class);
    // NEW_TASK is required because an Application context, not an Activity, starts this activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK //
        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    intent.putExtra("cookie", cookie);
    intent.putExtra("captcha_url", captchaUrl);
    intent.putExtra("backBehaviour", base.backBehaviour);

    // Create a new filter to catch CAPTCHA result
    IntentFilter filter = new IntentFilter("co.ixbenia.sdk.CAPTCHA_RESULT");
    // Removing the previous receiver keeps at most one registered per base, so a repeated start
    // does not deliver the result twice.
    if (base.mBroadcastReceiver != null)
      LocalBroadcastManager.getInstance(context).unregisterReceiver(base.mBroadcastReceiver);
    base.mBroadcastReceiver = base.new SDKBroadcastReceiver(base.listener);
    LocalBroadcastManager.getInstance(context).registerReceiver(base.mBroadcastReceiver, filter);

    context.startActivity(intent);
  }
}

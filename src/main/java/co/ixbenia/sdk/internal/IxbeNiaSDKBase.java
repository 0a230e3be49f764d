package co.ixbenia.sdk.internal;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.ConditionVariable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.ixbenia.sdk.IxbeNiaEvent;
import co.ixbenia.sdk.IxbeNiaSDKListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the bot-protection client: the application, the listener, the client key, the
 * protection cookie and the events logged for the tracking form.
 */
public class IxbeNiaSDKBase {
  public static final String COOKIE_NAME = "ixbenia";
  /** Closed while a captcha is on screen; requests wait on it and go on once it opens. */
  public static final ConditionVariable lock = new ConditionVariable(true);

  public final WeakReference<Application> applicationRef;
  public final IxbeNiaSDKListener listener;
  public final String key;
  /** Whether the back key cancels the captcha. */
  public boolean backBehaviour = true;
  public BroadcastReceiver mBroadcastReceiver;
  public final List<IxbeNiaEvent> events = new ArrayList<>();

  public IxbeNiaSDKBase(Application application, String key, IxbeNiaSDKListener listener) {
    this.applicationRef = new WeakReference<>(application);
    this.key = key;
    this.listener = listener;
  }

  public synchronized void logEvent(IxbeNiaEvent event) {
    events.add(event);
  }

  /** The stored protection cookie, or null when none was received yet. */
  public String getIxbeNiaCookieValue() {
    SharedPreferences prefs = prefs();
    return prefs != null ? prefs.getString(COOKIE_NAME, null) : null;
  }

  /** Keeps the value of a "Set-Cookie" header (or a cookie string) that sets the protection cookie. */
  public void storeCookie(String setCookie) {
    SharedPreferences prefs = prefs();
    if (setCookie == null || prefs == null) {
      return;
    }
    String pair = setCookie.split(";", 2)[0].trim();
    if (pair.startsWith(COOKIE_NAME + "=")) {
      prefs.edit().putString(COOKIE_NAME, pair.substring(COOKIE_NAME.length() + 1)).apply();
    }
  }

  private SharedPreferences prefs() {
    Application application = applicationRef.get();
    return application != null ? application.getSharedPreferences("co.ixbenia.sdk", Context.MODE_PRIVATE) : null;
  }

  /** Receives the captcha screen's result broadcasts, tells the listener and lets held requests go. */
  public class SDKBroadcastReceiver extends BroadcastReceiver {
    private final IxbeNiaSDKListener listener;

    public SDKBroadcastReceiver(IxbeNiaSDKListener listener) {
      this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
      int result = intent.getIntExtra(CaptchaActivity.EXTRA_RESULT, CaptchaActivity.RESULT_DISMISSED);
      if (result == CaptchaActivity.RESULT_LOADED) {
        if (listener != null) {
          listener.onCaptchaLoaded();
        }
        return;
      }
      LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
      if (mBroadcastReceiver == this) {
        mBroadcastReceiver = null;
      }
      logEvent(new IxbeNiaEvent(result, intent.getStringExtra("captcha_url"), "captcha"));
      if (result == CaptchaActivity.RESULT_SUCCESS) {
        storeCookie(intent.getStringExtra("cookie"));
      }
      if (listener != null) {
        if (result == CaptchaActivity.RESULT_SUCCESS) {
          listener.onCaptchaSuccess();
        } else if (result == CaptchaActivity.RESULT_CANCELLED) {
          listener.onCaptchaCancelled();
        } else {
          listener.onCaptchaDismissed();
        }
      }
      OpenLockRunnable.INSTANCE.run();
    }
  }
}

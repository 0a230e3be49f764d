/*
 * Shows the captcha page in a WebView and reports what happened through a local broadcast.
 * onCreate reads the captcha url, the back-key setting and the protection cookie from the intent,
 * puts the cookie into the WebView cookie store for that url and loads the page. The page's bridge
 * ends in onCaptchaResult with the new cookie. The answered flag lets only one final outcome go
 * out: success, a cancel by the back key, or a dismissal when the activity is destroyed first.
 */
package co.ixbenia.sdk.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Shows the captcha page and broadcasts its outcome ("co.ixbenia.sdk.CAPTCHA_RESULT") to the
 * receiver that StartCaptchaRunnable registered.
 */
public class CaptchaActivity extends Activity {
  public static final String EXTRA_RESULT = "captcha_result";
  /**
   * Success and cancel reuse the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so 1 and 2 are
   * free for dismissed and loaded.
   */
  public static final int RESULT_SUCCESS = RESULT_OK;
  public static final int RESULT_CANCELLED = RESULT_CANCELED;
  public static final int RESULT_DISMISSED = 1;
  public static final int RESULT_LOADED = 2;

  private String captchaUrl;
  private boolean backBehaviour;
  /**
   * Set by the first final outcome; any outcome after that is not broadcast.
   */
  private boolean answered;

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    captchaUrl = intent.getStringExtra("captcha_url");
    // A missing extra means the back key cancels the captcha.
    backBehaviour = intent.getBooleanExtra("backBehaviour", true);
    String cookie = intent.getStringExtra("cookie");
    if (cookie != null) {
      // Set before loadUrl so the first request of the captcha page already carries the protection
      // cookie.
      CookieManager.getInstance().setCookie(captchaUrl, IxbeNiaSDKBase.COOKIE_NAME + "=" + cookie);
    }
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new IxbeNiaJavascriptInterface(new CaptchaActivityListener(this, captchaUrl)), "android");
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        // This can run for every page load, so "loaded" may be sent more than once; it leaves
        // answered untouched because it is not a final outcome.
        broadcast(RESULT_LOADED, null);
      }
    });
    webView.loadUrl(captchaUrl);
  }

  /** Called through the page's bridge once the captcha is solved. */
  public void onCaptchaResult(String cookie) {
    answer(RESULT_SUCCESS, cookie);
  }

  @Override public void onBackPressed() {
    // When back is disabled the key is swallowed and the activity stays, since super is not
    // called.
    if (backBehaviour) {
      answer(RESULT_CANCELLED, null);
    }
  }

  @Override protected void onDestroy() {
    // An activity that closes without an answer still sends one final result, so the waiting side
    // is not left without an outcome.
    if (!answered) {
      answered = true;
      broadcast(RESULT_DISMISSED, null);
    }
    super.onDestroy();
  }

  /**
   * Synchronized because the bridge call can come from a WebView thread while the back key comes
   * on the main thread; the check and the set of answered must not interleave.
   */
  private synchronized void answer(int result, String cookie) {
    if (!answered) {
      answered = true;
      broadcast(result, cookie);
      finish();
    }
  }

  private void broadcast(int result, String cookie) {
    // The url goes along so the receiver can log it; the cookie is null except on success.
    Intent data = new Intent("co.ixbenia.sdk.CAPTCHA_RESULT")
        .putExtra(EXTRA_RESULT, result).putExtra("cookie", cookie).putExtra("captcha_url", captchaUrl);
    LocalBroadcastManager.getInstance(this).sendBroadcast(data);
  }
}

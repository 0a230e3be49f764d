/*
 * Forwards the cookie that the JavaScript interface reports on captcha completion straight to the
 * held CaptchaActivity's onCaptchaResult, with no processing in between.
 */
package co.ixbenia.sdk.internal;

public final class CaptchaActivityListener implements IxbeNiaJavascriptInterface.IxbeNiaJavascriptInterfaceListener {
  public final CaptchaActivity activity;
  public final String url;

  public CaptchaActivityListener(CaptchaActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override public void onCaptchaResult(String cookie) {
    activity.onCaptchaResult(cookie);
  }
}

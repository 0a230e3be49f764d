package co.ixbenia.sdk.internal;

import android.webkit.JavascriptInterface;

/**
 * The bridge the captcha page calls once the captcha is solved, with the new protection cookie.
 */
public class IxbeNiaJavascriptInterface {
  public interface IxbeNiaJavascriptInterfaceListener {
    void onCaptchaResult(String cookie);
  }

  private final IxbeNiaJavascriptInterfaceListener listener;

  public IxbeNiaJavascriptInterface(IxbeNiaJavascriptInterfaceListener listener) {
    this.listener = listener;
  }

  @JavascriptInterface
  public void captchaCallback(String cookie) {
    listener.onCaptchaResult(cookie);
  }
}

package co.ixbenia.sdk;

/**
 * Receives the bot-protection client's events. Every method does nothing by default, so a
 * subclass overrides only the events it cares about.
 */
public class IxbeNiaSDKListener {

  /** A request is held back because the server answered with this blocking response code. */
  public void onHangOnRequest(int code) {
  }

  public void onError(int code, String message) {
  }

  public void onCaptchaCancelled() {
  }

  public void onCaptchaDismissed() {
  }

  public void onCaptchaLoaded() {
  }

  public void onCaptchaSuccess() {
  }
}

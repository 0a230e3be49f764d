package co.ixbenia.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import co.ixbenia.sdk.internal.IxbeNiaSDKBase;
import co.ixbenia.sdk.internal.StartCaptchaRunnable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client's entry point: an OkHttp interceptor that sends the protection cookie with each
 * request, keeps the one the server sets, and when the server blocks a request (403 with a captcha
 * url) holds it, shows the captcha and sends it again once the captcha is solved.
 */
public final class IxbeNiaInterceptor implements Interceptor {
  private final IxbeNiaSDKBase base;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public IxbeNiaInterceptor(Application application, String key, IxbeNiaSDKListener listener) {
    base = new IxbeNiaSDKBase(application, key, listener);
  }

  @Override public Response intercept(Chain chain) throws IOException {
    // Requests wait while a captcha is on screen.
    IxbeNiaSDKBase.lock.block();
    Response response = proceed(chain);
    String captchaUrl = captchaUrl(response);
    if (captchaUrl == null) {
      return response;
    }
    String cookie = base.getIxbeNiaCookieValue();
    IxbeNiaSDKBase.lock.close();
    if (base.listener != null) {
      base.listener.onHangOnRequest(response.code());
    }
    mainHandler.post(new StartCaptchaRunnable(base, captchaUrl));
    IxbeNiaSDKBase.lock.block();
    // Only a solved captcha brings a new cookie; otherwise the blocking answer stands.
    if (Objects.equals(cookie, base.getIxbeNiaCookieValue())) {
      return response;
    }
    response.close();
    return proceed(chain);
  }

  private Response proceed(Chain chain) throws IOException {
    Request request = chain.request();
    String cookie = base.getIxbeNiaCookieValue();
    if (cookie != null) {
      request = request.newBuilder().addHeader("Cookie", IxbeNiaSDKBase.COOKIE_NAME + "=" + cookie).build();
    }
    Response response = chain.proceed(request);
    for (String setCookie : response.headers("Set-Cookie")) {
      base.storeCookie(setCookie);
    }
    return response;
  }

  private static String captchaUrl(Response response) throws IOException {
    if (response.code() != 403) {
      return null;
    }
    try {
      String url = new JSONObject(response.peekBody(Long.MAX_VALUE).string()).optString("url", "");
      return url.isEmpty() ? null : url;
    } catch (JSONException e) {
      return null;
    }
  }
}

package co.ixbenia.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One logged client event, sent with the next tracking request.
 */
public class IxbeNiaEvent {
  public final int code;
  public final String message;
  public final String source;

  public IxbeNiaEvent(int code, String message, String source) {
    this.code = code;
    this.message = message;
    this.source = source;
  }

  /** The event as one JSON object, for the events array of the tracking form. */
  public String customJsonString() {
    try {
      return new JSONObject().put("id", code).put("message", message).put("source", source).toString();
    } catch (JSONException e) {
      return "{}";
    }
  }
}

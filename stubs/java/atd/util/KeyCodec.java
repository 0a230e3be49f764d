// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: the codec of directory-server keys given in
// the config parameters. Its decoder is not written here: the key is read as the JSON it is given.
package atd.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyCodec {
  private static final KeyCodec INSTANCE = new KeyCodec();

  public static KeyCodec getInstance() {
    return INSTANCE;
  }

  public JSONObject decodeJson(String key) throws JSONException {
    if (key == null) {
      throw new IllegalArgumentException("no key");
    }
    return new JSONObject(key);
  }
}

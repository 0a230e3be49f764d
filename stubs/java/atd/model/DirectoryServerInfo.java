// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: a directory server's key record.
package atd.model;

import org.json.JSONObject;

public final class DirectoryServerInfo {
  private final JSONObject json;

  private DirectoryServerInfo(JSONObject json) {
    this.json = json;
  }

  public static DirectoryServerInfo fromJson(JSONObject json) {
    return new DirectoryServerInfo(json);
  }
}

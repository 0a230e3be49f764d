// Stand-in for DefaultsXmlParser of Firebase Remote Config (com.google.firebase:firebase-config),
// which no registry here serves: reads the <defaults><entry><key/><value/></entry></defaults>
// XML resource into a map.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DefaultsXmlParser {

  private DefaultsXmlParser() {}

  @NonNull
  public static Map<String, String> getDefaultsFromXml(@NonNull Context context, @XmlRes int resourceId) {
    Map<String, String> defaults = new HashMap<>();
    XmlResourceParser parser = context.getResources().getXml(resourceId);
    try {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
          if ("entry".equals(tag)) {
            key = null;
            value = null;
          }
        } else if (event == XmlPullParser.TEXT && tag != null) {
          if ("key".equals(tag)) {
            key = parser.getText();
          } else if ("value".equals(tag)) {
            value = parser.getText();
          }
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            // An entry with a key but no value text is kept here as an empty string, whereas
            // Firebase's own parser skips any entry that lacks a key or a value and logs a
            // warning.
            defaults.put(key, value != null ? value : "");
          }
          tag = null;
        }
      }
    } catch (XmlPullParserException | IOException e) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
    } finally {
      parser.close();
    }
    return defaults;
  }
}

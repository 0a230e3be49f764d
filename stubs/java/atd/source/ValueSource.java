// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: one device-data value, read under its key.
package atd.source;

import android.content.Context;

import atd.datasource.SdkException;

public interface ValueSource {
  String getKey();

  Object getValue(Context context) throws SdkException;
}

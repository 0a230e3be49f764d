// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: a device-data value that may only be read
// when the app holds the permissions it lists.
package atd.datasource;

import atd.source.ValueSource;

import java.util.List;

public abstract class PermissionedSource implements ValueSource {
  public abstract List<String> getRequiredPermissions();
}

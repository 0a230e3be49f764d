// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: input checks.
package atd.util;

import atd.error.ValidationError;

public final class Preconditions {
  private Preconditions() {
  }

  public static void validate(Object value, ValidationError error) {
    if (value == null) {
      throw error.toException();
    }
  }
}

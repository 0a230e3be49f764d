// Stand-in for the Adyen 3-D Secure 2 SDK (com.adyen.threeds:adyen-3ds2), which no registry here
// serves: the event of a run-time error.
package com.adyen.threeds2;

public interface RuntimeErrorEvent {
  String getErrorCode();

  String getErrorMessage();
}

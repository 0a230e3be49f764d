// Stand-in for the Adyen 3-D Secure 2 SDK (com.adyen.threeds:adyen-3ds2), which no registry here
// serves: an error message of the 3-D Secure protocol.
package com.adyen.threeds2;

public interface ErrorMessage {
  String getErrorCode();

  String getErrorDescription();

  String getErrorDetails();

  String getTransactionID();
}

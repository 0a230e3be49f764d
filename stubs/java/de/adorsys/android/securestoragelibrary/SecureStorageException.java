// Stand-in for SecureStorageException of adorsys SecureStorage
// (de.adorsys.android:securestoragelibrary), which no registry here serves: thrown when a value
// cannot be encrypted, stored or decrypted.
package de.adorsys.android.securestoragelibrary;

public class SecureStorageException extends Exception {
  public SecureStorageException(String message, Throwable cause) {
    super(message, cause);
  }
}

/*
 * IllegalArgumentException with a fixed invalid-endpoint message.
 */
package co.ixbenia.sdk.internal;

public class IxbeNiaArgumentException extends IllegalArgumentException {

  public IxbeNiaArgumentException() {
    super("Invalid endpoint");
  }
}

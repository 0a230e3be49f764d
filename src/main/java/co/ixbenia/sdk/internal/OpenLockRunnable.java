/*
 * Stateless shared task that opens the static lock in IxbeNiaSDKBase.
 */
package co.ixbenia.sdk.internal;

public final class OpenLockRunnable implements Runnable {
  public static final OpenLockRunnable INSTANCE = new OpenLockRunnable();

  @Override public final void run() {
    IxbeNiaSDKBase.lock.open();
  }
}

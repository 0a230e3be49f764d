/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.ralrelix.sdk.util2;

public class NoOpHolder {
}

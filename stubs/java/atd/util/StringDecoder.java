// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: the SDK's second step of string hiding. Its
// decoder is not written here (the hidden texts stay hidden): the text comes back as given.
package atd.util;

public final class StringDecoder {
  private StringDecoder() {
  }

  public static String decode(String input) {
    return input;
  }
}

// Stand-in for the class that the Paranoid string-hiding plugin (io.michaelrocks:paranoid) generates
// and that no registry serves. The hidden texts stay hidden: no decoder is written, and a(id) gives
// the id itself as text.
package io.michaelrocks.paranoid;

public final class a_2 {
  private a_2() {
  }

  public static String a(long id) {
    return String.valueOf(id);
  }
}

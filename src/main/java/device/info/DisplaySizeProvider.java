package device.info;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source that provides the width and
 * height of the display, in pixels.
 */
public final class DisplaySizeProvider implements ValueSource {

  /**
   * Constructs a DisplaySizeProvider.
   */
  public DisplaySizeProvider() {
  }

  /**
   * Obtains the display width and height in pixels.
   *
   * @param context of the application.
   * @return the display width and height in pixels.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    return getDisplaySize(context);
  }

  /**
   * Returns the display size String.
   * @param context of the application.
   * @return the display size String.
   */
  public String getDisplaySize(android.content.Context context) {
    android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
    // These dimensions depend on the current orientation, and system bars may be excluded, so the
    // result is not the full panel size.
    return dm.widthPixels + io.michaelrocks.paranoid.a_2.a(-2679950368432793292L) + dm.heightPixels;
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679950346957956812L);
  }
}

package device.version;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source that returns the preview SDK
 * version of this build, as reported by
 * {@code Build.VERSION.PREVIEW_SDK_INT}.
 */
public class PreviewSdkProvider implements ValueSource {

  /**
   * Constructs a PreviewSdkProvider.
   */
  public PreviewSdkProvider() {
  }

  @Override public Object getValue(android.content.Context context) throws SdkException {
    // The int is boxed into an Integer, so a value of 0 is returned as 0, never as null.
    return getPreviewSdkInt(context);
  }

  /**
   * Obtains the preview SDK version of this build.
   * @param context of the application,
   * @return preview SDK version.
   * @throws SdkException declared by the value source contract.
   */
  public Integer getPreviewSdkInt(android.content.Context context) throws SdkException {
    // This is 0 on release builds and greater than 0 only on preview builds.
    return android.os.Build.VERSION.PREVIEW_SDK_INT;
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948285373654732L);
  }
}

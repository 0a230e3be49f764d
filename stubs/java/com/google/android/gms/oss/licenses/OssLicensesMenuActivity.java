// Stand-in for OssLicensesMenuActivity of Play services OSS licenses
// (com.google.android.gms:play-services-oss-licenses), which no registry here serves: the screen
// that lists the third-party licences, titled with zzx when the caller set it. The licence list is
// made by the library's Gradle plugin, which this Maven build has not, so the list is empty.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
  /** The title of the screen. */
  public static String zzx;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (zzx != null) {
      setTitle(zzx);
    }
    setContentView(new ListView(this));
  }
}

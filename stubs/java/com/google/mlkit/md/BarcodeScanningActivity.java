// Stand-in for BarcodeScanningActivity of Google's ML Kit material-design showcase sample
// (com.google.mlkit.md, a sample app, not a library, so no registry serves it): the camera
// scanning screen, which hands each barcode it reads to processBarcode. No camera scanner can be
// had here, so the screen stays empty and nothing calls processBarcode.
package com.google.mlkit.md;

import androidx.appcompat.app.AppCompatActivity;

public class BarcodeScanningActivity extends AppCompatActivity {
  public void processBarcode(String rawValue) {}
}

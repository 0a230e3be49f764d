/*
 * Builds the form-encoded tracking request body by combining caller-supplied tracking data with
 * facts about the device. The constructor reads screen size and camera data once, through the
 * weakly held Application, and stores them. getRequestBody later merges them with the TrackingData
 * fields and the static Build values inherited from TrackingRequest. If the Application has been
 * garbage collected, each reader reports error 504 to the listener, so one construction can report
 * it twice.
 */
package co.ixbenia.sdk.internal;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import co.ixbenia.sdk.IxbeNiaEvent;
import co.ixbenia.sdk.IxbeNiaSDKListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class DDTrackRequest extends TrackingRequest {
  public WeakReference<Application> applicationRef;
  public IxbeNiaSDKListener listener;
  public final TrackingData trackingData;
  public final ScreenSize screenSize;
  public final CameraData cameraData;

  public DDTrackRequest(IxbeNiaSDKListener listener, WeakReference<Application> applicationRef, TrackingData trackingData) {
    this.applicationRef = applicationRef;
    this.listener = listener;
    this.trackingData = trackingData;
    // Both readers use applicationRef and listener, so those fields must be assigned before these
    // two calls.
    this.screenSize = readScreenSize();
    this.cameraData = readCameraData();
  }

  /**
   * Null request, ua and Build strings become empty strings, and a null event list becomes "[]".
   * requireNonNull throws if cameraData is missing.
   */
  public RequestBody getRequestBody() {
    String request = Objects.toString(trackingData.request, "");
    String ua = Objects.toString(trackingData.ua, "");
    String events;
    if (trackingData.events == null) {
      events = "[]";
    } else {
      ArrayList<String> eventsJSON = new ArrayList<>();
      for (IxbeNiaEvent event : trackingData.events) {
        eventsJSON.add(event.customJsonString());
      }
      // ArrayList.toString joins the elements as "[a, b]". Two events therefore give "[x, y]",
      // where x and y are their customJsonString values.
      events = eventsJSON.toString();
    }

    CameraData cameraData = this.cameraData;
    Objects.requireNonNull(cameraData);
    // The fields are filled with Boolean and Map toString output. For example, auth false with an
    // empty map gives {"auth":"false", "info":"{}"}.
    String camera = String.format(Locale.getDefault(), "{\"auth\":\"%s\", \"info\":\"%s\"}", cameraData.auth, cameraData.info);

    String mdl = MDL != null ? MDL : "";
    String prd = PRD != null ? PRD : "";
    String mnf = MNF != null ? MNF : "";
    String dev = DEV != null ? DEV : "";

    String hrd = HRD != null ? HRD : "";
    String fgp = FGP != null ? FGP : "";
    String tgs = TGS != null ? TGS : "";

    // cid, ddvc, ddk, OSR and OSN are added without an empty-string fallback. FormBody.Builder.add
    // rejects null values, so these must be set.
    return new FormBody.Builder()
        .add("cid", trackingData.cid)
        .add("ddv", "1.6.3")
        .add("ddvc", trackingData.ddvc)
        .add("ddk", trackingData.ddk)
        .add("request", request)
        .add("os", "Android")
        .add("osr", OSR)
        .add("osn", OSN)
        .add("osv", OSV + "")
        .add("ua", ua)
        .add("screen_x", screenSize.x + "")
        .add("screen_y", screenSize.y + "")
        .add("screen_d", screenSize.density + "")
        .add("events", events)
        .add("camera", camera)
        .add("mdl", mdl)
        .add("prd", prd)
        .add("mnf", mnf)
        .add("dev", dev)
        .add("hrd", hrd)
        .add("fgp", fgp)
        .add("tgs", tgs)
        .build();
  }

  /**
   * The info map stays empty when the permission is missing, when no camera exists, or when the
   * camera service throws, because every exception is swallowed.
   */
  private CameraData readCameraData() {
    boolean authorized = false;
    ArrayMap<String, String> info = new ArrayMap<>();
    // A collected Application gets an error report and an unauthorized result. A null reference
    // skips both checks and also ends with an unauthorized, empty result.
    if (applicationRef != null && applicationRef.get() == null) {
      if (listener != null) {
        listener.onError(504, "Empty application context.");
      }
      return new CameraData(false, info);
    }

    if (applicationRef != null && applicationRef.get() != null) {
      authorized = ContextCompat.checkSelfPermission(applicationRef.get(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    if (authorized) {
      try {
        CameraManager cm = (CameraManager) applicationRef.get().getSystemService(Context.CAMERA_SERVICE);
        if (cm != null) {
          String[] cameras = cm.getCameraIdList();
          if (cameras.length > 0) {
            // only the first camera is read
            String camera = cameras[0];
            CameraCharacteristics characteristics = cm.getCameraCharacteristics(camera);
            info = readCameraCharacteristics(characteristics);
          }
        }
      } catch (Exception ignored) {
      }
    }

    return new CameraData(authorized, info);
  }

  /**
   * Returns null when the Application is gone or the window service is unavailable. Only the first
   * case reports an error to the listener.
   */
  private ScreenSize readScreenSize() {
    ScreenSize size = null;
    if (applicationRef.get() == null) {
      if (listener != null) {
        listener.onError(504, "Empty application context.");
      }
    } else {
      WindowManager wm = (WindowManager) applicationRef.get().getSystemService(Context.WINDOW_SERVICE);
      if (wm == null) {
        return null;
      }
      Display display = wm.getDefaultDisplay();
      DisplayMetrics dm = new DisplayMetrics();
      display.getMetrics(dm);
      // The density is set in dpi first. Display.getSize takes a Point, so ScreenSize is one, and
      // the call writes the width and height into x and y.
      size = new ScreenSize(dm.densityDpi);
      display.getSize(size);
    }
    return size;
  }

  /**
   * The "name" entry exists only from API 28 (P), and its value may be null. "flash" defaults to
   * "false" when the key is absent.
   */
  public final ArrayMap<String, String> readCameraCharacteristics(CameraCharacteristics characteristics) {
    ArrayMap<String, String> infoMap = new ArrayMap<>();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      infoMap.put("name", characteristics.get(CameraCharacteristics.INFO_VERSION));
    }

    Boolean isFlashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    if (isFlashAvailable == null) {
      isFlashAvailable = false;
    }
    infoMap.put("flash", isFlashAvailable ? "true" : "false");

    return infoMap;
  }
}

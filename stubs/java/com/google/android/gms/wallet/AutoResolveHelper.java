// Stand-in for AutoResolveHelper of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: hands a task's outcome to the activity's onActivityResult. Without
// Google Pay there is no sheet to show, so a failed task comes back as RESULT_ERROR.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
  public static final int RESULT_ERROR = 1;

  private AutoResolveHelper() {}

  public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    task.addOnCompleteListener(activity, done -> {
      PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
          PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
      try {
        result.send(done.isSuccessful() ? Activity.RESULT_OK : RESULT_ERROR);
      } catch (PendingIntent.CanceledException e) {
        // The activity is gone; nobody waits for the answer.
      }
    });
  }
}

/*
 * Holds an Android Context alongside a static instance field that this class never assigns.
 */
package com.ralrelix.sdk.context;

import android.content.Context;

public class AppContext {
    public static AppContext instance;
    public Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}

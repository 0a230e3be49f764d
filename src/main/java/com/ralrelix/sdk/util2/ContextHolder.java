/*
 * Holds the Context given to its constructor in a public field, next to a class-level Logger2.
 */
package com.ralrelix.sdk.util2;

import android.content.Context;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.logging.Logger2;

public class ContextHolder {
    public static Logger2 logger = new Logger2(ContextHolder.class.getName());

    public Context context;

    public ContextHolder(SdkRegistry sdkRegistry, Context context) {
        this.context = context;
    }
}

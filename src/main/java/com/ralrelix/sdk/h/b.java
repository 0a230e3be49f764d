package com.ralrelix.sdk.h;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.listeners.PreferenceObserver;
import com.ralrelix.sdk.listeners.n;

/**
 * The SDK's switches as the app reaches them: its settings store (i.c) and whether status logs
 * are on (N.c).
 */
public class b {
    public final Settings i;
    public final StatusLogs N;

    public b(n settings) {
        this.i = new Settings(settings);
        this.N = new StatusLogs(settings);
    }

    /**
     * The switches of the SDK that is up.
     */
    public static b s() {
        return SdkRegistry.getInstance().root;
    }

    public static class Settings {
        public final n c;

        Settings(n c) {
            this.c = c;
        }
    }

    /**
     * Follows the "Status_Logs" setting.
     */
    public static class StatusLogs implements PreferenceObserver {
        public volatile boolean c;

        StatusLogs(n settings) {
            c = settings.getObject("Status_Logs", Boolean.class, Boolean.FALSE);
            settings.addObserver(this, "Status_Logs");
        }

        @Override
        public void onSettingChanged(String key, Object value) {
            c = Boolean.TRUE.equals(value);
        }
    }
}

// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: where the app plugs in its own HTTP connection performer.
package com.adobe.marketing.mobile;

import java.io.InputStream;
import java.util.Map;

public final class AndroidNetworkServiceOverrider {

    private static volatile HTTPConnectionPerformer connectionPerformer;

    private AndroidNetworkServiceOverrider() {
    }

    public static void enableNetworkServiceOverrider(HTTPConnectionPerformer performer) {
        connectionPerformer = performer;
    }

    /** An open connection's response. */
    public interface Connecting {
        InputStream getInputStream();

        int getResponseCode();

        String getResponseMessage();

        String getResponsePropertyValue(String responsePropertyKey);

        void close();
    }

    public abstract static class HTTPConnectionPerformer {
        /** Returned by connect when the URL is malformed. */
        protected static final Connecting CONNECTION_ERROR_URL = new FailedConnection("Malformed URL");
        /** Returned by connect when the connection fails. */
        protected static final Connecting CONNECTION_ERROR_IO = new FailedConnection("Connection failed");

        public abstract boolean shouldOverride(String url, String method);

        public abstract Connecting connect(String url, String method, byte[] payload, Map<String, String> headers,
                int connectTimeout, int readTimeout);
    }

    /** A connection that never opened: no stream, response code -1. */
    private static final class FailedConnection implements Connecting {
        private final String message;

        FailedConnection(String message) {
            this.message = message;
        }

        @Override
        public InputStream getInputStream() {
            return null;
        }

        @Override
        public int getResponseCode() {
            return -1;
        }

        @Override
        public String getResponseMessage() {
            return message;
        }

        @Override
        public String getResponsePropertyValue(String responsePropertyKey) {
            return null;
        }

        @Override
        public void close() {
        }
    }
}

package com.pelvarel.mobileapp.core.utils

object WebViewUtil {

    /**
     * Wraps an HTML fragment in a page whose head carries the given CSS, for loading in a WebView.
     */
    @JvmStatic
    fun addHtmlHeaderAndStyle(html: String?, css: String?): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style type=\"text/css\">${css.orEmpty()}</style></head><body>${html.orEmpty()}</body></html>"
}

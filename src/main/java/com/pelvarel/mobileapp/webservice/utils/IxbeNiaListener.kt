package com.pelvarel.mobileapp.webservice.utils

import co.ixbenia.sdk.IxbeNiaSDKListener
import timber.log.Timber

/**
 * Logs each IxbeNia SDK event and, apart from errors, hands it on to the base listener so its
 * default handling still runs.
 */
class IxbeNiaListener : IxbeNiaSDKListener() {
    override fun onHangOnRequest(delay: Int) {
        Timber.d("Hang request: %s", delay)
        super.onHangOnRequest(delay)
    }
    /**
     * Errors are only logged; the code is not logged and the base handler is not called.
     */
    override fun onError(code: Int, message: String?) {
        Timber.e(message)
    }
    override fun onCaptchaCancelled() {
        Timber.d("Captcha cancelled")
        super.onCaptchaCancelled()
    }
    override fun onCaptchaDismissed() {
        Timber.d("Captcha dismissed")
        super.onCaptchaDismissed()
    }
    override fun onCaptchaLoaded() {
        Timber.d("Captcha loaded")
        super.onCaptchaLoaded()
    }
    override fun onCaptchaSuccess() {
        Timber.d("Captcha success")
        super.onCaptchaSuccess()
    }
}

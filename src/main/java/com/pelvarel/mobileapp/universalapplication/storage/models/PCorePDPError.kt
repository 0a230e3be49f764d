package com.pelvarel.mobileapp.universalapplication.storage.models

import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * A failed product load as the PDP screen handles it: showErrorView forces an error card,
 * initialPDP tells the first load from a later one.
 */
class PCorePDPError(
        val error: WebServiceError?,
        val sku: String,
        val showErrorView: Boolean?,
        val initialPDP: Boolean?
)

package com.pelvarel.mobileapp.webservice.services

import android.content.Context
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

/**
 * The shared customer account API family (v3, and v4 on "flca") is used where single sign-on is
 * on, the same check that picks the session endpoint.
 */
val Context.isLCA: Boolean
    get() = WebServiceSharedPrefManager(this).isSSO()

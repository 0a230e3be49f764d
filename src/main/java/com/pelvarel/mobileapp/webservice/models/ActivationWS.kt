package com.pelvarel.mobileapp.webservice.models

/**
 * JvmOverloads also gives Java callers a constructor that takes only the activation token.
 */
class ActivationWS @JvmOverloads constructor(
    val activationToken: String,
    val email: String? = null
)

package com.pelvarel.mobileapp.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The shop server's account side: session, sign-up and activation, sign-in, profile, addresses, cards. */
class Accounts(private val server: ShopServer) {

    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()

    fun byToken(token: String): Account? = tokens[token]

    fun byEmail(email: String): Account? = accounts[email.lowercase()]

    /** Gives [account] a new OAuth token. */
    fun signIn(account: Account): String = UUID.randomUUID().toString().also { tokens[it] = account }

    init {
    }
}

/** A stored user. */
class Account(val id: String, var email: String, var password: String) {
    var firstName: String? = null
    var lastName: String? = null
}

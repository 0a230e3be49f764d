package com.pelvarel.mobileapp.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The shop server's account side: session, sign-up and activation, sign-in, profile, addresses, cards. */
class Accounts(private val server: ShopServer) {

    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()

    /** Cards that the card form's tokenizer call (paygate/cct) stored, by the token it gave. */
    val typedCards = ConcurrentHashMap<String, Card>()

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
    val cards = mutableListOf<Card>()
}

/** A payment card as the server keeps it; the number itself is never kept. */
class Card(val id: String, var type: String, var lastFour: String, var expiryMonth: String, var expiryYear: String) {
    var isDefault = false
}

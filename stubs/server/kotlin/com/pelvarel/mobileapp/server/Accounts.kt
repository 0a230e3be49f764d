/*
 * Serves the account routes of the in-memory shop server: the init block registers each handler
 * through server.route, and each handler reads its Call, checks it, changes Account objects and
 * answers with server.ok or stops with refuse, which does not return. Accounts are found by
 * lowercased email in one map and by bearer token in another; each sign-in adds a token and none
 * expires. Addresses are checked against the country data read at construction and kept per
 * account with default ids. Card fields are decrypted with the RSA key pair made at construction,
 * checked, and cut down to a Card. Property initializers run before init, so the data and keys
 * exist when routes register.
 */
package com.pelvarel.mobileapp.server

import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.YearMonth
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The shop server's account side: session, sign-up and activation, sign-in, profile, addresses, cards.
 * Accounts with their tokens, addresses and cards are kept in memory. There is no mail: the
 * activation and password reset links that the shop would mail are written to the log.
 * Card fields come encrypted with the public half of an RSA key pair made at start
 * (api/payment/key) and are decrypted here; of a card only its type, last four digits, expiry and
 * default flag are kept. Countries and regions, with the postal code prefixes of each region, come
 * from data/countries.json, payment methods from data/payment-methods.json. The services that
 * can't be had (push verification, the web sign-in page) refuse, as the app expects of them.
 */
class Accounts(private val server: ShopServer) {

    private val accounts = ConcurrentHashMap<String, Account>()
    /**
     * Bearer token to account; an account can hold several, one per sign-in, until logout removes
     * that one or change-login removes all of its tokens.
     */
    private val tokens = ConcurrentHashMap<String, Account>()

    /** Cards that the card form's tokenizer call (paygate/cct) stored, by the token it gave. */
    val typedCards = ConcurrentHashMap<String, Card>()

    /** The key pair whose public half api/payment/key gives out. */
    private val paymentKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * Each region's ws isocode joins the country and short codes, so country "CA" with region "ON"
     * gives "CA-ON"; a missing or mistyped key in the data makes construction throw.
     */
    @Suppress("UNCHECKED_CAST")
    private val countries = (server.data("countries.json") as List<Map<String, Any?>>).map { country ->
        Country(country["isocode"] as String, country["name"] as String, Regex(country["postalCodeFormat"] as String),
            (country["regions"] as List<Map<String, Any?>>).map {
                Region(RegionWS(country["isocode"] as String, "${country["isocode"]}-${it["isocodeShort"]}", it["isocodeShort"] as String,
                    it["name"] as String), it["postalCodePrefixes"] as List<String>)
            })
    }

    /** Addresses that the address search (Loqate validate) offered, by id, for retrieve. */
    private val foundAddresses = ConcurrentHashMap<String, Map<String, Any?>>()

    private val random = SecureRandom()
    /**
     * One counter shared by every prefix, so ids are unique across kinds: C1001 for the first
     * account, then A1002 for an address.
     */
    private var lastId = 1000

    /**
     * Only tokens that signIn put in the map resolve; an unknown token gives null.
     */
    fun byToken(token: String): Account? = tokens[token]

    fun byEmail(email: String): Account? = accounts[email.lowercase()]

    /** Gives [account] a new OAuth token. */
    fun signIn(account: Account): String = UUID.randomUUID().toString().also { tokens[it] = account }

    /**
     * Runs after every property above is set, so the routes see the loaded countries, the key pair
     * and the maps.
     */
    init {
        sessionAndSignIn()
        profile()
        addresses()
        cards()
        servicesThatCantBeHad()
    }

    private fun sessionAndSignIn() {
        // Both paths answer alike; oauthToken is null unless the bearer header names a token this
        // server gave, as Call.token checks.
        for (path in listOf("/api/session", "/zgw/session")) server.route("GET", path) { call ->
            server.ok(mapOf("data" to mapOf("csrfToken" to UUID.randomUUID().toString(),
                "oauthToken" to call.token()?.let { oauth(it) }, "user" to mapOf("serverUTC" to Instant.now().toString()))))
                // The session id that the app keeps and sends back: a guest's own cart.
                .setHeader("X-FLAPI-SESSION-ID", call.request.getHeader("X-FLAPI-SESSION-ID") ?: UUID.randomUUID().toString())
        }
        server.route("POST", "/api/users") { call ->
            val email = email(call, "uid")
            if (byEmail(email) != null) refuse(400, "An account with $email already exists. Sign in with it.", 13008)
            // The account is stored only at the put below, after the password, names and email
            // pass, so a refusal before it leaves no account behind; a new account is not
            // activated.
            val account = Account(nextId("C"), email, checkedPassword(required(call, "password", "Password")))
            account.update(call, required(call, "firstName", "First name"), required(call, "lastName", "Last name"))
            account.vipNumber = call.string("vipNumber")
            server.loyalty.takeUserUpdate(account, call.body)
            accounts[email.lowercase()] = account
            mailActivation(account)
            server.ok(null, 201)
        }
        server.route("POST", "/api/activation") { call ->
            val email = call.string("email") ?: refuse(400, "The activation link names no account.", 42001)
            val account = byEmail(email) ?: refuse(400, "Cannot find user with uid $email", 13001)
            // An activated account answers "userActivated" whatever token it gets; otherwise the
            // token must equal the latest code, since each mailActivation replaces it and older
            // links then fail with 13100.
            val status = when {
                account.activated -> "userActivated"
                call.string("activationToken") != account.activationCode ->
                    refuse(400, "This activation link is not the latest one we sent to $email.", 13100)
                else -> "Success".also { account.activated = true }
            }
            server.ok(mapOf("activationStatus" to status, "userId" to account.email, "firstName" to account.firstName,
                "lastName" to account.lastName, "birthday" to account.birthday, "ssoComplete" to true))
        }
        server.route("POST", "/api/users/activation/resend-code") { call ->
            val email = call.string("email") ?: refuse(400, "Email is required.", 42001)
            val account = byEmail(email) ?: refuse(400, "Cannot find user with uid $email", 13001)
            // Resend works only for accounts not yet activated, and sends a fresh code that
            // replaces the old one.
            if (account.activated) refuse(400, "The account $email is already activated: sign in with it.", 13002)
            mailActivation(account)
            server.ok(null)
        }
        server.route("POST", "/api/auth") { call ->
            val account = call.string("uid")?.let { byEmail(it) }
            // Unknown email and wrong password get the same refusal; the password is compared as
            // stored, in plain text.
            if (account == null || account.password != call.string("password")) refuse(400, "Wrong email or password.", 42001)
            // Checked after the password, so 42013 only reaches a caller who knew the password.
            if (!account.activated) refuse(400, "Account not activated: open the link we sent to ${account.email}.", 42013)
            // Each sign-in adds a new token; earlier tokens of the account stay valid.
            server.ok(mapOf("ssoComplete" to true, "cartMerged" to server.carts.merge(call, account), "loyaltyStatus" to account.loyaltyStatus,
                "oauthToken" to oauth(signIn(account))))
        }
        server.route("POST", "/api/logout") { call ->
            val account = call.account
            // Removes only the presented token; logout never refuses, and answers an empty id when
            // there was no valid token.
            call.token()?.let { tokens.remove(it) }
            server.ok(mapOf("id" to (account?.id ?: ""), "sessionDirty" to false))
        }
        server.route("POST", "/api/forgottenpasswordtokens") { call ->
            val email = required(call, "uid", "Email")
            val account = byEmail(email) ?: refuse(400, "There is no account for $email.", 13001)
            // Each request replaces the token, so only the latest reset link works.
            account.resetToken = code(16)
            server.log("password reset mail to ${account.email}: token ${account.resetToken}, link " +
                "pelvarel://reset-password.html?token=${account.resetToken}&userId=${URLEncoder.encode(account.email, "UTF-8")}")
            server.ok(null)
        }
        server.route("POST", "/api/forgottenpasswordtokens/auto-login") { call ->
            val account = call.string("userId")?.let { byEmail(it) }
            // The null check matters: with no stored token and no token sent, the comparison alone
            // would see null equal to null and let the request in.
            if (account == null || account.resetToken == null || account.resetToken != call.string("token")) {
                refuse(400, "This password reset link is no longer valid: ask for a new one.", 13029)
            }
            // A valid reset link also activates the account; resetToken is kept so change-password
            // accepts it as the old password.
            account.activated = true
            server.ok(mapOf("success" to true, "type" to "success", "cartMerged" to server.carts.merge(call, account), "oauthToken" to oauth(signIn(account))))
        }
    }

    private fun profile() {
        server.route("GET", "/api/users/account-info") { call ->
            val account = signedIn(call)
            // Null loyalty fields are dropped first, because on the right of + they would replace
            // the user field of the same key with null.
            server.ok(user(account) + server.loyalty.loyaltyFields(account).filterValues { it != null })
        }
        server.route("PUT", "/api/users") { call ->
            val account = signedIn(call)
            // A name key sent without a string value is refused; a name left out keeps its old
            // value at the update below.
            for ((field, name) in listOf("firstName" to "First name", "lastName" to "Last name")) {
                if (call.body.containsKey(field) && call.string(field) == null) refuse(400, "$name can't be empty.", 42001)
            }
            server.loyalty.takeUserUpdate(account, call.body)
            account.update(call, call.string("firstName") ?: account.firstName, call.string("lastName") ?: account.lastName)
            server.ok(null)
        }
        server.route("PUT", "/api/users/change-login") { call ->
            val account = signedIn(call)
            // Changing the login needs the current password, even for a signed-in user.
            if (call.string("currentPassword") != account.password) refuse(400, "The current password is wrong.", 42011)
            val email = email(call, "newLogin")
            if (byEmail(email) != null) refuse(400, "An account with $email already exists.", 13008)
            // The old key is removed before the email changes, since the map is keyed by email and
            // would otherwise keep a stale entry.
            accounts.remove(account.email.lowercase())
            account.email = email
            accounts[email.lowercase()] = account
            // Signed in again with the new email, as the app asks of the user.
            tokens.values.removeIf { it === account }
            server.ok(null)
        }
        server.route("PUT", "/api/users/change-password") { call ->
            val account = signedIn(call)
            // The reset token that auto-login kept also passes as the old password.
            val old = call.string("old")
            // A reset token that signed the user in (auto-login) stands for the forgotten password.
            if (old == null || (old != account.password && old != account.resetToken)) refuse(400, "The current password is wrong.", 42011)
            // Clearing resetToken makes the reset link useless afterwards, both here and at
            // auto-login.
            account.password = checkedPassword(required(call, "new", "New password"))
            account.resetToken = null
            server.ok(null)
        }
    }

    private fun addresses() {
        server.route("GET", "/api/countries") { _ ->
            server.ok(mapOf("countries" to countries.map { CountryWS(it.isocode, it.name) }))
        }
        server.route("GET", "/api/countries/{isocode}/regions") { call ->
            val country = countries.firstOrNull { it.isocode == call.param("isocode") } ?: refuse(404, "No country ${call.param("isocode")}.", 42001)
            server.ok(mapOf("regions" to country.regions.map { it.ws }))
        }
        server.route("GET", "/api/users/addresses") { call -> server.ok(addressBook(signedIn(call))) }
        server.route("POST", "/api/users/addresses") { call ->
            val account = signedIn(call)
            // The id is set only after checkedAddress passes; the first address becomes both
            // defaults, since both are still null then.
            val address = checkedAddress(call).apply { id = nextId("A") }
            account.addresses += address
            if (address.setAsDefaultShipping == true || account.defaultShipping == null) account.defaultShipping = address.id
            if (address.setAsDefaultBilling == true || account.defaultBilling == null) account.defaultBilling = address.id
            server.ok(flagged(account, address))
        }
        server.route("PUT", "/api/users/addresses/{id}") { call ->
            val account = signedIn(call)
            // Replaces the whole stored address under the same id, so fields missing from the body
            // are lost.
            val index = account.addresses.indexOfFirst { it.id == call.param("id") }
            if (index < 0) refuse(404, "No address ${call.param("id")} in your address book.", 42001)
            val address = checkedAddress(call).apply { id = call.param("id") }
            account.addresses[index] = address
            // A default is moved to another address, never just dropped.
            if (address.setAsDefaultShipping == true) account.defaultShipping = address.id
            if (address.setAsDefaultBilling == true) account.defaultBilling = address.id
            server.ok(null)
        }
        server.route("DELETE", "/api/users/addresses/{id}") { call ->
            val account = signedIn(call)
            // A removed default moves to the first address left, or becomes null when the book is
            // empty.
            if (!account.addresses.removeIf { it.id == call.param("id") }) refuse(404, "No address ${call.param("id")} in your address book.", 42001)
            if (account.defaultShipping == call.param("id")) account.defaultShipping = account.addresses.firstOrNull()?.id
            if (account.defaultBilling == call.param("id")) account.defaultBilling = account.addresses.firstOrNull()?.id
            server.ok(null)
        }
        // Always accepted, with the checked address as the one suggestion; names are not required
        // here, but region and postal code are still checked.
        server.route("POST", "/api/users/addresses/verification") { call ->
            server.ok(mapOf("decision" to "Accepted", "residential" to true, "recordType" to "S",
                "suggestedAddresses" to listOf(checkedAddress(call, named = false))))
        }
        // The address search of the European form: the address as typed is the one candidate.
        server.route("POST", "/api/loqate/validate") { call ->
            val id = nextId("L")
            // Body fields are kept as sent; formattedAddress joins the present fields, so line1 "1
            // Main St", town "Montreal" and no line2 or postal code give "1 Main St, Montreal".
            val found = call.body + mapOf("id" to id, "formattedAddress" to
                listOf("line1", "line2", "postalCode", "town").mapNotNull { call.string(it) }.joinToString(", "))
            // Entries stay for the life of the server; retrieve answers from here by the id given.
            foundAddresses[id] = found
            server.ok(listOf(found))
        }
        server.route("POST", "/api/loqate/retrieve") { call ->
            server.ok(foundAddresses[call.string("id")] ?: refuse(404, "No address ${call.string("id")} was found before.", 42001))
        }
    }

    private fun cards() {
        server.route("GET", "/api/payment/key") { _ ->
            val key = paymentKeys.public as RSAPublicKey
            // Hex exponent and hex modulus joined by "|"; with the usual RSA exponent 65537 the
            // text starts "10001|".
            server.ok(mapOf("pKey" to "${key.publicExponent.toString(16)}|${key.modulus.toString(16)}"))
        }
        server.route("GET", "/api/payment/methods") { _ -> server.ok(server.data("payment-methods.json")) }
        server.route("POST", "/paygate/cct") { call ->
            val token = UUID.randomUUID().toString()
            // Needs no sign-in; the card is kept by token in typedCards, which is public for other
            // parts of the server.
            typedCards[token] = decryptedCard(call)
            server.ok(mapOf("token" to token))
        }
        for (path in listOf("/api/users/payments-details-by-id", "/api/users/payments-details-by-id/3ds")) server.route("POST", path) { call ->
            val account = signedIn(call)
            val card = decryptedCard(call)
            // The new card is default when flagged or when it is the first card; a new default
            // clears the others, so at most one card is default.
            card.isDefault = call.body["defaultPayment"] == true || account.cards.isEmpty()
            if (card.isDefault) account.cards.forEach { it.isDefault = false }
            account.cards += card
            server.ok(payment(card))
        }
        // Always refuses, since no card is ever kept waiting for a 3-D Secure check.
        server.route("POST", "/api/user/completeAddCard") { _ -> refuse(400, "No card is waiting for a 3-D Secure check.", 12005) }
        server.route("GET", "/api/users/paymentdetails") { call ->
            val account = signedIn(call)
            server.ok(mapOf("payments" to account.cards.map { payment(it) },
                "defaultBillingAddress" to account.addresses.firstOrNull { it.id == account.defaultBilling }))
        }
        server.route("PUT", "/api/users/paymentdetails/{id}") { call ->
            val card = card(call)
            // defaultPayment true makes this card the only default; false or absent leaves the
            // defaults as they were.
            if (call.body["defaultPayment"] == true) signedIn(call).cards.forEach { it.isDefault = it === card }
            card.modified = Date()
            server.ok(mapOf("status" to "complete"))
        }
        server.route("DELETE", "/api/users/paymentdetails/{id}") { call ->
            val account = signedIn(call)
            val card = card(call)
            account.cards.remove(card)
            // Deleting the default card makes the first remaining card default, if any is left.
            if (card.isDefault) account.cards.firstOrNull()?.isDefault = true
            server.ok(mapOf("status" to "complete"))
        }
    }

    private fun servicesThatCantBeHad() {
        // 90106 (factor not accepted) makes the app ask for a new access token, which is refused with a message it shows.
        server.route("POST", "/api/mfa-core/v1/send-challenge") { _ -> refuse(503, "Push verification can't be had here.", 90106) }
        // Always refused with the general 10000 code.
        server.route("GET", "/api/mfa-core/v1/access-token/{customerId}") { _ -> refuse(503, "Push verification can't be had here.", 10000) }
        // Without it the app opens its web pages without handing the sign-in over.
        server.route("GET", "/api/ctLoginUrl") { _ -> refuse(503, "The web sign-in can't be had here.", 25505) }
    }

    /** The token of the request's bearer, when the server gave it. */
    private fun Call.token(): String? = request.getHeader("Authorization")?.removePrefix("Bearer ")?.takeIf { tokens.containsKey(it) }

    /**
     * Answers 401 with code 43004 and type InvalidTokenError when the request carries no known
     * token.
     */
    private fun signedIn(call: Call): Account = call.account ?: refuse(401, "Sign in first: no valid OAuthToken.", 43004, "InvalidTokenError")

    // The token lasts as long as the server: no refresh time, so the app never asks for a fresh one.
    private fun oauth(token: String) = mapOf("access_token" to token, "refresh_token" to token, "token_type" to "bearer",
        "scope" to "standard", "timestamp" to System.currentTimeMillis(), "loggedIn" to true)

    /**
     * The value is trimmed before being returned; a field that is absent or not a string is
     * refused with 42001.
     */
    private fun required(call: Call, field: String, name: String): String = call.string(field)?.trim() ?: refuse(400, "$name is required.", 42001)

    private fun email(call: Call, field: String): String = required(call, field, "Email").also {
        if (!it.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) refuse(400, "$it is not an email address.", 42001)
    }

    /**
     * "abcdefg1" passes with 8 characters, a letter and a digit; "abcdefgh" is refused for having
     * no digit.
     */
    private fun checkedPassword(password: String): String =
        password.takeIf { it.length >= 8 && it.any(Char::isDigit) && it.any(Char::isLetter) }
            ?: refuse(400, "Password is too weak: use at least 8 characters with letters and digits.", 11001)

    private fun code(length: Int) = (1..length).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")

    private fun nextId(prefix: String) = "$prefix${++lastId}"

    /** Writes the activation mail, with a new code, to the log. */
    private fun mailActivation(account: Account) {
        // Each mail replaces the code, so an earlier activation link stops working.
        account.activationCode = code(8)
        server.log("activation mail to ${account.email}: code ${account.activationCode}, link " +
            "pelvarel://user-activation.html?token=${account.activationCode}&userId=${URLEncoder.encode(account.email, "UTF-8")}")
    }

    /** Takes the profile fields that the request carries (sign-up and every profile update send some). */
    private fun Account.update(call: Call, first: String?, last: String?) {
        // Names are trimmed; a null name clears the stored one, though sign-up always passes both.
        firstName = first?.trim()
        lastName = last?.trim()
        // These fields change only when sent, so a partial update keeps the rest.
        call.string("birthday")?.let { birthday = it }
        call.string("phoneNumber")?.let { phoneNumber = it }
        call.string("postalCode")?.let { postalCode = it }
        call.string("gender")?.let { gender = it }
        ((call.body["country"] as? Map<*, *>)?.get("isocode") as? String)?.let { country = it }
        // Only Boolean values count, so a string "true" for optIn is ignored, and keys other than
        // the four below are skipped.
        for ((field, value) in call.body) {
            if (value !is Boolean) continue
            when (field) {
                "optIn" -> optIn = value
                "bannerEmailOptIn" -> bannerEmailOptIn = value
                "loyaltyFlxEmailOptIn" -> loyaltyFlxEmailOptIn = value
                "loyaltyStatus" -> loyaltyStatus = value
            }
        }
        call.string("flxTcVersion")?.let { flxTcVersion = it }
    }

    /**
     * The id fills all three customer id keys; country is looked up in the data and comes out null
     * when its isocode is not there.
     */
    private fun user(account: Account) = mapOf("customerID" to account.id, "customerNumber" to account.id, "userId" to account.email,
        "cCoreCustomerId" to account.id, "emailAddress" to account.email, "firstName" to account.firstName, "lastName" to account.lastName,
        "birthday" to account.birthday, "phoneNumber" to account.phoneNumber, "postalCode" to account.postalCode, "gender" to account.gender,
        "country" to countries.firstOrNull { it.isocode == account.country }?.let { CountryWS(it.isocode, it.name) },
        "optIn" to account.optIn, "bannerEmailOptIn" to account.bannerEmailOptIn, "loyaltyStatus" to account.loyaltyStatus,
        "loyaltyFlxEmailOptIn" to account.loyaltyFlxEmailOptIn, "flxTcVersion" to account.flxTcVersion, "vipNumber" to account.vipNumber,
        "defaultShippingAddress" to account.addresses.firstOrNull { it.id == account.defaultShipping },
        "defaultBillingAddress" to account.addresses.firstOrNull { it.id == account.defaultBilling })

    /**
     * Each address comes through flagged, so its flags match the defaults stored on the account.
     */
    private fun addressBook(account: Account) = mapOf("additionalAddress" to account.addresses.map { flagged(account, it) },
        "defaultShippingAddress" to account.addresses.firstOrNull { it.id == account.defaultShipping },
        "defaultBillingAddress" to account.addresses.firstOrNull { it.id == account.defaultBilling }, "emailAddress" to account.email)

    /**
     * Changes the stored address in place and returns it, so the flags kept in the book are
     * updated too.
     */
    private fun flagged(account: Account, address: AddressWS) = address.apply {
        setAsDefaultShipping = id == account.defaultShipping
        setAsDefaultBilling = id == account.defaultBilling
    }

    /**
     * The request's address as the server keeps it (a [named] one for the address book): required
     * fields there, the country and region
     * of the data, lines and town trimmed and upper-cased, the postal code in its country's form.
     * A postal code that doesn't fit the region is refused.
     */
    private fun checkedAddress(call: Call, named: Boolean = true): AddressWS {
        // The body is read whole into an AddressWS; the required checks below read the raw fields
        // of the same body.
        val address = server.moshi.adapter(AddressWS::class.java).fromJson(call.text) ?: refuse(400, "An address is required.", 42001)
        if (named) {
            required(call, "firstName", "First name")
            required(call, "lastName", "Last name")
        }
        required(call, "line1", "Address")
        required(call, "town", "City")
        // An absent or unknown country falls back to the first country of the data.
        val country = countries.firstOrNull { it.isocode == address.country?.isocode } ?: countries.first()
        // Only regions of that country are searched, matched by full or short isocode, so a region
        // of another country is refused.
        val region = country.regions.firstOrNull { it.ws.isocode == address.region?.isocode || it.ws.isocodeShort == address.region?.isocodeShort }
            ?: refuse(400, "Choose a state or province of ${country.name}.", 42001)
        // Upper-cased, with whitespace runs cut to one space: "h2x   1y4" becomes "H2X 1Y4".
        val postalCode = required(call, "postalCode", "Postal code").uppercase().replace(Regex("\\s+"), " ")
        if (!postalCode.matches(country.postalCodeFormat)) refuse(400, "$postalCode is not a postal code of ${country.name}.", 42001)
        // Each entry is a range "lo-hi" or a single prefix; the postal code's first lo-length
        // characters must fall in it by string order: "12345" fits "100-149" because "123" lies
        // between "100" and "149", and "T2P 1J9" fits "T".
        if (region.postalCodePrefixes.none { prefixes -> prefixes.split("-").let { postalCode.take(it[0].length) in it.first()..it.last() } }) {
            refuse(400, "The postal code $postalCode is not in ${region.ws.name}.", 11010)
        }
        // Blank text becomes null, so an empty line2 is left out of formattedAddress.
        fun clean(text: String?) = text?.trim()?.replace(Regex("\\s+"), " ")?.uppercase()?.takeIf { it.isNotEmpty() }
        return address.apply {
            this.country = CountryWS(country.isocode, country.name)
            this.region = region.ws
            line1 = clean(line1)
            line2 = clean(line2)
            town = clean(town)
            // Reformatted after the format check: US digits "123456789" give "12345-6789", and
            // Canadian "H2X1Y4" gives "H2X 1Y4".
            this.postalCode = when (country.isocode) {
                "US" -> postalCode.filter(Char::isDigit).let { if (it.length == 9) "${it.take(5)}-${it.drop(5)}" else it }
                "CA" -> postalCode.replace(" ", "").let { "${it.take(3)} ${it.drop(3)}" }
                else -> postalCode
            }
            // Joins the present lines, the town, and region short code with postal code, as in "1
            // MAIN ST, MONTREAL, QC H2X 1Y4".
            formattedAddress = listOfNotNull(line1, line2, town, "${region.ws.isocodeShort} ${this.postalCode}").joinToString(", ")
        }
    }

    /** The signed-in user's card that the request's path names. */
    private fun card(call: Call): Card =
        signedIn(call).cards.firstOrNull { it.id == call.param("id") } ?: refuse(404, "No card ${call.param("id")} in your wallet.", 42001)

    /** The card whose fields the app's ClientSideEncrypter encrypted with the payment key; the number itself is not kept. */
    private fun decryptedCard(call: Call): Card {
        // Non-digits are dropped from the number; month "7" becomes "07", and year "27" becomes
        // "2027".
        val number = decrypted(call, "encryptedCardNumber", "number").filter(Char::isDigit)
        val month = decrypted(call, "encryptedExpiryMonth", "expiryMonth").padStart(2, '0')
        val year = decrypted(call, "encryptedExpiryYear", "expiryYear").let { if (it.length == 2) "20$it" else it }
        // The security code is optional, but one that is sent must be 3 or 4 digits.
        if (call.body["encryptedSecurityCode"] != null && !decrypted(call, "encryptedSecurityCode", "cvc").matches(Regex("[0-9]{3,4}"))) {
            refuse(400, "The security code is not valid.", 12003)
        }
        // Luhn sum: from the right, every second digit is doubled and a two-digit result adds its
        // digits (8 gives 16, then 7); 4111111111111111 sums to 30, which is valid.
        val luhn = number.reversed().mapIndexed { index, digit -> (digit - '0').let { if (index % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum()
        if (number.length !in 12..19 || luhn % 10 != 0) refuse(400, "The card number is not valid.", 12003)
        // A non-numeric value or a month outside 1 to 12 throws inside runCatching and is refused.
        val expiry = runCatching { YearMonth.of(year.toInt(), month.toInt()) }.getOrNull() ?: refuse(400, "The expiry date is not valid.", 12003)
        // A card is still accepted during its expiry month, since only earlier months compare
        // lower.
        if (expiry < YearMonth.now()) refuse(400, "The card has expired.", 12004)
        // Order matters: a leading 4 is always Visa; the 4-digit range compares strings of equal
        // length, so "2221".."2720" covers those numbers exactly.
        val type = when {
            number.startsWith("4") -> "visa"
            number.take(2) in "51".."55" || number.take(4) in "2221".."2720" -> "master"
            number.take(2) == "34" || number.take(2) == "37" -> "amex"
            number.startsWith("6011") || number.startsWith("65") -> "discover"
            else -> refuse(400, "This card type is not accepted.", 12003)
        }
        // Only the last four digits are kept; the full number is dropped here.
        return Card(nextId("P"), type, number.takeLast(4), month, year)
    }

    /** One field that the app encrypted: base64(RSA(AES key)) "$" base64(nonce + AES/GCM text) of {"[name]": value, ...}. */
    private fun decrypted(call: Call, field: String, name: String): String {
        val value = call.string(field) ?: refuse(400, "The card's $name is missing.", 12003)
        // The key pair is made anew at each server start, so fields encrypted with an older key
        // fail here.
        return decrypt(value, name) ?: refuse(400, "The card's $name could not be read: fetch the payment key again.", 12003)
    }

    /** The [name] value of one card field that the app encrypted with the payment key, or null when it can't be read. */
    fun decrypt(value: String?, name: String): String? = runCatching {
        // Text after a second "$" is ignored, and a null or missing part throws; every failure,
        // including wrong key, bad Base64 or a changed text, gives null through runCatching.
        val (key, text) = value!!.split("$").map { Base64.getDecoder().decode(it) }
        // RSA recovers the AES key, whose length sets AES-128 or AES-256.
        val aesKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, paymentKeys.private) }.doFinal(key)
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are the GCM nonce and the tag is 128 bits, so the JSON text starts at
        // byte 12.
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, text, 0, 12))
        (server.moshi.adapter(Any::class.java).fromJson(String(aes.doFinal(text, 12, text.size - 12))) as Map<*, *>)[name] as? String
    }.getOrNull()

    /**
     * Shows twelve stars and the last four digits; cardType's name is null for a type outside the
     * four in the map.
     */
    private fun payment(card: Card) = mapOf("id" to card.id,
        "cardType" to mapOf("code" to card.type, "name" to mapOf("visa" to "Visa", "master" to "Mastercard", "amex" to "American Express",
            "discover" to "Discover")[card.type]),
        "cardNumber" to "************${card.lastFour}", "expiryMonth" to card.expiryMonth, "expiryYear" to card.expiryYear,
        "defaultPayment" to card.isDefault, "modifiedDate" to SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.US).format(card.modified))

    /**
     * postalCodeFormat is matched against the normalized code before any reformatting.
     */
    private class Country(val isocode: String, val name: String, val postalCodeFormat: Regex, val regions: List<Region>)

    /** A region of the data, with the postal code prefixes ("100-149", "T") that belong to it. */
    private class Region(val ws: RegionWS, val postalCodePrefixes: List<String>)
}

/** A stored user. */
class Account(val id: String, var email: String, var password: String) {
    var firstName: String? = null
    var lastName: String? = null
    /**
     * The routes keep at most one card with isDefault set.
     */
    val cards = mutableListOf<Card>()
    var birthday: String? = null
    var phoneNumber: String? = null
    var postalCode: String? = null
    var gender: String? = null
    /** The isocode of the country the user chose at sign-up. */
    var country: String? = null
    var optIn: Boolean? = null
    var bannerEmailOptIn: Boolean? = null
    var loyaltyStatus: Boolean? = null
    var loyaltyFlxEmailOptIn: Boolean? = null
    var flxTcVersion: String? = null
    var vipNumber: String? = null
    /**
     * Set by the activation route or by a valid password reset link; /api/auth refuses until then.
     */
    var activated = false
    /** The code of the last activation mail. */
    var activationCode: String? = null
    /** The token of the last password reset mail, until the password is changed. */
    var resetToken: String? = null
    /**
     * Order matters: the first address becomes the default when a default address is deleted.
     */
    val addresses = mutableListOf<AddressWS>()
    /**
     * Holds an address id from addresses, or null when the book is empty.
     */
    var defaultShipping: String? = null
    var defaultBilling: String? = null
}

/** A payment card as the server keeps it; the number itself is never kept. */
class Card(val id: String, var type: String, var lastFour: String, var expiryMonth: String, var expiryYear: String) {
    /**
     * False for cards stored by paygate/cct; the wallet routes set it.
     */
    var isDefault = false
    /**
     * The creation time, renewed by each PUT on the card.
     */
    var modified = Date()
}

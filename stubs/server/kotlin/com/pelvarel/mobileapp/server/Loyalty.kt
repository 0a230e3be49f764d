package com.pelvarel.mobileapp.server

import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.decodeBase64
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The shop server's loyalty side: FLX membership and its XPoints, VIP membership with its in-store
 * number and offers, the release calendar with its draws and each account's entries
 * (reservations, head starts), the catalogue request, and Klarna's learn-more page, which can't be
 * had (a plain page of this server stands in). The rules are data/loyalty.json: XPoints are
 * pointsPerDollar for each whole dollar of the account's orders placed since it joined FLX, less
 * what head starts cost; the tier follows those lifetime points. The releases are
 * data/releases.json: products of products.json launching a number of days from today (some
 * upcoming, some past); a draw takes entries until the day before its launch, then each entry whose
 * size is in stock wins. Each signed-in account holds a ticket (a reservation id) for each draw,
 * which entering (POST, or PATCH on the ticket) fills with a size. VIP offers are
 * data/vip-offers.json.
 */
class Loyalty(private val server: ShopServer) {

    /** An account's FLX and VIP membership. */
    class Member {
        var flxNumber: String? = null
        var crowdTwistId: String? = null
        var joined: Date? = null
        var phoneNumber: String? = null
        var postalCode: String? = null
        var tcVersion: String? = null
        var emailOptIn: Boolean? = null
        var pointsSpent = 0
        var vipNumber: String? = null
        var vipSince: Date? = null
    }

    /** A product of the catalogue launching at [launch]; with [draw], entries are taken until the day before. */
    class Release(val product: Product, val launch: Date, val draw: Boolean, val style: String?) {
        val eventId get() = "L" + product.sku
        val entriesEnd = Date(launch.time - DAY)
    }

    /**
     * An account's entry in a release's draw, for one size (`us`, `uk`, `eu`, `selectedRegion`)
     * and its stores. Its id is the account's ticket for that draw, which the calendar hands out
     * before the account enters.
     */
    class Reservation(val id: String, val account: Account, val release: Release, var size: Map<String, Any?>, var storeIds: List<String>) {
        var headStartsRedeemed = 0
        var confirmed = false
        var declined = false
    }

    /** A catalogue request: the name and address that the form sent. */
    class CatalogueRequest(val account: Account?, val fields: Map<String, Any?>)

    private val members = mutableMapOf<String, Member>()
    private val reservations = mutableListOf<Reservation>()
    val catalogueRequests = mutableListOf<CatalogueRequest>()
    private var numbers = 0

    @Suppress("UNCHECKED_CAST")
    private val rules = server.data("loyalty.json") as Map<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private val tiers = (rules["tiers"] as List<Map<String, Any?>>).map { it["title"] as String to (it["from"] as Number).toInt() }

    @Suppress("UNCHECKED_CAST")
    private val headStartsByTier = (rules["headStartsByTier"] as Map<String, Number>).mapValues { it.value.toInt() }

    @Suppress("UNCHECKED_CAST")
    private val offers = server.data("vip-offers.json") as List<Map<String, Any?>>

    /** The releases of data/releases.json, dated from today at 10:00 GMT. */
    @Suppress("UNCHECKED_CAST")
    val releases: List<Release> = (server.data("releases.json") as List<Map<String, Any?>>).mapNotNull { r ->
        val launch = Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply {
            set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, (r["launchInDays"] as Number).toInt())
        }.time
        server.catalogue.product(r["sku"] as String)?.let { Release(it, launch, r["draw"] == true, r["style"] as String?) }
    }

    private fun rule(name: String) = (rules[name] as Number).toInt()

    fun member(account: Account): Member = members.getOrPut(account.id) { Member() }

    /** XPoints earned: pointsPerDollar for each whole dollar of each order placed since joining FLX. */
    fun lifetimePoints(account: Account): Int {
        val joined = member(account).joined ?: return 0
        return server.carts.ordersOf(account).filter { !it.placed.before(joined) }.sumOf { it.total.toInt() } * rule("pointsPerDollar")
    }

    /** XPoints that can still be spent. */
    fun points(account: Account) = lifetimePoints(account) - member(account).pointsSpent

    fun tier(account: Account) = tiers.last { lifetimePoints(account) >= it.second }.first

    /**
     * The loyalty fields of the account-info answer (UserWS): FLX member or not, member number,
     * points, tier; VIP or not, VIP number, level and spend. The account side puts them beside the
     * profile fields it keeps.
     */
    fun loyaltyFields(account: Account): Map<String, Any?> {
        val member = member(account)
        val flx = member.joined != null
        val fields = mapOf(
            "loyaltyStatus" to flx,
            "flxNumber" to member.flxNumber,
            "crowdTwistId" to member.crowdTwistId,
            "points" to if (flx) points(account).toString() else null,
            "tier" to if (flx) tier(account) else null,
            "flxTcVersion" to member.tcVersion,
            "loyaltyFlxEmailOptIn" to member.emailOptIn,
            "vipUser" to (member.vipSince != null),
            "vipNumber" to member.vipNumber,
        )
        val since = member.vipSince ?: return fields
        val spent = server.carts.ordersOf(account).filter { !it.placed.before(since) }.sumOf { it.total }
        val platinum = rule("platinumSpend").toDouble()
        return fields + mapOf(
            "loyaltyLevel" to if (spent >= platinum) rules["platinumLevel"] else rules["vipLevel"],
            "dollarsSpent" to price(spent),
            "dollarsNeedToSpend" to price(maxOf(0.0, platinum - spent)),
            "loyaltyMinThreshold" to price(0.0),
            "loyaltyTargetThreshold" to price(platinum),
            "loyaltyExpiryDate" to SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(since.time + 365 * DAY)),
        )
    }

    /**
     * The loyalty part of a PUT api/vN/users: with `loyaltyStatus` true the account joins FLX (the
     * join form's phone number and zip code, or a VIP member's merge, which also sends the name).
     * Bodies without it (name, phone... changes) are left to the account side.
     */
    fun takeUserUpdate(account: Account, body: Map<String, Any?>) {
        if (body["loyaltyStatus"] != true) return
        val member = member(account)
        if (member.joined != null) return
        val phone = body["phoneNumber"]?.toString().orEmpty().filter(Char::isDigit)
        val postalCode = body["postalCode"]?.toString().orEmpty().trim()
        if (phone.length != 10) refuse(400, "Enter your 10-digit phone number to join FLX", 400)
        if (postalCode.isEmpty()) refuse(400, "Enter your zip code to join FLX", 400)
        if (members.values.any { it !== member && it.joined != null && it.phoneNumber == phone }) refuse(400, "Phone number already in use", 400)
        (body["firstName"] as? String)?.let { account.firstName = it }
        (body["lastName"] as? String)?.let { account.lastName = it }
        member.apply {
            joined = Date()
            flxNumber = "%010d".format(4200000000L + ++numbers)
            crowdTwistId = "ct-$numbers"
            phoneNumber = phone
            this.postalCode = postalCode
            tcVersion = body["flxTcVersion"]?.toString()
            emailOptIn = body["loyaltyFlxEmailOptIn"] as? Boolean
        }
    }

    private fun signedIn(call: Call): Account =
        call.account ?: refuse(401, "User is unauthenticated: sign in first", 43004, "InvalidTokenError")

    private fun flxMember(call: Call): Account = signedIn(call).also {
        if (member(it).joined == null) refuse(400, "Not an FLX member: join FLX first", 400)
    }

    private fun price(value: Double) =
        mapOf("currencyIso" to "USD", "formattedValue" to money(value), "priceType" to "US", "value" to value)

    private fun gmt(date: Date) = SimpleDateFormat("MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)

    /** An address of this server, for the answers that hand the app a link. */
    private fun link(call: Call, path: String) = call.request.requestUrl!!.newBuilder().encodedPath(path).query(null).build().toString()

    private fun loyaltyInfo(account: Account): Map<String, Any?> {
        val lifetime = lifetimePoints(account)
        val current = tiers.indexOfLast { lifetime >= it.second }
        val next = tiers.getOrNull(current + 1)
        return mapOf(
            "points" to points(account).toString(),
            "tier" to tiers[current].first,
            "tierInfo" to mapOf(
                "current_level" to mapOf("title" to tiers[current].first, "max_value" to next?.let { (it.second - 1).toString() }),
                "next_level" to next?.let { mapOf("title" to it.first, "min_value" to it.second.toString(), "max_value" to (tiers.getOrNull(current + 2)?.second?.minus(1) ?: it.second).toString()) },
                "score_needed_to_reach" to next?.let { it.second - lifetime },
            ),
            "lastUpdatedDate" to SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date()),
            "loyaltyLifetime" to lifetime.toString(),
            "membershipAge" to ((Date().time - member(account).joined!!.time) / DAY).toString(),
        )
    }

    /** A catalogue size ("09.0") as the draw's size systems give it: US 9, UK 8, EU 43. */
    private fun size(key: String): Map<String, Any?> {
        val us = key.toDouble()
        fun text(value: Double) = if (value % 1 == 0.0) value.toInt().toString() else value.toString()
        return mapOf("us" to text(us), "uk" to text(us - 1), "eu" to text(us + 34))
    }

    private fun release(id: String) = releases.firstOrNull { it.eventId == id || it.product.sku == id }

    private fun entryOf(account: Account?, release: Release) = reservations.firstOrNull { it.account === account && it.release === release }

    private fun ticket(release: Release, account: Account) = release.eventId + "-" + account.id

    /** An entry is in until the draw closes; then it wins when its size is in stock, and the winner confirms or declines. */
    private fun status(release: Release, entry: Reservation?): Pair<Int, String> {
        val open = Date().before(release.entriesEnd)
        return when {
            entry == null -> if (open) 1 to "Open" else 0 to "Closed"
            open -> 2 to "Submitted"
            entry.confirmed -> 9 to "Confirmed"
            entry.declined -> 8 to "Declined"
            release.product.sizes.any { size(it.key)["us"] == entry.size["us"] && it.value > 0 } -> 6 to "Awarded"
            else -> 3 to "Not selected"
        }
    }

    /** A release's draw as EventReservationInfoWS reads it, with [account]'s entry when it has one. */
    private fun reservationInfo(release: Release, account: Account?): Map<String, Any?> {
        val entry = entryOf(account, release)
        val (code, status) = status(release, entry)
        val fromTier = if (account != null && member(account).joined != null) headStartsByTier[tier(account)] ?: 0 else 0
        val product = release.product
        return mapOf(
            "productId" to release.eventId,
            "reservationId" to account?.let { ticket(release, it) },
            "status" to status,
            "statusCode" to code,
            "sizes" to product.sizes.keys.map { size(it) },
            "selectedSize" to entry?.size,
            "selectedStores" to entry?.storeIds?.map { id -> mapOf("id" to id, "storeNumber" to id) + storeFields(id) },
            "pickupStoreId" to entry?.storeIds?.firstOrNull(),
            "confirmBy" to gmt(Date(release.launch.time + DAY)),
            "prices" to mapOf("country" to "US", "price" to product.currentPrice),
            "pricesFormatted" to listOf(price(product.currentPrice)),
            "event" to mapOf(
                "eventId" to release.eventId,
                "reservationsStartAt" to gmt(Date(release.launch.time - 14 * DAY)),
                "reservationsEndAt" to gmt(release.entriesEnd),
                "assignmentStartsAt" to gmt(release.entriesEnd),
                "awardingStartsAt" to gmt(release.entriesEnd),
                "headStartsAllottedByTier" to headStartsByTier,
                "headStartsRedeemable" to rule("headStartsRedeemable"),
                "headStartXPointCost" to rule("headStartPoints"),
                "awardingAlgorithm" to rule("awardingAlgorithm"),
            ),
            "headStartsFromTier" to fromTier,
            "headStartsRedeemed" to (entry?.headStartsRedeemed ?: 0),
            "maxHeadStartsFromTier" to headStartsByTier.values.max(),
            "maxHeadStartsRedeemable" to rule("headStartsRedeemable"),
            "maxHeadStartsTotal" to headStartsByTier.values.max() + rule("headStartsRedeemable"),
            "firstName" to account?.firstName,
            "lastName" to account?.lastName,
            "flags" to mapOf("storeOnly" to false, "webOnly" to false, "visibility" to listOf("app")),
        )
    }

    /** The name and address of the catalogue's store [id], as the entry screen lists its stores. */
    private fun storeFields(id: String): Map<String, Any?> = server.catalogue.store(id)?.let { store ->
        mapOf("name" to store.name, "displayName" to store.name,
            "address" to mapOf("line1" to store.line1, "town" to store.town, "postalCode" to store.postalCode, "phone" to store.phone))
    }.orEmpty()

    /** A release as ReleaseCalendarProductWS reads it. */
    private fun calendarProduct(call: Call, release: Release): Map<String, Any?> {
        val product = release.product
        return mapOf(
            "id" to product.sku,
            "name" to product.name,
            "brandName" to product.brand,
            "brandImage" to link(call, "/releases/images/${product.brand.lowercase()}.png"),
            "image" to link(call, "/releases/images/${product.sku}.png"),
            "gender" to product.gender,
            "style" to release.style,
            "categoryName" to product.category,
            "price" to price(product.currentPrice)["formattedValue"],
            "skuLaunchDate" to gmt(release.launch),
            "pdpLink" to "/product/~/${product.sku}.html",
            "reservation" to if (release.draw) reservationInfo(release, call.account) else null,
        )
    }

    /** The release whose draw the signed-in account's ticket [id] is for. */
    private fun ticketed(call: Call, id: String): Release {
        val account = signedIn(call)
        return releases.firstOrNull { it.draw && ticket(it, account) == id } ?: refuse(404, "No such reservation", 404, "NotFoundError")
    }

    /** The signed-in account's entry [id]. */
    private fun entry(call: Call, id: String): Reservation =
        entryOf(call.account, ticketed(call, id)) ?: refuse(404, "This draw has not been entered", 404, "NotFoundError")

    /** The size that a reservation request chose, among the release's sizes. */
    @Suppress("UNCHECKED_CAST")
    private fun chosenSize(release: Release, attributes: Map<String, Any?>): Map<String, Any?> {
        val chosen = attributes["size"] as? Map<String, Any?> ?: refuse(400, "Choose a size", 400)
        val size = release.product.sizes.keys.map { size(it) }.firstOrNull { it["us"] == chosen["us"] } ?: refuse(400, "Choose a size of this release", 400)
        return size + ("selectedRegion" to (chosen["selectedRegion"] ?: "US"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun attributes(call: Call) = (call.body["data"] as? Map<String, Any?>)?.get("attributes") as? Map<String, Any?> ?: emptyMap()

    @Suppress("UNCHECKED_CAST")
    private fun storeIds(attributes: Map<String, Any?>) = (attributes["storeIds"] as? List<Any?>).orEmpty().map { it.toString() }

    init {
        // FLX

        server.route("GET", "/api/users/loyalty-info") { call -> server.ok(loyaltyInfo(flxMember(call))) }

        server.route("POST", "/api/potential-points") { call ->
            val price = (call.body["price"] as? Number)?.toDouble()
                ?: call.string("sku")?.let { server.catalogue.product(it)?.currentPrice }
                ?: refuse(400, "Unknown product", 400)
            val quantity = (call.body["quantity"] as? Number)?.toInt() ?: 1
            server.ok(mapOf("points" to ((price * quantity).toInt() * rule("pointsPerDollar")).toString()))
        }

        // VIP

        server.route("POST", "/api/users/vip") { call ->
            val member = member(signedIn(call))
            if (member.vipSince != null) refuse(400, "You are already a VIP member", 400)
            if (call.string("email") == null) refuse(400, "Enter your email address", 400)
            member.vipSince = Date()
            member.vipNumber = call.string("vipNumber")?.takeIf { it.length == 10 } ?: "%010d".format(7000000000L + ++numbers)
            server.ok(emptyMap<String, Any>())
        }

        server.route("PUT", "/api/users/vip") { call ->
            val account = signedIn(call)
            val number = call.string("vipNumber").orEmpty()
            if (number.length != 10 || !number.all(Char::isDigit)) refuse(400, "Enter the 10-digit VIP number from your card", 400)
            if (members.any { it.key != account.id && it.value.vipNumber == number }) refuse(400, "This VIP number is linked to another account", 400)
            member(account).apply {
                vipNumber = number
                if (vipSince == null) vipSince = Date()
            }
            server.ok(emptyMap<String, Any>())
        }

        server.route("GET", "/api/vipOffers") { call ->
            val member = member(signedIn(call))
            val mine = if (member.vipSince == null) emptyList() else offers.map { it + ("CustomerNumber" to member.vipNumber) }
            server.ok(mapOf("offersResponse" to mine))
        }

        // Releases and draws

        server.route("GET", "/api/release-calendar") { call ->
            val wanted = call.query("productId")?.let { release(it) }
            server.ok(mapOf("releaseCalendarProducts" to releases.filter { wanted == null || it === wanted }.map { calendarProduct(call, it) }))
        }

        server.route("GET", "/releases/images/{name}") { _ ->
            MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(PNG.decodeBase64()!!))
        }

        // The draws open now; every store takes entries for them.
        server.route("GET", "/api/releases/{storeID}") { call ->
            server.ok(releases.filter { it.draw && Date().before(it.entriesEnd) }.map { calendarProduct(call, it) })
        }

        server.route("GET", "/api/release-reservation/{releaseId}") { call ->
            val release = release(call.param("releaseId"))?.takeIf { it.draw } ?: refuse(404, "No draw for this release", 404, "NotFoundError")
            server.ok(reservationInfo(release, call.account))
        }

        server.route("POST", "/api/reservations") { call ->
            val account = signedIn(call)
            val attributes = attributes(call)
            val release = release(attributes["launchEventId"]?.toString().orEmpty())?.takeIf { it.draw }
                ?: refuse(404, "No draw for this release", 404, "NotFoundError")
            if (!Date().before(release.entriesEnd)) refuse(400, "Entries for this release are closed", 400)
            if (entryOf(account, release) != null) refuse(400, "You have already entered this draw", 400)
            reservations += Reservation(ticket(release, account), account, release, chosenSize(release, attributes), storeIds(attributes))
            server.ok(reservationInfo(release, account))
        }

        server.route("GET", "/api/reservations/{reservationId}") { call ->
            server.ok(reservationInfo(ticketed(call, call.param("reservationId")), call.account))
        }

        // Enters the draw on the ticket, or changes the entry, while the draw is open.
        server.route("PATCH", "/api/reservations/{reservationId}") { call ->
            val release = ticketed(call, call.param("reservationId"))
            val account = call.account!!
            if (!Date().before(release.entriesEnd)) refuse(400, "Entries for this release are closed", 400)
            val attributes = attributes(call)
            val entry = entryOf(account, release)
                ?: Reservation(ticket(release, account), account, release, chosenSize(release, attributes), storeIds(attributes)).also { reservations += it }
            if (attributes["size"] != null) entry.size = chosenSize(release, attributes)
            if (attributes["storeIds"] != null) entry.storeIds = storeIds(attributes)
            server.ok(reservationInfo(release, account))
        }

        server.route("PUT", "/api/reservations/{reservationId}/confirm") { call ->
            val entry = entry(call, call.param("reservationId"))
            if (status(entry.release, entry).first != 6) refuse(400, "Only a winning entry can be confirmed", 400)
            entry.confirmed = true
            server.ok(reservationInfo(entry.release, entry.account))
        }

        server.route("PUT", "/api/reservations/{reservationId}/decline") { call ->
            val entry = entry(call, call.param("reservationId"))
            if (status(entry.release, entry).first != 6) refuse(400, "Only a winning entry can be declined", 400)
            entry.declined = true
            server.ok(emptyMap<String, Any>())
        }

        // Head starts: each costs headStartPoints XPoints, up to headStartsRedeemable per entry, while the draw is open.
        server.route("PUT", "/api/reservations/{reservationId}/redeem") { call ->
            val entry = entry(call, call.param("reservationId"))
            val member = member(entry.account)
            @Suppress("UNCHECKED_CAST")
            val quantity = ((call.body["data"] as? Map<String, Any?>)?.get("quantity") as? Number)?.toInt() ?: 0
            val cost = quantity * rule("headStartPoints")
            when {
                member.joined == null -> refuse(400, "Join FLX to redeem head starts", 41020)
                status(entry.release, entry).first != 2 -> refuse(400, "Head starts can only be added while the draw is open", 41020)
                quantity < 1 || entry.headStartsRedeemed + quantity > rule("headStartsRedeemable") -> refuse(400, "No more head starts can be added to this entry", 41020)
                points(entry.account) < cost -> refuse(400, "Not enough XPoints for $quantity head start(s)", 41020)
            }
            member.pointsSpent += cost
            entry.headStartsRedeemed += quantity
            server.ok(reservationInfo(entry.release, entry.account))
        }

        // Catalogue request

        server.route("POST", "/api/users/catalog-signup") { call ->
            for (field in listOf("firstName", "lastName", "street", "city", "zipCode", "region", "country")) {
                if (call.string(field) == null) refuse(400, "Please fill in $field", 400)
            }
            catalogueRequests += CatalogueRequest(call.account, call.body)
            server.ok(emptyMap<String, Any>())
        }

        // Klarna's learn-more page can't be had: a plain page of this server with the instalments.

        server.route("POST", "/api/klarna/learn-more") { call ->
            val price = (call.body["price"] as? Number)?.toDouble() ?: 0.0
            server.ok(mapOf("url" to link(call, "/klarna/learn-more") + "?price=" + "%.2f".format(Locale.US, price)))
        }

        server.route("GET", "/klarna/learn-more") { call ->
            val quarter = (call.query("price")?.toDoubleOrNull() ?: 0.0) / 4
            MockResponse().setHeader("Content-Type", "text/html").setBody(
                "<html><body><h1>Pay in 4</h1><p>4 interest-free payments of ${"$%.2f".format(Locale.US, quarter)}, every two weeks.</p></body></html>")
        }
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L

        /** A one-pixel grey PNG for the release and brand pictures. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg=="
    }
}

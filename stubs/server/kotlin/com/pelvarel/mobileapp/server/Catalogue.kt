/*
 * Answers the app's catalogue and store requests from fixed JSON data: products, stores and postal
 * codes are parsed once when the object is built, and the init block then registers all routes on
 * the given server. Search splits a colon-separated query into text, sort and facet pairs, keeps
 * products whose keywords start with each word of the text, applies any store stock and chosen
 * facets, then sorts and pages the result. Facet counts are worked out with that facet's own
 * choice left out. Store routes rank stores by great-circle miles from the coordinates sent, or
 * from a postal code or city that is named. They keep stores within the radius (25 by default)
 * and, when a product is asked for, only those holding it. Content is read again from content.json
 * on every request, while each account's preferred store is kept only in an in-memory map keyed by
 * account id.
 */
package com.pelvarel.mobileapp.server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The shop server's catalogue side: home and shop content, search and category pages, both
 * product pages, images and the server's time, stores and the preferred store. Products come from
 * data/products.json, stores and postal codes from data/stores.json, content from
 * data/content.json (where "{base}" stands for this server's own address). What it keeps: each
 * signed-in account's preferred store.
 */
class Catalogue(private val server: ShopServer) {

    /** The products of data/products.json. */
    @Suppress("UNCHECKED_CAST")
    val products: List<Product> = (server.data("products.json") as List<Map<String, Any?>>).map { p ->
        Product(p["sku"] as String, p["model"] as String, p["name"] as String, p["brand"] as String,
            p["category"] as String, p["gender"] as String, (p["price"] as Number).toDouble(),
            (p["salePrice"] as Number?)?.toDouble(), p["isNew"] == true, (p["sizes"] as Map<String, Number>).mapValues { it.value.toInt() },
            p["color"] as String? ?: "", p["added"] as String? ?: "", p["description"] as String? ?: "",
            p["barcode"] as String? ?: "", p["image"] as String? ?: "",
            (p["storeStock"] as Map<String, Map<String, Number>>?).orEmpty().mapValues { store -> store.value.mapValues { it.value.toInt() } })
    }

    fun product(sku: String): Product? = products.firstOrNull { it.sku == sku }

    /** The product and size of a unit code (the legacy page's size code, Product Core's productWebKey). */
    fun unit(code: String): Pair<Product, String>? =
        products.firstNotNullOfOrNull { product -> product.sizes.keys.firstOrNull { product.unitCode(it) == code }?.let { product to it } }

    @Suppress("UNCHECKED_CAST")
    private val storeData = server.data("stores.json") as Map<String, List<Map<String, Any?>>>

    val stores: List<Store> = storeData.getValue("stores").map { s ->
        Store(s["storeNumber"] as String, s["name"] as String, s["line1"] as String, s["town"] as String, s["region"] as String,
            s["regionName"] as String, s["postalCode"] as String, s["phone"] as String, (s["latitude"] as Number).toDouble(),
            (s["longitude"] as Number).toDouble(), s["opens"] as String, s["closes"] as String)
    }

    /** Postal codes with their city, region and coordinates. */
    val places: List<Place> = storeData.getValue("places").map { p ->
        Place(p["postalCode"] as String, p["city"] as String, p["region"] as String,
            (p["latitude"] as Number).toDouble(), (p["longitude"] as Number).toDouble())
    }

    /** A store by its number, by Stores Core's id (the division "03" before the number) or by its name. */
    fun store(id: String): Store? = stores.firstOrNull { it.number == id || "03" + it.number == id || it.name == id }

    /** Account id to the number of the store it chose. */
    private val preferredStores = mutableMapOf<String, String>()

    private val placeholderImage: ByteArray = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0xDD, 0xDD, 0xDD); fillRect(0, 0, 64, 64); dispose() }
        ImageIO.write(image, "png", out)
    }.toByteArray()

    init {
        // Content
        server.route("GET", "/api/content/home-nav") { call -> server.ok(content(call, "en", "home")) }
        server.route("GET", "/mcms/{language}/home.mobile.json") { call -> server.ok(content(call, call.param("language"), "home")) }
        server.route("GET", "/mcms/{language}/shop.mobile.json") { call -> server.ok(content(call, call.param("language"), "shop")) }
        server.route("GET", "/api/content/{language}/promos.details.v1.json") { call -> server.ok(content(call, call.param("language"), "promos")) }
        // A category path has as many segments as the page is deep.
        listOf("{a}", "{a}/{b}", "{a}/{b}/{c}", "{a}/{b}/{c}/{d}", "{a}/{b}/{c}/{d}/{e}").forEach { segments ->
            server.route("GET", "/api/pages/category/$segments") { call -> server.ok(categoryPage(call)) }
        }

        // Search and product pages
        server.route("GET", "/api/products/search") { call -> server.ok(search(call, call.query("query").orEmpty(), call.query("sort"))) }
        server.route("GET", "/api/products/{basecode}/{sku}") { call -> server.ok(legacyProduct(call, call.param("sku"))) }
        server.route("GET", "/zgw/product-core/v1/pdp/{banner}/sku/{sku}") { call ->
            val product = lookUp(call.param("sku")) ?: refuse(400, "Product ${call.param("sku")} is not available", 20000, "ProductNotFoundError")
            server.ok(productCore(call, product))
        }

        // Images, and the server's time in the Date header of its root
        server.route("GET", "/images/{folder}/{name}") { placeholder() }
        server.route("GET", "/is/image/{site}/{name}") { call -> imageSet(call) }
        server.route("GET", "/") { server.ok(emptyMap<String, Any>()).setHeader("Date", httpDate(Date())) }

        // Stores
        server.route("GET", "/zgw/stores-core/v1/stores-by-location") { call ->
            val (latitude, longitude) = origin(call, "lat", "long", "address") ?: return@route server.ok(emptyList<Any>())
            server.ok(coreStores(call, nearest(latitude, longitude, radius(call), null, null), latitude, longitude, null, null))
        }
        server.route("GET", "/zgw/stores-core/v1/stores-by-location/preferred-store/{storeId}") { call ->
            val preferred = store(call.param("storeId")) ?: refuse(400, "Unknown store ${call.param("storeId")}", 40000, "UnknownIdentifierError")
            server.ok(coreStores(call, nearest(preferred.latitude, preferred.longitude, radius(call), null, null), preferred.latitude, preferred.longitude, null, null))
        }
        server.route("GET", "/zgw/stores-core/v1/stores-by-availability") { call ->
            val (product, size) = wanted(call)
            val (latitude, longitude) = origin(call, "lat", "long", "address") ?: return@route server.ok(emptyList<Any>())
            server.ok(coreStores(call, nearest(latitude, longitude, radius(call), product, size), latitude, longitude, product, size))
        }
        server.route("GET", "/zgw/stores-core/v1/stores-by-availability/preferred-store/{storeId}") { call ->
            val (product, size) = wanted(call)
            val preferred = store(call.param("storeId")) ?: refuse(400, "Unknown store ${call.param("storeId")}", 40000, "UnknownIdentifierError")
            server.ok(coreStores(call, nearest(preferred.latitude, preferred.longitude, radius(call), product, size), preferred.latitude, preferred.longitude, product, size))
        }
        server.route("GET", "/api/stores") { call -> server.ok(storePage(call, null)) }
        server.route("GET", "/api/stores/address/{cityName}") { call -> server.ok(storePage(call, call.param("cityName"))) }
        server.route("GET", "/api/launch-stores") { call -> server.ok(launchStores(call)) }

        // The preferred store of the signed-in account
        server.route("GET", "/api/users/preferredStore") { call ->
            val number = preferredStores[signedIn(call).id] ?: refuse(404, "No preferred store is set", 40400, "NotFoundError")
            server.ok(preferredStore(store(number)!!))
        }
        server.route("PUT", "/api/users/preferredStore") { call ->
            val account = signedIn(call)
            val id = call.string("storeId") ?: refuse(400, "A store is required", 40001, "ValidationError")
            val store = store(id) ?: refuse(400, "Unknown store $id", 40000, "UnknownIdentifierError")
            preferredStores[account.id] = store.number
            server.ok(preferredStore(store))
        }
        server.route("DELETE", "/api/users/preferredStore") { call ->
            preferredStores.remove(signedIn(call).id)
            server.ok(null)
        }
        server.route("POST", "/api/satori/location-lookup") { call ->
            val code = call.string("zipCode")?.trim() ?: refuse(400, "A postal code is required", 40001, "ValidationError")
            val place = places.firstOrNull { it.postalCode == code } ?: refuse(400, "Unknown postal code $code", 40002, "ValidationError")
            server.ok(mapOf("zipCode" to place.postalCode, "city" to place.city, "state" to place.region))
        }
    }

    // region content

    /** [part] of data/content.json for [language], with this server's address in place of "{base}". */
    private fun content(call: Call, language: String, part: String): Any? {
        val text = File(server.dataDir, "content.json").readText().replace("{base}", base(call))
        @Suppress("UNCHECKED_CAST")
        val content = server.moshi.adapter(Any::class.java).fromJson(text) as Map<String, Map<String, Any?>>
        return content[language]?.get(part) ?: refuse(404, "No $part content for $language", 40400, "NotFoundError")
    }

    private fun base(call: Call): String = call.request.requestUrl!!.resolve("/").toString()

    // endregion

    // region search

    private val sorts = linkedMapOf(
        "relevance" to "Relevance", "newest" to "Newest", "price-asc" to "Price low-high",
        "price-desc" to "Price high-low", "name-asc" to "Name A-Z", "name-desc" to "Name Z-A")

    private val facetNames = linkedMapOf("brand" to "Brand", "category" to "Category", "gender" to "Gender", "size" to "Size")

    private fun Product.facetValues(code: String): List<String> = when (code) {
        "brand" -> listOf(brand)
        "category" -> listOf(category)
        "gender" -> listOf(gender)
        else -> sizes.filterValues { it > 0 }.keys.toList()
    }

    /** Words a search matches: those of the name, brand, category and gender, "sale" and "new". */
    private fun Product.keywords(): List<String> =
        (name.split(" ") + brand + category + gender + listOfNotNull("sale".takeIf { salePrice != null }, "new".takeIf { isNew }))
            .map { it.lowercase() }

    private fun Product.matches(text: String): Boolean = text.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }.all { word ->
        keywords().any { it.startsWith(word) || (word.length > 3 && it.startsWith(word.removeSuffix("s"))) }
    }

    /**
     * A search as the app sends it: [query] is "text:sort:facet:value:...", [sortParameter] (when
     * given) wins over the sort in the query; a storeId (its number, "03" + number, or name) leaves
     * what that store holds in some size. Answers a ProductSearchPaginatedResponseWS.
     */
    private fun search(call: Call, query: String, sortParameter: String?): Map<String, Any?> {
        val parts = query.split(":")
        val text = parts[0].trim()
        val sort = sortParameter?.takeIf { it.isNotBlank() } ?: parts.getOrNull(1)?.takeIf { it.isNotBlank() } ?: "relevance"
        if (sort !in sorts) refuse(400, "Unknown sort $sort", 40003, "ValidationError")
        val chosen = parts.drop(2).chunked(2).filter { it.size == 2 && it[0] in facetNames }.map { it[0] to it[1] }
        fun queryOf(facets: List<Pair<String, String>>) = (listOf(text, sort) + facets.flatMap { listOf(it.first, it.second) }).joinToString(":")
        val store = call.query("storeId")?.let { id ->
            store(id) ?: refuse(400, "Unknown store $id", 40000, "UnknownIdentifierError")
        }
        fun narrowed(except: String?) = products.filter { product ->
            product.matches(text) && (store == null || holds(store, product, null, 1)) && chosen.groupBy({ it.first }, { it.second }).all { (code, values) ->
                code == except || product.facetValues(code).any { it in values }
            }
        }
        val found = narrowed(null).let { list ->
            when (sort) {
                "newest" -> list.sortedByDescending { it.added }
                "price-asc" -> list.sortedBy { it.currentPrice }
                "price-desc" -> list.sortedByDescending { it.currentPrice }
                "name-asc" -> list.sortedBy { it.name }
                "name-desc" -> list.sortedByDescending { it.name }
                else -> list
            }
        }
        val page = call.query("currentPage")?.toIntOrNull() ?: 0
        val pageSize = call.query("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 24
        val facets = if (found.isEmpty()) emptyList() else facetNames.map { (code, name) ->
            // A value counts the products it would leave with the other facets as they are.
            val counts = narrowed(code).flatMap { it.facetValues(code) }.groupingBy { it }.eachCount().toSortedMap()
            mapOf("code" to code, "name" to name, "visible" to true, "multiSelect" to true, "category" to false,
                "values" to counts.map { (value, count) ->
                    val selected = (code to value) in chosen
                    mapOf("name" to value, "count" to count, "selected" to selected,
                        "query" to queryValue(queryOf(if (selected) chosen - (code to value) else chosen + (code to value))))
                })
        }
        return mapOf(
            "type" to "productSearchPage",
            "freeTextSearch" to text,
            "currentQuery" to queryValue(queryOf(chosen)),
            "breadcrumbs" to chosen.map { (code, value) ->
                mapOf("facetCode" to code, "facetName" to facetNames[code], "facetValueCode" to value, "facetValueName" to value,
                    "removeQuery" to queryValue(queryOf(chosen - (code to value))))
            },
            "facets" to facets,
            "sorts" to sorts.map { (code, name) -> mapOf("code" to code, "name" to name, "selected" to (code == sort)) },
            "pagination" to mapOf("currentPage" to page, "pageSize" to pageSize, "totalResults" to found.size,
                "totalPages" to (found.size + pageSize - 1) / pageSize, "sort" to sort),
            "products" to found.drop(page * pageSize).take(pageSize).map { searchProduct(call, it) })
    }

    private fun queryValue(query: String) = mapOf("query" to mapOf("value" to query))

    private fun searchProduct(call: Call, product: Product): Map<String, Any?> = mapOf(
        "sku" to product.sku, "code" to product.sku, "baseProduct" to product.model, "name" to product.name,
        "description" to product.gender, "isNewProduct" to product.isNew, "isSaleProduct" to (product.salePrice != null),
        "price" to price(product.currentPrice),
        "originalPrice" to product.salePrice?.let { price(product.price) },
        "images" to listOf(mapOf("format" to "thumbnail", "url" to image(call, product))),
        "variantOptions" to styles(product).map { mapOf("sku" to it.sku, "imageSet" to listOf(image(call, it))) })

    private fun price(value: Double) = mapOf("currencyIso" to "USD", "value" to value, "formattedValue" to money(value))

    /**
     * A category page: each segment of the path ("category/men/shoes.html") names a gender,
     * category or brand, and the page is the search narrowed by them.
     */
    private fun categoryPage(call: Call): Map<String, Any?> {
        val segments = call.params.values.joinToString("/").removeSuffix(".html").split("/").filter { it.isNotBlank() && it != "category" }
        val facets = segments.map { segment ->
            val word = segment.lowercase()
            facetNames.keys.filter { it != "size" }.firstNotNullOfOrNull { code ->
                products.flatMap { it.facetValues(code) }.firstOrNull { it.lowercase() == word || it.lowercase() == word.removeSuffix("s") }?.let { code to it }
            } ?: refuse(404, "Unknown category $segment", 40400, "UnknownIdentifierError")
        }
        return search(call, ":relevance" + facets.joinToString("") { ":${it.first}:${it.second}" }, null)
    }

    // endregion

    // region product pages

    /** A sku of the data, or a scanned barcode with its division ("31") before it. */
    private fun lookUp(code: String): Product? = product(code) ?: products.firstOrNull { code == "31" + it.barcode }

    /** The styles (colours) of [product]'s model, itself first. */
    private fun styles(product: Product): List<Product> = listOf(product) + products.filter { it.model == product.model && it !== product }

    private fun image(call: Call, product: Product) = base(call) + product.image

    /** Whether some store holds [size] of [product]. */
    private fun inStores(product: Product, size: String) = product.storeStock.values.any { (it[size] ?: 0) > 0 }

    /** The legacy page's ProductDetailWS, refused with the code that isProductPDPNotAvailable reads. */
    private fun legacyProduct(call: Call, sku: String): Map<String, Any?> {
        val product = lookUp(sku) ?: refuse(404, "Product $sku not found", 11506, "ProductNotFoundError")
        fun unitPrice(style: Product) = mapOf("currencyIso" to "USD", "value" to style.currentPrice, "formattedValue" to money(style.currentPrice),
            "originalPrice" to style.price, "formattedOriginalPrice" to money(style.price))
        return mapOf(
            "name" to product.name, "description" to product.description, "modelNumber" to product.model,
            "isNewProduct" to product.isNew, "isSaleProduct" to (product.salePrice != null), "freeShipping" to false,
            "images" to styles(product).map { style ->
                mapOf("code" to style.sku, "variations" to listOf("zoom", "large").map { mapOf("format" to it, "url" to image(call, style)) })
            },
            "variantAttributes" to styles(product).map { style ->
                mapOf("code" to style.sku, "sku" to style.sku, "isSelected" to (style === product), "price" to unitPrice(style),
                    "imageSet" to listOf(image(call, style)), "launchProduct" to false, "freeShipping" to false,
                    "stockLevelStatus" to if (style.sizes.values.any { it > 0 }) "inStock" else "outOfStock")
            },
            "sellableUnits" to styles(product).flatMap { style ->
                style.sizes.map { (size, stock) ->
                    mapOf("code" to style.unitCode(size), "barCode" to style.upc(size),
                        "attributes" to listOf(
                            mapOf("type" to "style", "id" to style.sku, "value" to style.color),
                            mapOf("type" to "size", "id" to style.unitCode(size), "value" to size)),
                        "isBackOrderable" to false, "isPreOrder" to false, "singleStoreInventory" to false,
                        "sizeAvailableInStores" to inStores(style, size), "isOutOfStock" to (stock <= 0),
                        "stockLevelStatus" to if (stock > 0) "inStock" else "outOfStock", "price" to unitPrice(style))
                }
            })
    }

    /** Product Core's PCorePDPWS. */
    private fun productCore(call: Call, product: Product): Map<String, Any?> {
        fun corePrice(style: Product) = mapOf("currencyIso" to "USD", "listPrice" to style.price, "salePrice" to style.currentPrice,
            "formattedListPrice" to money(style.price), "formattedSalePrice" to money(style.currentPrice))
        fun inventory(style: Product, size: String?) = (if (size == null) style.sizes.values.any { it > 0 } else (style.sizes[size] ?: 0) > 0).let {
            mapOf("inventoryAvailable" to it, "warehouseInventoryAvailable" to it,
                "storeInventoryAvailable" to (if (size == null) style.storeStock.isNotEmpty() else inStores(style, size)))
        }
        return mapOf(
            "id" to product.sku,
            "model" to mapOf("name" to product.name, "description" to product.description, "brand" to product.brand,
                "genders" to listOf(product.gender), "banner" to call.param("banner"), "active" to true),
            "style" to mapOf("sku" to product.sku, "color" to product.color, "description" to product.color, "active" to true,
                "price" to corePrice(product),
                "flagsAndRestrictions" to mapOf("newProduct" to product.isNew, "saleProduct" to (product.salePrice != null), "freeShipping" to false),
                "launchAttributes" to mapOf("launchProduct" to false)),
            "inventory" to inventory(product, null),
            "sizes" to product.sizes.keys.map { size ->
                mapOf("size" to size, "strippedSize" to size, "productWebKey" to product.unitCode(size).toInt(), "upc" to product.upc(size),
                    "storeUpc" to product.upc(size), "active" to true, "price" to corePrice(product), "inventory" to inventory(product, size))
            },
            "styleVariants" to styles(product).flatMap { style ->
                style.sizes.keys.map { size ->
                    mapOf("sku" to style.sku, "color" to style.color, "style" to style.color, "size" to size,
                        "productWebKey" to style.unitCode(size).toInt(), "upc" to style.upc(size), "storeUpc" to style.upc(size),
                        "price" to corePrice(style), "inventory" to inventory(style, size))
                }
            })
    }

    // endregion

    // region images and time

    private fun placeholder(): MockResponse = MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(placeholderImage))

    /** An image set ("?req=set,json") of a product's views, or one view's picture. */
    private fun imageSet(call: Call): MockResponse {
        if (call.query("req") == null) return placeholder()
        val product = product(call.param("name")) ?: refuse(404, "No images for ${call.param("name")}", 40400, "NotFoundError")
        val name = call.param("site") + "/" + product.sku
        return server.ok(mapOf("set" to mapOf("pv" to "1.0", "type" to "img_set", "n" to name,
            "item" to listOf("a1", "a2", "a3").map { mapOf("i" to mapOf("n" to "${name}_$it")) })))
    }

    private fun httpDate(date: Date): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)

    // endregion

    // region stores

    /** The place that [text] names: a postal code or a city of the data. */
    private fun place(text: String): Place? = text.trim().let { name ->
        places.firstOrNull { it.postalCode == name } ?: places.firstOrNull { it.city.equals(name, ignoreCase = true) }
    }

    /** Where a search starts from: the coordinates sent, or the place the address names. */
    private fun origin(call: Call, latitude: String, longitude: String, address: String): Pair<Double, Double>? {
        val lat = call.query(latitude)?.toDoubleOrNull()
        val long = call.query(longitude)?.toDoubleOrNull()
        if (lat != null && long != null) return lat to long
        val text = call.query(address) ?: refuse(400, "A location or an address is required", 40001, "ValidationError")
        return place(text)?.let { it.latitude to it.longitude }
    }

    private fun radius(call: Call): Double = call.query("radius")?.toDoubleOrNull() ?: 25.0

    /** The product and size a stores-by-availability request asks for. */
    private fun wanted(call: Call): Pair<Product, String> {
        val unit = call.query("productWebKey")?.let { unit(it) }
        val product = call.query("sku")?.let { product(it) } ?: unit?.first ?: refuse(400, "Unknown product", 40004, "ValidationError")
        val size = call.query("size")?.takeIf { it.isNotBlank() } ?: unit?.second ?: refuse(400, "A size is required", 40001, "ValidationError")
        return product to size
    }

    /** Stores within [radius] miles, nearest first; with a product, only those holding [quantity] of [size]. */
    private fun nearest(latitude: Double, longitude: Double, radius: Double, product: Product?, size: String?, quantity: Int = 1): List<Pair<Store, Double>> =
        stores.map { it to it.milesFrom(latitude, longitude) }
            .filter { (store, miles) -> miles <= radius && (product == null || holds(store, product, size, quantity)) }
            .sortedBy { it.second }

    private fun holds(store: Store, product: Product, size: String?, quantity: Int): Boolean {
        val stock = product.storeStock[store.number] ?: return false
        return if (size == null) stock.values.any { it >= quantity } else (stock[size] ?: 0) >= quantity
    }

    private fun coreStores(call: Call, found: List<Pair<Store, Double>>, latitude: Double, longitude: Double, product: Product?, size: String?): List<Map<String, Any?>> =
        found.take(call.query("pageSize")?.toIntOrNull() ?: 10).map { (store, miles) ->
            mapOf("storeName" to store.name, "storeNumber" to "03" + store.number,
                "formattedAddress" to "${store.line1}, ${store.town}, ${store.region} ${store.postalCode}",
                "addressLine1" to store.line1, "phone" to store.phone, "state" to store.region, "stateName" to store.regionName,
                "zipCode" to store.postalCode, "city" to store.town, "country" to "US", "countryName" to "United States",
                "latitude" to store.latitude, "longitude" to store.longitude, "formattedDistance" to miles(miles),
                "status" to "OPEN", "eligibleForBopis" to true, "productAvailable" to (product != null),
                "deliveryMode" to if (product != null) mapOf("code" to "pickup-today", "name" to "Pick up today") else null)
        }

    /** The legacy store finder's StoreFinderSearchPageWS, from a place or the coordinates sent. */
    private fun storePage(call: Call, placeName: String?): Map<String, Any?> {
        val place = placeName?.let { place(it) }
        val latitude = place?.latitude ?: call.query("latitude")?.toDoubleOrNull()
        val longitude = place?.longitude ?: call.query("longitude")?.toDoubleOrNull()
        // The cart's locator sends its entry's code, the product's sku and "-" and the size.
        val product = call.query("sku")?.let { product(it.substringBefore("-")) ?: refuse(400, "Unknown product $it", 40004, "ValidationError") }
        val found = if (latitude == null || longitude == null) emptyList()
            else nearest(latitude, longitude, radius(call), product, call.query("size"), call.query("qty")?.toIntOrNull() ?: 1)
        val page = call.query("currentPage")?.toIntOrNull() ?: 0
        val pageSize = call.query("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 6
        return mapOf("locationText" to (placeName ?: "${latitude},${longitude}"), "sourceLatitude" to latitude, "sourceLongitude" to longitude,
            "pagination" to mapOf("currentPage" to page, "pageSize" to pageSize, "totalResults" to found.size, "totalPages" to (found.size + pageSize - 1) / pageSize),
            "stores" to found.drop(page * pageSize).take(pageSize).map { (store, miles) -> legacyStore(store, miles, product, call.query("size")) })
    }

    private fun legacyStore(store: Store, miles: Double, product: Product?, size: String?): Map<String, Any?> = mapOf(
        "id" to store.number, "storeNumber" to store.number, "name" to store.name, "displayName" to store.name,
        "address" to store.address,
        "geoPoint" to mapOf("latitude" to store.latitude, "longitude" to store.longitude),
        "distanceKm" to miles * 1.609344, "formattedDistance" to miles(miles),
        "openingHours" to mapOf("code" to "hours", "name" to "Hours", "weekDayOpeningList" to
            listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").map { day ->
                mapOf("weekday" to day, "closed" to false, "openingTime" to mapOf("formattedHour" to store.opens),
                    "closingTime" to mapOf("formattedHour" to store.closes))
            }),
        "storePickUpAllowed" to true, "deliveryMode" to if (product != null && size != null) mapOf("code" to "pickup-today", "name" to "Pick up today") else null,
        "pickupQty" to product?.storeStock?.get(store.number)?.let { stock -> if (size == null) stock.values.sum() else stock[size] })

    /** Stores near the place sent that hold the release [sku] in any size, with its procedure. */
    private fun launchStores(call: Call): Map<String, Any?> {
        val product = call.query("sku")?.let { lookUp(it) } ?: refuse(400, "Unknown product ${call.query("sku")}", 40004, "ValidationError")
        val (latitude, longitude) = origin(call, "latitude", "longitude", "address") ?: return mapOf("stores" to emptyList<Any>())
        val found = nearest(latitude, longitude, radius(call), product, null)
        return mapOf("locationText" to (call.query("address") ?: "$latitude,$longitude"), "sourceLatitude" to latitude, "sourceLongitude" to longitude,
            "pagination" to mapOf("currentPage" to 0, "pageSize" to found.size, "totalResults" to found.size, "totalPages" to 1),
            "stores" to found.map { (store, miles) ->
                legacyStore(store, miles, product, null) + ("skusProcedures" to listOf(mapOf("procedure" to call.query("procedure").orEmpty(), "sku" to product.sku)))
            })
    }

    private fun miles(miles: Double) = String.format(Locale.US, "%.1f mi", miles)

    private fun signedIn(call: Call): Account =
        call.account ?: refuse(401, "unauthenticated: sign in to keep a preferred store", 43004, "InvalidTokenError")

    private fun preferredStore(store: Store) = mapOf("storeNumber" to store.number, "name" to store.name, "phone" to store.phone,
        "line1" to store.line1, "town" to store.town, "region" to store.regionName, "country" to "US",
        "postalCode" to store.postalCode, "isocodeShort" to store.region)

    // endregion
}

/** A product of the data, with its stock per size and per store. */
class Product(
    val sku: String,
    val model: String,
    val name: String,
    val brand: String,
    val category: String,
    val gender: String,
    val price: Double,
    val salePrice: Double?,
    val isNew: Boolean,
    val sizes: Map<String, Int>,
    val color: String = "",
    /** The day it was added (yyyy-MM-dd): the newest sort goes by it. */
    val added: String = "",
    val description: String = "",
    /** The 10-digit code the barcode screen scans. */
    val barcode: String = "",
    /** Its picture, a path below the server's address. */
    val image: String = "",
    /** Store number to the stock of each size there. */
    val storeStock: Map<String, Map<String, Int>> = emptyMap(),
) {
    val currentPrice get() = salePrice ?: price

    /** The code of one size: the legacy page's size code, Product Core's productWebKey, the cart's productId. */
    fun unitCode(size: String): String = sku + "%02d".format(sizes.keys.indexOf(size) + 1)

    /** The store barcode of one size. */
    fun upc(size: String): String = barcode + "%02d".format(sizes.keys.indexOf(size) + 1)
}

/** A store of the data. */
class Store(
    val number: String, val name: String, val line1: String, val town: String, val region: String, val regionName: String,
    val postalCode: String, val phone: String, val latitude: Double, val longitude: Double, val opens: String, val closes: String,
) {
    /** Its address in the classic AddressWS shape. */
    val address get() = mapOf("line1" to line1, "town" to town, "postalCode" to postalCode, "phone" to phone,
        "region" to mapOf("countryIso" to "US", "isocode" to "US-$region", "isocodeShort" to region, "name" to regionName),
        "country" to mapOf("isocode" to "US", "name" to "United States"))

    /** Great-circle distance in miles. */
    fun milesFrom(latitude: Double, longitude: Double): Double {
        fun radians(degrees: Double) = Math.toRadians(degrees)
        val a = sin(radians(latitude - this.latitude) / 2).pow(2) +
            cos(radians(this.latitude)) * cos(radians(latitude)) * sin(radians(longitude - this.longitude) / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }
}

/** A postal code of the data with its city, region and coordinates. */
class Place(val postalCode: String, val city: String, val region: String, val latitude: Double, val longitude: Double)

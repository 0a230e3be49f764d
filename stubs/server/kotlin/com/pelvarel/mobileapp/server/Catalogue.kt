package com.pelvarel.mobileapp.server

/** The shop server's catalogue side: content, search, product pages, images, stores. */
class Catalogue(private val server: ShopServer) {

    /** The products of data/products.json. */
    @Suppress("UNCHECKED_CAST")
    val products: List<Product> = (server.data("products.json") as List<Map<String, Any?>>).map { p ->
        Product(p["sku"] as String, p["model"] as String, p["name"] as String, p["brand"] as String,
            p["category"] as String, p["gender"] as String, (p["price"] as Number).toDouble(),
            (p["salePrice"] as Number?)?.toDouble(), p["isNew"] == true, (p["sizes"] as Map<String, Number>).mapValues { it.value.toInt() })
    }

    fun product(sku: String): Product? = products.firstOrNull { it.sku == sku }

    init {
    }
}

/** A product of the data, with its stock per size. */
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
) {
    val currentPrice get() = salePrice ?: price
}

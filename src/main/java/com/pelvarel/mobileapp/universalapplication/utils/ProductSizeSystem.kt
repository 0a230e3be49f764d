/*
 * Lists the size systems a product size can be given in.
 */
package com.pelvarel.mobileapp.universalapplication.utils

enum class ProductSizeSystem {
    EU, US, UK
}

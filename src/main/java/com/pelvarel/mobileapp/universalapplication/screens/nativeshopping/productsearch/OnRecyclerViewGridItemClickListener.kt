/*
 * Callback that reports a tapped grid cell as its web-service section item.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

interface OnRecyclerViewGridItemClickListener {
    fun onItemClick(item: HomeNavSectionItemWS)
}

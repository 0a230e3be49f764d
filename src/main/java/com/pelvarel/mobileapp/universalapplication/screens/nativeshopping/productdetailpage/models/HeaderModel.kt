package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models

/**
 * A section header in the where-to-buy store list; the list holds each header once, so equal
 * texts count as the same header.
 */
data class HeaderModel(val title: String, val subTitle: String)

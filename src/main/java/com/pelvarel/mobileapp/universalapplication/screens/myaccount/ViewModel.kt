package com.pelvarel.mobileapp.universalapplication.screens.myaccount

/**
 * One menu row: id is the presenter's menu constant, text its title (null while the titles are
 * not loaded) and image a drawable resource id.
 */
class ViewModel(val id: Int, val text: String?, val image: Int)

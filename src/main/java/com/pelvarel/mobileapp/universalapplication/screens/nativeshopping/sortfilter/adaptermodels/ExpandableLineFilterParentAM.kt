/*
 * Wraps a title and its ProductFilterChildrenAM rows as a multi-check expandable group for the
 * filter adapter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup

class ExpandableLineFilterParentAM(title: String, items: List<ProductFilterChildrenAM>)
    : MultiCheckExpandableGroup(title, items)

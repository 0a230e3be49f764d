/*
 * Orders product sizes by their size value using natural ordering; compareValues puts null sizes
 * before non-null ones.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductSize

class DetermineProductSizeListComparator : Comparator<ProductSize> {

    override fun compare(sizeOne: ProductSize, sizeTwo: ProductSize): Int {
        return compareValues(sizeOne.size, sizeTwo.size)
    }

}

/*
 * Orders product size labels. Labels from the same known letter-size list sort by their list
 * order. Labels that both contain digits but share no list sort by the first number found in each.
 * Pairs with a null label, or with no shared rule, compare as equal.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductSize
import java.util.regex.Pattern

class ProductSizeComparator : Comparator<ProductSize> {

    private val regexPattern = Pattern.compile("[0-9]+(\\.[0-9])*")
    private val APPAREL_SIZE_SYSTEM = listOf(
        "4XS",
        "3XS",
        "XXS",
        "XS",
        "S",
        "M",
        "L",
        "XL",
        "XXL",
        "2XL",
        "XXXL",
        "3XL",
        "XXXXL",
        "4XL"
    )
    private val YOUTH_APPAREL_SIZE_SYSTEM = listOf(
        "YXS", "YS", "YSM", "YM", "YMD", "YL", "YLG", "YXL"
    )

    private val sizeSystems =
        listOf(APPAREL_SIZE_SYSTEM, YOUTH_APPAREL_SIZE_SYSTEM)

    /**
     * Reads only the first digit run, with single-digit decimal groups, so W32 L30 sorts as 32.
     */
    private fun getNumber(string: String) =
        with(regexPattern.matcher(string)) { if (find()) group().toDouble() else Int.MAX_VALUE.toDouble() }

    private fun isNumber(string: String) = regexPattern.matcher(string).find()

    private fun numericCompare(s1: String, s2: String) = getNumber(s1).compareTo(getNumber(s2))

    @Suppress("ReturnCount")
    override fun compare(size1: ProductSize, size2: ProductSize): Int {
        val s1 = size1.size
        val s2 = size2.size

        if (s1 == null || s2 == null) {
            return 0
        }

        val isNumber1 = isNumber(s1)
        val isNumber2 = isNumber(s2)
        // Numeric order is skipped when both labels sit in one size list, so list order wins: 4XL
        // against 2XL gives 13 minus 9, positive.
        if (isNumber1 && isNumber2 && sizeSystems.none { it.contains(s1) && it.contains(s2) }) {
            return numericCompare(s1, s2)
        } else {
            sizeSystems.forEach { sizeSystem ->
                if (sizeSystem.contains(s1) && sizeSystem.contains(s2)) {
                    // this will give order based on order in size system list
                    return sizeSystem.indexOf(s1) - sizeSystem.indexOf(s2)
                }
            }
        }
        return 0
    }
}

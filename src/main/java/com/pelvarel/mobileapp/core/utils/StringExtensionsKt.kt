/*
 * Holds extension helpers for nullable strings, numbers and Context: masking card numbers,
 * formatting prices and points, parsing a query parameter string, substituting #{key} tokens,
 * title-casing and keeping a per-install UUID in shared preferences. Most helpers first normalise
 * input through ifNull, which maps null, blank text and the literal "null" to "". As a result,
 * null receivers mostly produce empty or default results.
 */
@file:JvmName("StringExtensionsKt")

package com.pelvarel.mobileapp.core.utils

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import timber.log.Timber
import java.io.IOException
import java.text.NumberFormat
import java.util.HashMap
import java.util.UUID
import java.util.regex.Pattern

private const val CORE_PREFERENCES = "CORE_PREFERENCES"
private const val UUID_KEY = "UUID_KEY"

fun String?.maskCreditCardNumber(): String {
    this ?: return ""

    // "4111111111111111" becomes "************1111"; strings of four or fewer characters come back
    // unchanged.
    return if (length > 4) {
        "************" + substring(length - 4)
    } else {
        this
    }
}

fun String?.formatCreditCardExpiryYear(): String {
    val year = this.ifNull()

    // A two-digit year is placed in the 2000s, so "27" becomes "2027"; other lengths pass through
    // unchanged.
    return if (year.length == 2) {
        StringBuilder(year).insert(0, "20").toString()
    } else year
}

fun Context?.getUUID(): String {
    var uuid = EMPTY_STRING
    if (this != null) {
        // Under the unit-test build type, every call returns a fresh UUID and nothing is stored.
        if (ManifestUtils.isUnitTest(this)) {
            return UUID.randomUUID().toString()
        }

        val sharedPreferences = getSharedPreferences(CORE_PREFERENCES, Context.MODE_PRIVATE)
        uuid = sharedPreferences.getString(UUID_KEY, EMPTY_STRING) ?: EMPTY_STRING
        // The id is generated once and saved with apply, so later calls read the same value; a
        // null context returns "".
        if (uuid.isBlankOrNull()) {
            val prefEditor = sharedPreferences.edit()
            uuid = UUID.randomUUID().toString()
            prefEditor.putString(UUID_KEY, uuid)
            prefEditor.apply()
        }
    }
    return uuid
}

private const val EMPTY_STRING = ""
private const val QUERY = "query"
private const val TOKEN_PATTERN = "#\\{[a-zA-Z_-]+\\}|#\\{[a-zA-Z_-]+\\}.*|.*#\\{[a-zA-Z_-]+\\}.*|.*#\\{[a-zA-Z_-]+\\}|.*\\R#\\{[a-zA-Z_-]+\\}.*"
private const val ILLEGAL_ARGUMENT_EXCEPTION_MESSAGE = "String input must contain at least a string token as follow #{[a-zA-Z0-9_-]}"

fun String?.ifNull(): String {
    return if (this == null) EMPTY_STRING else if (this.isNotNullOrBlank()) this else EMPTY_STRING
}

@JvmName("ifNullOf")
fun ifNull(value: String?): String = value.ifNull()

fun String?.isNotNullOrBlank(): Boolean = !this?.trim().isNullOrEmpty() && this != "null"

fun String?.isBlankOrNull(): Boolean = this?.trim().isNullOrEmpty() || this == "null"

private fun String.splitWithRegex(regex: String) = this.split(regex.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

private fun String?.toArrayOfParameters(): Array<String> {
    val parameters = ifNull()
    // The text must be at least six characters and contain "query" somewhere; its first six
    // characters are dropped and the rest is split on "&", so "query=shoes&size=9" yields
    // ["shoes", "size=9"].
    if (parameters.length >= 6) {
        if(parameters.contains(QUERY)) {
            val separateParams = parameters.substring(6)
            return separateParams.splitWithRegex("&")
        }
    }
    return arrayOf()
}

fun String?.searchQuery(): String {
    val listOfParams = toArrayOfParameters()
    listOfParams.forEach {
        // Returns the first segment without "=", such as "shoes" above; with none, the whole
        // normalised input is returned.
        if (!it.contains("=")) {
            return it
        }
    }
    return ifNull()
}

fun String?.searchParameters(): HashMap<String, String> {
    val listOfParams = toArrayOfParameters()
    val map = hashMapOf<String, String>()
    listOfParams.forEach {
        // A later duplicate key overwrites an earlier one, and "a=b=c" stores only "b" under "a".
        if (it.contains("=")) {
            val separatedParams = it.splitWithRegex("=")
            // A pair such as "size=" splits to one element and maps to an empty
            // value.
            map[separatedParams[0]] = separatedParams.getOrElse(1) { EMPTY_STRING }
        }
    }
    return map
}

// Replaces every #{key} token with the value mapped to that key
fun String.formatWithMap(map: Map<String, String?>): String {
    var result = this
    // The whole string must match TOKEN_PATTERN, so it needs at least one #{name} token made of
    // letters, underscores or dashes; otherwise it throws, even when the map is empty.
    if (Pattern.matches(TOKEN_PATTERN, this)) {
        for (pair in map.entries) {
            val key = "#{${pair.key}}"
            // A token with no map entry stays as written, and null or blank values become "", so
            // "Hi #{name}" with name mapped to "Ann" gives "Hi Ann".
            result = result.replace(oldValue = key, newValue = pair.value.ifNull())
        }
    } else {
        throw IllegalArgumentException(ILLEGAL_ARGUMENT_EXCEPTION_MESSAGE)
    }

    return result
}

// Puts two spaces between characters and spells out dashes
fun String?.formatSpacingNumbers(): String {
    // Every character except the last gets two trailing spaces, so "12-3" becomes "1  2  -  3" and
    // then "1  2  dash  3".
    var newValue = Pattern.compile(".(?!$)").matcher(this.ifNull()).replaceAll("$0  ")
    newValue = newValue.replace("-", "dash")
    return newValue
}

fun Double?.currentCurrencyFormat(context: Context?): String {
    return if(context != null) {
        val fmt = NumberFormat.getCurrencyInstance(LocaleUtils.getLocaleDecodeForCurrency(context))
        // A null amount is formatted as zero in the currency locale that LocaleUtils picks.
        val currency = this ?: 0.00
        fmt.format(currency)
    } else {
        ""
    }
}

fun String?.separateNameAndCategory(): Pair<String, String?> {
    val name = this.ifNull()
    val dash = " - "
    if(name.contains(dash)) {
        // Only the first two parts are used: "Shoe - Sport - Red" gives ("Shoe", "Sport"); without
        // " - " the category is null.
        val splitOutput = name.split(dash)
        if(splitOutput.size > 1) {
            return Pair(splitOutput[0], splitOutput[1])
        }
    }
    return Pair(name, null)
}

// Formats points with the locale's number formatting
fun Int?.currentXPointsFormat(context: Context): String {
    return try {
        // Any exception thrown while formatting yields an empty string instead of propagating.
        NumberFormat.getInstance(LocaleUtils.getLocaleDecodeForNumberFormatting(context)).format(this)
    } catch (exception: Exception) {
        EMPTY_STRING
    }
}

// Formats points given as text; empty input becomes "0"
fun String?.currentXPointsFormat(context: Context): String {
    var points = this.ifNull()
    if (points.isNotEmpty()) {
        try {
            // Text that is not a valid Int, such as "12.5", is logged and returned as normalised.
            points = NumberFormat.getInstance(LocaleUtils.getLocaleDecodeForNumberFormatting(context)).format(points.toInt())
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    } else {
        points = "0"
    }
    return points
}

//Replace trailing 0s as required
fun String?.priceRemoveTrailingZeros(): String? = when {
    // The branches are checked in order: "12.00" becomes "12", "12,00 €" becomes "12 €" and
    // "12,00" becomes "12". Each replace affects every occurrence, not only a trailing one.
    this.ifNull().endsWith(".00").nullSafe() -> this.ifNull().replace(".00", "").ifNull()
    this.ifNull().contains(",00\u00a0").nullSafe() -> this.ifNull().replace(",00\u00a0", " ").ifNull()
    this.ifNull().contains(",00 ").nullSafe() -> this.ifNull().replace(",00 ", " ").ifNull()
    this.ifNull().endsWith(",00").nullSafe() -> this.ifNull().replace(",00", "").ifNull()
    else -> this.ifNull()
}

//Reads the text stored in an asset by file name
fun Context?.readStringFromFile(fileName: String?):String {
    return if(this == null) {
        ""
    } else {
        try {
            val stream = this.assets.open(fileName.ifNull())
            stream?.let {
                // The buffer is sized from available() and filled by one read, then decoded as
                // UTF-8; an IOException, such as a missing asset, yields "".
                val size = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                stream.close()
                String(buffer, Charsets.UTF_8)
            } ?: ""
        } catch (exception: IOException) {
            ""
        }
    }
}

fun String?.skuFromLastPathSegment(): String {
    this.ifNull().apply {
        // Returns the text before the first dot, so "ABC123.json" gives "ABC123"; text without a
        // dot gives "".
        if(contains(".")) {
            return substring(0, indexOf("."))
        }
        return EMPTY_STRING
    }
}

fun String?.toTitleCase(): String {
    try {
        val whiteSpaceMode = 0
        val titleCaseMode = 1
        var mode = whiteSpaceMode
        val builder = StringBuilder(ifNull())
        // The loop is a two-state scan in which each word's first character is title-cased and
        // later characters are lowercased, except one after '/', which is uppercased; "hello
        // WORLD/usa" becomes "Hello World/Usa".
        for (iii in 0 until builder.length) {
            val characterWhiteSpaceFormatForEachSection = builder[iii]
            when (mode) {
                whiteSpaceMode -> {
                    mode = if (characterWhiteSpaceFormatForEachSection.isWhitespace()) {
                        whiteSpaceMode
                    } else {
                        builder.setCharAt(iii, characterWhiteSpaceFormatForEachSection.titlecaseChar())
                        titleCaseMode
                    }
                }
                titleCaseMode -> when {
                    characterWhiteSpaceFormatForEachSection.isWhitespace() -> mode = whiteSpaceMode
                    // iii - 1 is always in range here, because title-case mode is only entered
                    // after a character has already been processed.
                    builder[iii - 1] ==  '/' ->  builder.setCharAt(iii, characterWhiteSpaceFormatForEachSection.uppercaseChar())
                    else -> builder.setCharAt(iii, characterWhiteSpaceFormatForEachSection.lowercaseChar())
                }
            }
        }

        return builder.toString()
    } catch (e: NullPointerException) {
        Timber.e("Something was null when converting the string to title case: %s", e.message)
    }

    return EMPTY_STRING
}

package com.pelvarel.mobileapp.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat

/** A missing flag counts as false. */
fun Boolean?.nullSafe(): Boolean = this ?: false

val Boolean?.nullSafe: Boolean
    get() = this ?: false

/** A missing number counts as 0. */
fun Int?.checkForNull(): Int = this ?: 0

val Int?.checkForNull: Int
    get() = this ?: 0

fun Double?.ifNull(): Double = this ?: 0.0

fun Double?.isNotNullAndGreaterThanZero(): Boolean = this != null && this > 0

/** "$5.00" becomes "-$5.00"; an empty or missing amount stays empty. */
fun String?.toMinus(): String = if (this.isNullOrBlank()) "" else "-$this"

/** "007" becomes "7"; "0" and "" stay as they are. */
fun String.removeLeadingZero(): String = if (length > 1) trimStart('0').ifEmpty { "0" } else this

/** Turns HTML entities such as &amp; back into their characters. */
fun String?.unEscapeString(): String =
    this?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() } ?: ""

/** The server environment of a base URL: uat, test, staging or prod. */
fun String.getServerEnvironment(): String = when {
    contains("uat") -> "uat"
    contains("test") -> "test"
    contains("stag") -> "staging"
    else -> "prod"
}

/** Builds pointing at production are release builds; any other environment is a debug build. */
fun String.getBuildType(): String = if (getServerEnvironment() == "prod") "release" else "debug"

/** Shows the text, or hides the view when there is none. */
fun TextView.configureTextAndVisibility(value: String?) {
    text = value
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/*
 * Stateless date and time helpers that parse strings into Date values, format Date values for
 * display, and check ages and timestamp windows. Several functions choose between month-first and
 * day-first patterns through isMonthDay, which compares the locale from
 * LocaleUtils.getLocaleEncode with the US and Canadian locales. Every call builds its own
 * SimpleDateFormat, so no formatter is shared between calls. A ParseException is caught and
 * becomes null, false, -1 or an empty string, depending on the function. The age checks parse
 * birth dates through getDateBasedOnLocale, so they accept the same locale-driven pattern that the
 * display helpers produce.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

object TimeUtils {
	/**
	 * The ADA patterns use zzzz, which SimpleDateFormat renders as the full time-zone name; zzz
	 * gives the short name. The release-drop patterns use a single h, so hours below ten have no
	 * leading zero.
	 */
	val TIME_FORMAT_HOUR_MINUTE_TIME_ZONE_ADA_FOR_RELEASE_DROP = "h:mm a zzzz"
	val TIME_FORMAT_HOUR_MINUTE_TIME_ZONE_FOR_RELEASE_DROP = "h:mm a zzz"
	val TIME_FORMAT_HOUR_TIME_ZONE_ADA = "h a zzzz"
	val TIME_FORMAT_HOUR_TIME_ZONE = "ha zzz"
	val TIME_FORMAT_HOUR_MINUTE_TIME_ZONE_ADA = "hh:mm a zzzz"
	val TIME_FORMAT_HOUR_MINUTE_TIME_ZONE = "hh:mm a zzz"
	val DATE_FORMAT_GMT_GOOGLE = "EEE, dd MMM yyyy HH:mm:ss"
	val DATE_TIME_FORMAT = "MMM d, yyyy HH:mm:ss a"
	val TIME_FORMAT_HOUR_MINUTE = "hh:mm a"
	val DATE_FORMAT_DD_MM_YYYY = "dd/MM/yyyy"
	val DATE_FORMAT_MM_DD_YYYY = "MM/dd/yyyy"
	val DATE_FORMAT_MMM_DD = "MMM dd"
	val DATE_FORMAT_DD_MMM = "dd MMM"
	val DATE_FORMAT_RELEASE_US = "MMM dd"
	val DATE_FORMAT_RELEASE = "dd/MM"
	val DATE_FORMAT_RELEASE_US_ADA = "MMMM dd"
	val DATE_FORMAT_RELEASE_ADA = "dd MMMM"
	/**
	 * This value is added to the current year to get the oldest birth date that is accepted. A
	 * birth 151 or more years ago fails both isValidDOBFormat and isValidAge.
	 */
	val AGE_MAXIMUM_MODIFIER = -151
	val DATE_FORMAT_GMT_MODIFIED = "MMM dd yyyy HH:mm:ss"

	/**
	 * The trailing Z reads an RFC 822 offset such as +0000. getDateFromGMT first removes the
	 * literal GMT, so text ending in GMT+0000 reaches this pattern as +0000.
	 */
	val DATE_FORMAT_GMT = "MMM dd yyyy HH:mm:ss Z"
	val LAUNCH_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
	val DATE_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss"

	/**
	 * Returns 1 only when the two dates are strictly in the requested order: d1 before d2 when
	 * ascending, d1 after d2 otherwise. Equal dates and unparseable input both give -1, so the
	 * result is only ever 1 or -1. Example: 10:00:00 and 11:00:00 on the same day, ascending,
	 * gives 1.
	 */
	fun dateCompare(date1: String?, date2: String?, ascending: Boolean = true): Int {
		var result = -1
		try {
			// Parsing uses the device default locale, so the month abbreviations in the input must
			// match that locale's names.
			val sdf = SimpleDateFormat(DATE_FORMAT_GMT_MODIFIED, Locale.getDefault())
			val d1 = sdf.parse(date1)
			val d2 = sdf.parse(date2)
			if (ascending) {
				if (d1.before(d2)) {
					result = 1
				}
			} else {
				if (d1.after(d2)) {
					result = 1
				}
			}
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return result
	}

	fun getCurrentDate(): String {
		return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(Date())
	}

	fun getCurrentDateTime(): String {
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US).format(Date())
	}

	/**
	 * Rewrites MM/dd/yyyy text as dd/MM/yyyy. Returns null when the input does not parse.
	 */
	fun getDDMMYYYDateFormat(oldFormat: String): String? {
		val inFormat = SimpleDateFormat(DATE_FORMAT_MM_DD_YYYY, Locale.UK)
		val outFormat = SimpleDateFormat(DATE_FORMAT_DD_MM_YYYY, Locale.US)
		return try {
			val dateObject = inFormat.parse(oldFormat)
			outFormat.format(dateObject)
		} catch (e: ParseException) {
			null
		}
	}

	/**
	 * Does the reverse of getDDMMYYYDateFormat. Here outFormat parses the day-first input and
	 * inFormat writes the month-first output, so the two names are used against their roles.
	 */
	fun getMMDDYYYYDateFormat(oldFormat: String): String? {
		val inFormat = SimpleDateFormat(DATE_FORMAT_MM_DD_YYYY, Locale.UK)
		val outFormat = SimpleDateFormat(DATE_FORMAT_DD_MM_YYYY, Locale.US)
		return try {
			val dateObject = outFormat.parse(oldFormat)
			inFormat.format(dateObject)
		} catch (e: ParseException) {
			null
		}
	}

	/**
	 * Uses MM/dd/yyyy when the context's encoded locale is US, CANADA or CANADA_FRENCH, and
	 * dd/MM/yyyy otherwise. The same locale is also used for parsing.
	 */
	fun getDateBasedOnLocale(context: Context?, dateString: String?): Date? {
		val locale = context?.let { LocaleUtils.getLocaleEncode(it) }
		val dateFormat =
			if (context?.isMonthDay().nullSafe())
				DATE_FORMAT_MM_DD_YYYY
			else DATE_FORMAT_DD_MM_YYYY
		val dateFormatter = SimpleDateFormat(dateFormat, locale)
		// With strict parsing, a value of 25 in the month position fails instead of rolling over
		// into a later year. This makes a day-first string rejected under the month-first pattern.
		dateFormatter.isLenient = false
		return try {
			dateFormatter.parse(dateString)
		} catch (e: ParseException) {
			Timber.d("Invalid date format for: %s", dateString)
			null
		}
	}

	/**
	 * The input text carries no zone, so setting UTC on the formatter decides which instant the
	 * wall-clock fields mean.
	 */
	fun getDateFromUTC(context: Context?, dateString: String?): Date? {
		val dateFormat = SimpleDateFormat(
			DATE_FORMAT_UTC,
			context?.let { LocaleUtils.getLocaleDecodeForDate(it) })
		dateFormat.timeZone = TimeZone.getTimeZone("UTC")
		var convertedDate: Date? = null
		try {
			convertedDate = dateFormat.parse(dateString)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return convertedDate
	}

	/**
	 * The item date and the current time both go through a format-and-parse round trip in
	 * DATE_TIME_FORMAT, which drops milliseconds before the difference is taken. toHours truncates
	 * the difference, so 47h59m counts as 47 and 48h59m as 48.
	 */
	fun getDateForMessageInbox(context: Context, date: Date?, yesterdayDate: String): String? {
		val locale = LocaleUtils.getLocaleEncode(context)
		val dateFormat = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)
		return try {
			val formattedDate = dateFormat.format(date)
			val monthDayFormat = getMonthDayString(context, date)
			val convertedNotificationDate = dateFormat.parse(formattedDate)
			val convertedCurrentDate = dateFormat.parse(dateFormat.format(Date()))

			// Difference of date
			val timeDiff = convertedCurrentDate.time - convertedNotificationDate.time
			val timeDiffHours = TimeUnit.MILLISECONDS.toHours(timeDiff)

			when {
				// A negative difference, meaning a future date, also lands here. It shows either
				// the time or yesterdayDate.
				timeDiffHours < 24 -> {
					// Same weekday within the last 24 hours means the same calendar day
					if (convertedNotificationDate.day == convertedCurrentDate.day) {
						SimpleDateFormat(TIME_FORMAT_HOUR_MINUTE, locale).apply {
							this.isLenient = false
						}.format(date)
					} else {
						yesterdayDate
					}
				}
				// Example: 30 hours ago gives yesterdayDate, while 49 hours ago falls through to
				// the month-day string from getMonthDayString.
				timeDiffHours in 24..48 -> yesterdayDate
				else -> monthDayFormat
			}
		} catch (e: ParseException) {
			e.printStackTrace()
			""
		}
	}

	/**
	 * Returns null for a null date. Month-first locales get MMM dd, or MMMM dd when isAda is set.
	 * Other locales get dd/MM, or dd MMMM when isAda is set, so the ADA form spells out the month
	 * name.
	 */
	fun getReleaseDateString(context: Context?, date: Date?, isAda: Boolean = false): String? {
		date?.let {
			val locale = context?.let { encoded -> LocaleUtils.getLocaleEncode(encoded) }
			val defaultFormat: String
			val adaFormatting: String
			val dateFormatters: SimpleDateFormat
			if (context.isMonthDay()) {
				defaultFormat = DATE_FORMAT_RELEASE_US
				adaFormatting = DATE_FORMAT_RELEASE_US_ADA

			} else {
				defaultFormat = DATE_FORMAT_RELEASE
				adaFormatting = DATE_FORMAT_RELEASE_ADA
			}
			dateFormatters = SimpleDateFormat(if (isAda) adaFormatting else defaultFormat, locale).apply {
				isLenient = false
			}
			return dateFormatters.format(date)
		} ?: return null
	}

	/**
	 * Delegates with isAda set to false.
	 */
	fun getReleaseDateString(context: Context?, date: Date?): String? {
		return getReleaseDateString(context, date, false)
	}

	/**
	 * Chooses MMM dd or dd MMM by isMonthDay. Month names come from the encoded locale.
	 */
	fun getMonthDayString(context: Context?, date: Date?): String? {
		date?.let {
			val locale = context?.let { encoded -> LocaleUtils.getLocaleEncode(encoded) }
			val defaultFormat = if (context.isMonthDay()) DATE_FORMAT_MMM_DD else DATE_FORMAT_DD_MMM
			return SimpleDateFormat(defaultFormat, locale).format(date)
		} ?: return null
	}

	/**
	 * Produces only a numeric date, in the order isMonthDay selects. isValidDOBFormat formats
	 * today with this and parses it back using the matching pattern.
	 */
	fun getMonthDayYearString(context: Context?, date: Date?): String? {
		date?.let {
			val locale = context?.let { encoded -> LocaleUtils.getLocaleEncode(encoded) }
			val defaultFormat: String
			val dateFormatters: SimpleDateFormat
			if (context.isMonthDay())
				defaultFormat = DATE_FORMAT_MM_DD_YYYY
			else defaultFormat = DATE_FORMAT_DD_MM_YYYY
			dateFormatters = SimpleDateFormat(defaultFormat, locale).apply {
				isLenient = false
			}
			return dateFormatters.format(date)
		} ?: return null
	}

	/**
	 * Uses the same patterns as getMonthDayYearString, but takes the locale from
	 * LocaleUtils.getLocale instead of getLocaleEncode.
	 */
	fun getDateFormatWithYearString(context: Context?, date: Date?): String? {
		date?.let {
			val locale = context?.let { encoded -> LocaleUtils.getLocale(encoded) }
			val defaultFormat: String
			val dateFormatters: SimpleDateFormat
			if (context?.isMonthDay().nullSafe()) {
				defaultFormat = DATE_FORMAT_MM_DD_YYYY

			} else {
				defaultFormat = DATE_FORMAT_DD_MM_YYYY
			}
			dateFormatters = SimpleDateFormat(defaultFormat, locale).apply {
				isLenient = false
			}
			return dateFormatters.format(date)
		} ?: return null
	}

	/**
	 * Formats in the formatter's default time zone, which is the device zone, since none is set.
	 */
	fun getTimeFormatWithHourMinute(context: Context?, date: Date?): String? {
		date?.let {
			val locale = context?.let { encoded -> LocaleUtils.getLocale(encoded) }
			val dateFormatters = SimpleDateFormat(TIME_FORMAT_HOUR_MINUTE, locale).apply {
				this.isLenient = false
			}
			return dateFormatters.format(date)
		} ?: return null
	}

	/**
	 * Formats the instant in GMT rather than the device zone, with the device default locale.
	 */
	fun getTimeFormatWithHourMinuteGMT(context: Context?, date: Date?): String? {
		date?.let {
			val dateFormatters =
				SimpleDateFormat(TIME_FORMAT_HOUR_MINUTE, Locale.getDefault()).apply {
					this.timeZone = TimeZone.getTimeZone("GMT")
					isLenient = false
				}
			return dateFormatters.format(date)
		} ?: return null
	}

	/**
	 * isHourTimeZone takes precedence over isRelease. Within each case, isADA picks the full-name
	 * zzzz form. Example: isADA, isRelease and isHourTimeZone all true gives "h a zzzz". All three
	 * false gives "hh:mm a zzz".
	 */
	fun getTimeFormatWithHourMinuteTimeZone(
		context: Context?,
		date: Date?,
		isADA: Boolean,
		isRelease: Boolean = false,
		isHourTimeZone: Boolean = false
	): String? {
		date?.let {
			val locale = context?.let { encoded -> LocaleUtils.getLocale(encoded) }
			val dateFormat: String = when {
				isHourTimeZone && isADA.not() -> TIME_FORMAT_HOUR_TIME_ZONE
				isHourTimeZone && isADA -> TIME_FORMAT_HOUR_TIME_ZONE_ADA
				isRelease && isADA -> TIME_FORMAT_HOUR_MINUTE_TIME_ZONE_ADA_FOR_RELEASE_DROP
				isRelease && isADA.not() -> TIME_FORMAT_HOUR_MINUTE_TIME_ZONE_FOR_RELEASE_DROP
				isADA && isRelease.not() -> TIME_FORMAT_HOUR_MINUTE_TIME_ZONE_ADA
				else -> TIME_FORMAT_HOUR_MINUTE_TIME_ZONE
			}
			val dateFormatters = SimpleDateFormat(dateFormat, locale).apply {
				isLenient = false
			}
			return dateFormatters.format(date)
		} ?: return null
	}

	/**
	 * Returns true only if the string parses, the birth date is strictly before today, and it is
	 * after the date 151 years ago. A birth date equal to today's date therefore fails.
	 */
	fun isValidDOBFormat(context: Context?, dateString: String?): Boolean {
		// A null or empty string is rejected here, before parsing.
		if (dateString.isNullOrEmpty()) return false

		val births = (getDateBasedOnLocale(context, dateString))
				?: return false
		// Today is formatted without a time and then parsed back, so enUsDate is midnight of the
		// current day.
		val enUsDate = getDateBasedOnLocale(context, context?.let { getMonthDayYearString(it, Date()) })
		val dob: Calendar = Calendar.getInstance()
		dob.time = births
		val birthDay: GregorianCalendar =
			GregorianCalendar(
				dob.get(Calendar.YEAR),
				dob.get(Calendar.MONTH),
				dob.get(Calendar.DAY_OF_MONTH)
			)
		val pastISODate =
			GregorianCalendar().apply { add(Calendar.YEAR, AGE_MAXIMUM_MODIFIER) }

		return try {
			if (births.before(enUsDate) && birthDay.after(pastISODate)) return true
			else false
		} catch (e: Exception) {
			e.printStackTrace()
			false
		}
	}

	/**
	 * Returns true only for exact equality with Locale.US, CANADA or CANADA_FRENCH. A null context
	 * gives a null locale and false.
	 */
	fun Context?.isMonthDay(): Boolean {
		val locale = this?.let { LocaleUtils.getLocaleEncode(it) }
		return (locale == Locale.US ||
				locale == Locale.CANADA ||
				locale == Locale.CANADA_FRENCH)
	}

	/**
	 * Returns true while now is strictly earlier than timeStamp plus 12 hours, so future
	 * timestamps also pass. Example: a timestamp 11 hours ago plus 12 lands 1 hour ahead, which
	 * gives true.
	 */
	fun isTimeStampWithin12Hrs(timeStamp: Long): Boolean {
		val timeStampCalendar = Calendar.getInstance().apply {
			timeInMillis = timeStamp
			this.add(Calendar.HOUR, 12)
		}
		return Calendar.getInstance().before(timeStampCalendar)
	}

	/**
	 * Applies the same test with a 90-day window. DAY_OF_YEAR addition carries over into the next
	 * year.
	 */
	fun isTimeStampWithin90Days(timeStamp: Long): Boolean {
		val timeStampCalendar = Calendar.getInstance().apply {
			timeInMillis = timeStamp
			this.add(Calendar.DAY_OF_YEAR, 90)
		}
		return Calendar.getInstance().before(timeStampCalendar)
	}

	/**
	 * Converts day-first text into month-first text in the given locale. isLenient is set only on
	 * the output formatter, so the input is parsed with the default leniency.
	 */
	fun getDateBasedOnLocale(dateString: String?, locale: Locale): String? {
		val inFormat = SimpleDateFormat(DATE_FORMAT_DD_MM_YYYY, Locale.UK)
		val outFormat = SimpleDateFormat(DATE_FORMAT_MM_DD_YYYY, locale)
		return try {
			val dateObject = inFormat.parse(dateString)
			outFormat.isLenient = false
			outFormat.format(dateObject)
		} catch (e: ParseException) {
			Timber.d("Invalid format for: %s", dateString)
			null
		}
	}

	/**
	 * maxAge is added to the current year, so -18 gives a cutoff 18 years ago. The birth date must
	 * be strictly before that cutoff and after the date 151 years ago. Example: with -18, a person
	 * born 17 years ago fails.
	 */
	fun isValidAge(context: Context?, dateOfBirth: String, maxAge: Int): Boolean {
		if (dateOfBirth.isEmpty()) return false
		// A date that does not parse gives false.
		var date: Date = getDateBasedOnLocale(context, dateOfBirth) ?: return false

		val cal = Calendar.getInstance()
		cal.time = date

		val birthDay = GregorianCalendar(
			cal.get(Calendar.YEAR),
			cal.get(Calendar.MONTH),
			cal.get(Calendar.DAY_OF_MONTH)
		)
		val maxDate = GregorianCalendar().apply { add(Calendar.YEAR, maxAge) }

		val minDate = GregorianCalendar().apply { add(Calendar.YEAR, AGE_MAXIMUM_MODIFIER) }

		if (birthDay.before(maxDate) &&
			birthDay.after(minDate)
		) return true
		else return false
	}

	/**
	 * When isNotNullOrBlank holds, removes each case-sensitive "GMT" and parses the rest in
	 * Locale.US. The Z offset that remains decides the instant.
	 */
	fun getDateFromGMT(gmtFormat: String?): Date? {
		val dateFormat = SimpleDateFormat(DATE_FORMAT_GMT, Locale.US).apply {
			this.timeZone = TimeZone.getTimeZone("GMT")
		}
		return if (gmtFormat.isNotNullOrBlank()) {
			try {
				dateFormat.parse(gmtFormat?.replace("GMT", "", ignoreCase = false))
			} catch (e: ParseException) {
				e.printStackTrace()
				null
			}
		} else null
	}

	/**
	 * The quoted 'Z' is matched as literal text, not as an offset, so the GMT zone on the
	 * formatter sets the instant.
	 */
	fun getDateFromISO(gmtFormat: String?): Date? {
		val dateFormat = SimpleDateFormat(LAUNCH_DATE_FORMAT, Locale.US).apply {
			this.timeZone = TimeZone.getTimeZone("GMT")
		}
		return if (gmtFormat.isNotNullOrBlank()) {
			try {
				dateFormat.parse(gmtFormat?.replace("GMT", "", ignoreCase = false))
			} catch (e: ParseException) {
				e.printStackTrace()
				null
			}
		} else null
	}

	/**
	 * The pattern has no zone field, so the text is read as GMT wall-clock time once the literal
	 * GMT is removed.
	 */
	fun getDateFromGMTGoogle(gmtFormat: String?): Date? {
		val dateFormat = SimpleDateFormat(DATE_FORMAT_GMT_GOOGLE, Locale.US).apply {
			this.timeZone = TimeZone.getTimeZone("GMT")
		}
		return if (gmtFormat.isNotNullOrBlank()) {
			try {
				dateFormat.parse(gmtFormat?.replace("GMT", "", ignoreCase = false))
			} catch (e: ParseException) {
				e.printStackTrace()
				null
			}
		} else null
	}

	/**
	 * The string is not stripped of GMT here. The Z offset in the input decides the instant, and
	 * month names must match the locale from getLocaleDecodeForDate.
	 */
	fun getDateForDefaultTimeZone(context: Context?, gmtFormat: String?): Date? {
		val locale = context?.let { encoded -> LocaleUtils.getLocaleDecodeForDate(encoded) }
		val dateFormat = SimpleDateFormat(DATE_FORMAT_GMT, locale).apply {
			this.timeZone = TimeZone.getDefault()
		}
		return if (gmtFormat.isNotNullOrBlank()) {
			try {
				dateFormat.parse(gmtFormat)
			} catch (e: ParseException) {
				e.printStackTrace()
				null
			}
		} else null
	}
}

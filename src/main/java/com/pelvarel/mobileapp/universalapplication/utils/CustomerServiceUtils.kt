package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelvarel.mobileapp.universalapplication.R

/**
 * The customer service phone number shown and dialled by the app.
 */
fun Context.customerServiceNumber(): String = getString(R.string.generic_customer_service_number)

/**
 * Fills the dialer with this number; nothing is called until the user confirms there.
 */
fun String.customerServiceDialogIntent(): Intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:${this@customerServiceDialogIntent}") }

// Argument forms of the two above, for callers that pass the context or number in.
@JvmName("customerServiceNumberOf")
fun customerServiceNumber(context: Context): String = context.customerServiceNumber()

@JvmName("customerServiceDialogIntentOf")
fun customerServiceDialogIntent(phoneNumber: String): Intent = phoneNumber.customerServiceDialogIntent()

/*
 * Builds a Key from the address, tracking link and gift email.
 */
@file:JvmName("LineItemWSKt")

package com.pelvarel.mobileapp.webservice.models

fun LineItemWS.toKey() = Key(this.addressLocation?.fullAddress, this.trackingLink, this.giftReceipientEmail)

package com.pelvarel.mobileapp.webservice.utils

import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS

/**
 * Builds an address from its plain parts; the region is given by its short code and the country
 * by its name.
 */
fun convertToAddressWS(
    id: String?,
    firstName: String?,
    lastName: String?,
    line1: String?,
    town: String?,
    region: String?,
    postalCode: String?,
    country: String?,
    phone: String?,
    setAsDefaultShipping: Boolean?,
    setAsDefaultBilling: Boolean?
) = AddressWS(
    id = id,
    firstName = firstName,
    lastName = lastName,
    line1 = line1,
    town = town,
    region = RegionWS(isocodeShort = region.orEmpty(), name = region.orEmpty()),
    postalCode = postalCode,
    country = CountryWS(name = country),
    phone = phone,
    setAsDefaultShipping = setAsDefaultShipping,
    setAsDefaultBilling = setAsDefaultBilling
)

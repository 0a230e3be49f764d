/*
 * Turns a web service address into the AddressDB stored with the user. Most fields are copied by
 * name, while town becomes city, the region's ISO code becomes state, and isFPO becomes fpo.
 */
package com.pelvarel.mobileapp.universalapplication.storage.models.address

import com.pelvarel.mobileapp.webservice.models.AddressWS

object AddressTransactions {

    /**
     * A null address stays null, so the user keeps no empty default address.
     */
    fun convertFromWS(ws: AddressWS?): AddressDB? {
        // A missing region leaves state null while every other field is still copied.
        return ws?.let {
            AddressDB(
                    id = ws.id,
                    firstName = ws.firstName,
                    lastName = ws.lastName,
                    companyName = ws.companyName,
                    line1 = ws.line1,
                    line2 = ws.line2,
                    phone = ws.phone,
                    city = ws.town,
                    state = ws.region?.isocode,
                    postalCode = ws.postalCode,
                    defaultAddress = ws.defaultAddress,
                    shippingAddress = ws.shippingAddress,
                    visibleInAddressBook = ws.visibleInAddressBook,
                    fpo = ws.isFPO
            )
        }
    }
}

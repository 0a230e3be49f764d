package com.pelvarel.mobileapp.universalapplication.screens.createaccount

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegisterWS

/**
 * Contract for the create account form, its presenter and the navigation targets after
 * registration.
 */
interface CreateAccountContract {

    interface Presenter : BaseContract.Presenter {

        /**
         * The setters collect fields into the registration info that createAccount submits and
         * getRegistrationInfo returns.
         */
        fun setFirstName(firstName: String?)

        fun setLastName(lastName: String?)

        fun setGender(gender: String?)

        fun setCountry(country: CountryWS?)

        fun setBecomeVIP(becomeVip: Boolean)

        fun setRegisterVIP(registerVip: Boolean)

        fun setTermsAndCondition(termsAndCondition: Boolean)

        fun setLoyaltyFlxEmailOptIn(loyaltyFlxEmailOptIn: Boolean)

        fun setBannerEmailOptIn(bannerEmailOptIn: Boolean)

        fun setLoyaltyStatus(loyaltyStatus: Boolean)

        fun setVipNumber(vipNumber: String?)

        fun setFlxTcVersion(flxTcVersion: String?)

        fun createAccount()

        fun getRegistrationInfo(): RegisterWS

        /**
         * Rebinds the presenter to a view, used when the form fragment becomes visible again.
         */
        fun updateView(presenter: BaseContract.View)

        /**
         * Email is required; the email opt-in defaults to off, and phone and postal code are only
         * passed on loyalty builds.
         */
        fun setInitialRegistrationInfo(email: String, password: String?, birthday: String?, firstName: String?, lastName: String?, optIn: Boolean = false, phoneNumber: String? = null, postalCode: String? = null)
    }

    interface View : BaseContract.View {

        /**
         * Called when register call returned success
         */
        fun onCreateAccountSuccess()

        /**
         *  Navigate to Verify your info screen
         */
        fun navigateToVerifyInfo(registerWS: RegisterWS)

        /**
         * Navigate to Sign In Null Email
         */
        fun navigateToSignIn()

        /**
         * Navigation target for finishing an account once registration has been submitted.
         */
        fun navigateToFinishAccount()

    }
}

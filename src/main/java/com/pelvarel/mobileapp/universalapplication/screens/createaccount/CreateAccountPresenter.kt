/*
 * Builds one RegisterWS across the account form: the view calls the setters as fields change, each
 * writing straight into the shared registrationInfo, and createAccount later sends that object as
 * it stands. The web callback reports success to the view, or on failure picks a screen by error
 * code before falling back to generic error handling. The callbacks read the view property when
 * they fire, not when the request started.
 */
package com.pelvarel.mobileapp.universalapplication.screens.createaccount

import android.app.Application
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegisterWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.utils.ErrorCodeConstants

/**
 * Collects the create-account form into one registration request, sends it, and routes the view
 * by the result.
 */
class CreateAccountPresenter(application: Application, view: CreateAccountContract.View) :
    BasePresenter<CreateAccountContract.View>(application), CreateAccountContract.Presenter {

    /**
     * Kept for the presenter's lifetime, so the form can restore what was entered before.
     */
    private val registrationInfo = RegisterWS()

    /**
     * Runs at construction, so the view is registered before any setter or createAccount call
     * arrives.
     */
    init {
        setView(view, this)
    }

    /**
     * Like each setter below, this overwrites the earlier value with the one given; null clears
     * the field, and nothing is validated before createAccount sends it.
     */
    override fun setFirstName(firstName: String?) {
        registrationInfo.firstName = firstName
    }

    override fun setLastName(lastName: String?) {
        registrationInfo.lastName = lastName
    }

    override fun setGender(gender: String?) {
        registrationInfo.gender = gender
    }

    override fun setCountry(country: CountryWS?) {
        registrationInfo.country = country
    }

    /**
     * The field names differ from the setter names: becoming VIP writes wantToBeVip, while
     * setRegisterVIP writes alreadyVip.
     */
    override fun setBecomeVIP(becomeVip: Boolean) {
        registrationInfo.wantToBeVip = becomeVip
    }

    override fun setRegisterVIP(registerVip: Boolean) {
        registrationInfo.alreadyVip = registerVip
    }

    override fun setTermsAndCondition(termsAndCondition: Boolean) {
        registrationInfo.termsAndCondition = termsAndCondition
    }

    override fun setLoyaltyFlxEmailOptIn(loyaltyFlxEmailOptIn: Boolean) {
        registrationInfo.loyaltyFlxEmailOptIn = loyaltyFlxEmailOptIn
    }

    override fun setBannerEmailOptIn(bannerEmailOptIn: Boolean) {
        registrationInfo.bannerEmailOptIn = bannerEmailOptIn
    }

    override fun setLoyaltyStatus(loyaltyStatus: Boolean) {
        registrationInfo.loyaltyStatus = loyaltyStatus
    }

    override fun setVipNumber(vipNumber: String?) {
        registrationInfo.vipNumber = vipNumber
    }

    override fun setFlxTcVersion(flxTcVersion: String?) {
        registrationInfo.flxTcVersion = flxTcVersion
    }

    /**
     * The email goes into uid. Because this also writes firstName and lastName, calling it after
     * setFirstName or setLastName replaces those values, with null if null is passed.
     */
    override fun setInitialRegistrationInfo(email: String, password: String?, birthday: String?, firstName: String?, lastName: String?, optIn: Boolean, phoneNumber: String?, postalCode: String?) {
        registrationInfo.uid = email
        registrationInfo.password = password
        registrationInfo.birthday = birthday
        registrationInfo.firstName = firstName
        registrationInfo.lastName = lastName
        registrationInfo.optIn = optIn
        registrationInfo.phoneNumber = phoneNumber
        registrationInfo.postalCode = postalCode
    }

    /**
     * Returns the live object rather than a copy, so a caller that changes it also changes what
     * createAccount will send.
     */
    override fun getRegistrationInfo(): RegisterWS = registrationInfo

    override fun updateView(presenter: BaseContract.View) {
        // The cast throws if the view is not a CreateAccountContract.View.
        setView(presenter as CreateAccountContract.View, this)
    }

    /**
     * The view shows the progress dialog before calling this; success leaves it to the view, every
     * failure dismisses it here. The SSO codes send the user on to the matching screen instead of
     * showing the error.
     */
    override fun createAccount() {
        UserWebService.register(applicationContext, registrationInfo, object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {
                view.onCreateAccountSuccess()
            }

            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                // The codes are tested in order, so an error that carries several of them takes
                // the first match: verify before finish, finish before already-exists.
                when {
                    // The verify screen receives the same registrationInfo, with the entered email
                    // in uid.
                    error.containsCode(ErrorCodeConstants.CREATE_ACCOUNT_SSO_VERIFY_ACCOUNT) -> view.navigateToVerifyInfo(registrationInfo)
                    error.containsCode(ErrorCodeConstants.CREATE_ACCOUNT_SSO_FINISH_ACCOUNT) -> view.navigateToFinishAccount()
                    error.containsCode(ErrorCodeConstants.CREATE_ACCOUNT_SSO_ALREADY_EXISTS) -> view.navigateToSignIn()
                    else -> handleWebError(error, false)
                }
            }
        })
    }
}

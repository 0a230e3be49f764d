/*
 * Shows the signed-in user's profile as read-only fields and lets each value be changed through
 * its own modal dialog, working as the View half of an EditProfileContract pair. Taps on a field's
 * end button go to the presenter's request methods, and the presenter calls back into the show
 * methods here to fill fields or open a dialog. Every dialog follows the same sequence: it is
 * built with no positive-button handler and shown, then its show listener disables the Update
 * button and attaches a RequiredValidationForm plus field validators. On a valid submit the
 * matching presenter update method runs and the dialog closes. The presenter must be set before
 * onCreate subscribes it, and the view binding exists only between onCreateView and onDestroyView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.editprofile

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.KeyboardUtil
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.AlertDialogChangePasswordBinding
import com.pelvarel.mobileapp.universalapplication.databinding.AlertDialogChangeUserDobBinding
import com.pelvarel.mobileapp.universalapplication.databinding.AlertDialogChangeUserEmailBinding
import com.pelvarel.mobileapp.universalapplication.databinding.AlertDialogChangeUserNameBinding
import com.pelvarel.mobileapp.universalapplication.databinding.AlertDialogChangeUserPhoneNumberBinding
import com.pelvarel.mobileapp.universalapplication.databinding.AlertDialogChangeUserZipCodeBinding
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentEditProfileBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.editprofile.almostdone.EditProfileAlmostDoneFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.isDOBEditable
import com.pelvarel.mobileapp.universalapplication.utils.isEnableTalkBack
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.widgets.ResizeScrollViewInAdjustPan
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.DobValidator
import com.pelvarel.mobileapp.widgets.validators.EmailValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator
import io.realm.Realm
import timber.log.Timber

/**
 * Fragment whose presenter arrives through setPresenter and is then driven by lifecycle callbacks
 * and dialog buttons.
 */
class EditProfileFragment : BaseFragment(), EditProfileContract.View {

  /**
   * Holds the view binding only while the view exists; it is null before onCreateView and again
   * after onDestroyView.
   */
  private var _binding: FragmentEditProfileBinding? = null

  /**
   * Non-null accessor for _binding; reading it outside the view lifetime throws, so callbacks that
   * can run late check isAttached or getValidatedActivity first.
   */
  private val binding get() = _binding!!

  /**
   * Scroll target used when the keyboard resizes the page while the password field has focus; when
   * it is null the page is not scrolled.
   */
  internal var passwordHintView: LinearLayout? = null

  /**
   * Assigned only through setPresenter; any use before that assignment throws because the property
   * is lateinit.
   */
  private lateinit var presenter: EditProfileContract.Presenter

  /**
   * Shared by every dialog's Cancel button and cancel listener, so focus and the keyboard don't
   * stay on the page after a dialog closes.
   */
  private fun clearFocusAndHideKeyboard() {
    binding.clEditProfile.clearFocus()
    KeyboardUtil.hideKeyboard(activity)
  }

  /**
   * Each field's end button only forwards a request to the presenter and opens nothing here;
   * nothing is wired if the fragment has no validated activity.
   */
  private fun initButtonListeners() {
    getValidatedActivity()?.let { context ->
      with(binding) {
        ffvUserFullName.setEndButtonListener { presenter.requestUserNameChange() }
        ffvUserEmail.setEndButtonListener { presenter.requestUserEmailChange() }
        ffvUserPassword.setEndButtonListener { presenter.requestUserPasswordChange() }
        ffvPhoneNumber.setEndButtonListener { presenter.requestUserPhoneNumberChange() }
        ffvAddressZip.setEndButtonListener { presenter.requestUserZipCodeChange() }

        // When date of birth is not editable the end button is hidden and gets no listener, so
        // that field has no way to be changed.
        if (isDOBEditable(context)) {
          ffvUserDateOfBirth.setEndTextButtonVisibiltiy(View.VISIBLE)
          ffvUserDateOfBirth.setEndButtonListener { presenter.requestUserDOBChange() }
        } else {
          ffvUserDateOfBirth.setEndTextButtonVisibiltiy(View.GONE)
        }

        // The password field gets a fixed description and its inner text is excluded from
        // accessibility, so a screen reader announces the description rather than the stored
        // value.
        val accessibilityText = getString(R.string.edit_profile_password_hidden_ally)
        ffvUserPassword.setTextInputLayoutContentDescription(accessibilityText)
        ffvUserPassword.textInputEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
      }
    }
  }

  /**
   * Runs from the DOB dialog's show listener, because the positive button can be fetched only once
   * the dialog is showing.
   */
  private fun initFormForUserDOBEdit(alertDialog: AlertDialog, binding: AlertDialogChangeUserDobBinding) {
    getValidatedActivity()?.let {
      val ffvUserDob = binding.ffvDob

      ffvUserDob.addValidator(DobValidator(it))

      val dialogUpdateButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      // The form is given the Update button, which the show listener has just disabled.
      val form = RequiredValidationForm(dialogUpdateButton)

      form.add(ffvUserDob)

      // Setting a click listener directly on the button replaces the dialog's default handling, so
      // the dialog stays open until validation passes and dismiss is called below.
      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        // The isAttached check stops a late click from reaching the presenter after the fragment
        // has left its host.
        if (isAttached() && form.validate()) {
          presenter.updateUserDOB(ffvUserDob.text?.trim().toString())
          alertDialog.dismiss()
        }
      }
    }
  }

  /**
   * The current password and the new email are both required, but only the email gets a format
   * validator; the password is checked for presence only.
   */
  private fun initFormForUserEmailChange(
    alertDialog: AlertDialog,
    binding: AlertDialogChangeUserEmailBinding
  ) {
    getValidatedActivity()?.let {
      val ffvUserCurrentPassword = binding.ffvUserCurrentPassword
      val ffvUserNewEmail = binding.ffvUserNewEmail

      ffvUserNewEmail.addValidator(EmailValidator(it))

      val dialogUpdateButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      val form = RequiredValidationForm(dialogUpdateButton)

      form.add(ffvUserCurrentPassword)
      form.add(ffvUserNewEmail)

      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        if (isAttached() && form.validate()) {
          val oldPassword = ffvUserCurrentPassword.text
          val newEmailAddress = ffvUserNewEmail.text

          // If either text is null the presenter is not called and the dialog stays open.
          if (oldPassword != null && newEmailAddress != null) {
            presenter.updateUserEmail(oldPassword, newEmailAddress)
            alertDialog.dismiss()
          }
        }
      }
    }
  }

  /**
   * Both name parts use the same validator type, each labelled with its own field name string so
   * error messages can refer to the right part.
   */
  private fun initFormForUserNameChange(
    alertDialog: AlertDialog,
    binding: AlertDialogChangeUserNameBinding
  ) {
    getValidatedActivity()?.let {
      val ffvUserFirstName = binding.ffvUserFirstName
      val ffvUserLastName = binding.ffvUserLastName

      ffvUserFirstName.addValidator(NameValidator(it, it.getString(R.string.generic_first_name)))
      ffvUserLastName.addValidator(NameValidator(it, it.getString(R.string.generic_last_name)))

      val dialogUpdateButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      val form = RequiredValidationForm(dialogUpdateButton)

      form.add(ffvUserFirstName)
      form.add(ffvUserLastName)

      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        if (isAttached() && form.validate()) {
          val firstName = ffvUserFirstName.text
          val lastName = ffvUserLastName.text

          // Both names must be non-null before the update is sent; otherwise the dialog stays
          // open.
          if (firstName != null && lastName != null) {
            presenter.updateUserName(firstName, lastName)
            alertDialog.dismiss()
          }
        }
      }
    }
  }

  /**
   * Unlike the other form builders this one checks isAttached and takes the activity as a
   * parameter; both password fields are validated for presence only.
   */
  private fun initFormForUserPasswordChange(
    context: Context,
    alertDialog: AlertDialog,
    binding: AlertDialogChangePasswordBinding
  ) {
    if (isAttached()) {
      val ffvUserOldPassword = binding.ffvUserOldPassword
      val ffvUserNewPassword = binding.ffvUserNewPassword

      val dialogUpdateButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      val form = RequiredValidationForm(dialogUpdateButton)

      form.add(ffvUserOldPassword)
      form.add(ffvUserNewPassword)

      if ("footaction" == "fleu" && isSSO(context)) {
        binding.tvEuSso.visibility = View.VISIBLE
      }

      // Old and new passwords are sent together, and the dialog closes only after a non-null pair
      // is passed on.
      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        if (isAttached() && form.validate()) {
          val oldPassword = ffvUserOldPassword.text
          val newPassword = ffvUserNewPassword.text
          if (oldPassword != null && newPassword != null) {
            presenter.updateUserPassword(oldPassword, newPassword)
            alertDialog.dismiss()
          }
        }
      }
    }
  }

  /**
   * The caller has already resolved nationalIsoCode to a non-null value, so the phone validator
   * always receives a country code.
   */
  private fun initFormForUserPhoneNumberChange(
    alertDialog: AlertDialog,
    binding: AlertDialogChangeUserPhoneNumberBinding,
    nationalIsoCode: String
  ) {
    getValidatedActivity()?.let {
      val ffvUserPhoneNumber = binding.ffvUserPhoneNumber

      ffvUserPhoneNumber.addValidator(PhoneValidator(it, it.getString(R.string.generic_phone_number), nationalIsoCode))

      val dialogUpdateButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      val form = RequiredValidationForm(dialogUpdateButton)

      form.add(ffvUserPhoneNumber)

      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        if (isAttached() && form.validate()) {
          val phoneNumber = ffvUserPhoneNumber.text
          // Unlike the email, name and password forms, this dialog closes after a valid submit
          // even when the text is null and nothing was sent.
          if (phoneNumber != null) {
            presenter.updateUserPhoneNumber(phoneNumber)
          }
          alertDialog.dismiss()
        }
      }
    }
  }

  /**
   * The country code arrives unresolved here; when it is null the default country's code, passed
   * through ifNull, is used for zip validation.
   */
  private fun initFormForUserZipCodeEdit(
    alertDialog: AlertDialog,
    binding: AlertDialogChangeUserZipCodeBinding,
    nationalIsoCode: String?
  ) {
    getValidatedActivity()?.let {
      val ffvUserZipCode = binding.ffvAddressZip

      ffvUserZipCode.addValidator(ZipCodeValidator(it, it.getString(R.string.generic_zip_code), nationalIsoCode ?: RegionManagerUtils.getDefaultCountry().isocode.ifNull()))

      val dialogUpdateButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      val form = RequiredValidationForm(dialogUpdateButton)

      form.add(ffvUserZipCode)

      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        if (isAttached() && form.validate()) {
          val zipCode = ffvUserZipCode.text

          // As in the phone form, dismissal does not depend on the text being non-null.
          if (zipCode != null) {
            presenter.updateUserZipCode(zipCode)
          }
          alertDialog.dismiss()
        }
      }
    }
  }

  /**
   * Used only when TalkBack is on, and before the dialog is shown, to place focus on the dialog's
   * first field and raise the keyboard.
   */
  private fun requestFocusAndShowKeyboard(
    formFieldView: FormFieldView
  ) {
    formFieldView.requestFocus()
    KeyboardUtil.showKeyboard(activity)
  }

  /**
   * The three cancel trackers send the same event key and differ only in the Modified_Field value;
   * for example, cancelling the email dialog sends Modified_Field=email.
   */
  private fun writeAnalyticsTagChangeEmailCanceled() {
    getValidatedActivity()?.let {
      val analytics = AppAnalytics.getInstance(it)
      val data = hashMapOf<String, String>().apply {
        put("Modified_Field", "email")
      }
      analytics.trackEvent("event177", data)
    }
  }

  private fun writeAnalyticsTagChangeNameCanceled() {
    getValidatedActivity()?.let {
      val map = hashMapOf<String, String>().apply {
        put("Modified_Field", "name")
      }
      AppAnalytics.getInstance(it).trackEvent("event177", map)
    }
  }

  private fun writeAnalyticsTagChangePasswordCanceled() {
    getValidatedActivity()?.let {
      val map = hashMapOf<String, String>().apply {
        put("Modified_Field", "password")
      }
      AppAnalytics.getInstance(it).trackEvent("event177", map)
    }
  }

  override fun navigateBack() {
  }

  /**
   * Packs the email under the key "email_id"; a null emailId is stored as null, and the next
   * fragment reads it from its arguments.
   */
  override fun navigateToAlmostDone(emailId: String?) {
    Timber.d("navigate to AlmostDone")

    val almostDoneFragment = EditProfileAlmostDoneFragment()
    val bundle = Bundle()
    bundle.putString("email_id", emailId)
    almostDoneFragment.arguments = bundle

    pushFragment(almostDoneFragment, R.id.frame_layout_content, true, true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    application?.let {
      EditProfilePresenter(it, this)
    }
    // Each call opens a Realm default instance and hands it to the presenter.
    presenter.subscribe(Realm.getDefaultInstance())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment framework adds the returned root view to the
    // container itself.
    _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Cleared before super so no later callback can reach views that are being torn down.
    _binding = null
    super.onDestroyView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    // The toolbar's home arrow behaves like the system back button.
    if (id == android.R.id.home) {
      activity?.onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Subscribes again on every resume; on first start this follows the subscribe in onCreate, so
    // the presenter gets two Realm instances in a row.
    presenter.subscribe(Realm.getDefaultInstance())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setHasOptionsMenu(true)

    // Loading is requested before the fields are disabled and the listeners are wired, so the show
    // methods may run at any point from here on.
    presenter.loadUserProfile()

    // The local copy captures this view's binding, so the resize delegate below keeps working on
    // it without going through the throwing getter.
    val binding = binding

    activity?.window?.let { window ->
      binding.svEditProfile.setWindow(window)
    }

    // When the keyboard changes the page height while the password field has focus, the scroll is
    // posted so it runs after layout has given passwordHintView its new bottom.
    binding.svEditProfile.setDelegate(object : ResizeScrollViewInAdjustPan.SizeNotifierRelativeLayoutDelegate {
      override fun onSizeChanged(keyboardHeight: Int) {
        if (binding.ffvUserPassword.hasFocus()) {
          binding.svEditProfile.post {
            passwordHintView?.bottom?.let { y ->
              binding.svEditProfile.scrollTo(0, y)
            }
          }
        }
      }
    })

    // Every field is disabled so it can't be typed into directly; changes go only through the end
    // buttons and their dialogs.
    binding.ffvUserFullName.isEnabled = false
    binding.ffvUserEmail.isEnabled = false
    binding.ffvUserPassword.isEnabled = false
    binding.ffvUserDateOfBirth.isEnabled = false
    binding.ffvPhoneNumber.isEnabled = false
    binding.ffvAddressZip.isEnabled = false
    binding.ffvUserDateOfBirth.isEnabled = false

    initButtonListeners()
  }

  /**
   * The cast throws ClassCastException if any presenter other than an
   * EditProfileContract.Presenter is supplied.
   */
  override fun setPresenter(presenter: BaseContract.Presenter) {
    this.presenter = presenter as EditProfileContract.Presenter
  }

  /**
   * Updates the DOB field after a successful change, only while the fragment is attached.
   */
  override fun showUpdateUserDOB(value: String) {
    if (isAttached()) {
      var userDOB: String? = value
      if ("footaction" == "fleu") {
        userDOB = TimeUtils.getDDMMYYYDateFormat(value).toString()
      }
      binding.ffvUserDateOfBirth.setText(userDOB)
    }
  }

  override fun showUpdateUserPhoneNumber(value: String) {
    if (isAttached()) {
      // The raw number goes through formatPhoneNumber before display, matching how showUserProfile
      // shows it.
      binding.ffvPhoneNumber.setText(formatPhoneNumber(value))
    }
  }

  override fun showUpdateUserZIPCode(value: String) {
    if (isAttached()) {
      binding.ffvAddressZip.setText(value)
    }
  }

  /**
   * The dialog is prefilled with the current value and can be closed with the back key, which
   * fires the cancel listener.
   */
  override fun showUserDOBChangeDialog(value: String) {
    getValidatedActivity()?.let {
      val dialogBinding = AlertDialogChangeUserDobBinding.inflate(LayoutInflater.from(context))

      var userDOB: String? = value
      if ("footaction" == "fleu") {
        userDOB = TimeUtils.getDDMMYYYDateFormat(value).toString()
      }

      dialogBinding.ffvDob.setText(userDOB)

      val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)

      builder.setTitle(R.string.edit_profile_update_dob)
      builder.setView(dialogBinding.root)
      // A null listener here gives the positive button no handler of its own;
      // initFormForUserDOBEdit attaches the real one after the dialog is shown.
      builder.setPositiveButton(activity?.getString(R.string.generic_update), null)
      builder.setNegativeButton(activity?.getString(R.string.generic_cancel)) { _, _ ->
        clearFocusAndHideKeyboard()
      }
      builder.setCancelable(true)

      val dialog = builder.create()
      // With TalkBack on, focus and the keyboard are requested before show, so the accessibility
      // service starts on the date field.
      if (isEnableTalkBack(context)) {
        requestFocusAndShowKeyboard(dialogBinding.ffvDob)
      }
      // Inside this listener "it" is the dialog; the button starts disabled and outside touches
      // can't close the dialog, so only Update, Cancel or back can close it.
      dialog.setOnShowListener {
        (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        it.setCanceledOnTouchOutside(false)

        initFormForUserDOBEdit(dialog, dialogBinding)
      }

      // The Cancel button has its own handler above, so this listener covers cancellation by other
      // means, such as the back key.
      dialog.setOnCancelListener {
        clearFocusAndHideKeyboard()
        dialog.dismiss()
      }

      dialog.show()
    }
  }

  /**
   * Not cancelable, so the back key does nothing; the user must press Cancel, which also logs the
   * cancel event, or submit a valid form.
   */
  override fun showUserEmailChangeDialog(value: String?) {
    getValidatedActivity()?.let {
      val dialogBinding = AlertDialogChangeUserEmailBinding.inflate(LayoutInflater.from(context))

      // The new-email field starts with the current address, so the user edits it rather than
      // typing it all again.
      dialogBinding.ffvUserNewEmail.setText(value)

      val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)

      builder.setTitle(R.string.edit_profile_update_email)
      builder.setView(dialogBinding.root)
      builder.setPositiveButton(it.getString(R.string.generic_update), null)
      builder.setNegativeButton(it.getString(R.string.generic_cancel)) { _, _ ->
        writeAnalyticsTagChangeEmailCanceled()
        clearFocusAndHideKeyboard()
      }
      builder.setCancelable(false)

      val dialog = builder.create()
      dialog.setOnShowListener {
        (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        it.setCanceledOnTouchOutside(false)
        initFormForUserEmailChange(dialog, dialogBinding)
      }

      dialog.setOnCancelListener {
        clearFocusAndHideKeyboard()
        dialog.dismiss()
      }

      dialog.show()
    }
  }

  /**
   * Both name fields are prefilled; with TalkBack on, focus starts on the first name.
   */
  override fun showUserNameChangeDialog(firstName: String?, lastName: String?) {
    getValidatedActivity()?.let {
      val dialogBinding = AlertDialogChangeUserNameBinding.inflate(LayoutInflater.from(context))

      dialogBinding.ffvUserFirstName.setText(firstName)
      dialogBinding.ffvUserLastName.setText(lastName)

      val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)

      builder.setTitle(R.string.edit_profile_update_name)
      builder.setView(dialogBinding.root)
      builder.setPositiveButton(it.getString(R.string.generic_update), null)
      // Cancelling from the button logs the name-cancel event, but cancelling with the back key
      // goes through the cancel listener and logs nothing.
      builder.setNegativeButton(it.getString(R.string.generic_cancel)) { _, _ ->
        writeAnalyticsTagChangeNameCanceled()
        clearFocusAndHideKeyboard()
      }
      builder.setCancelable(true)

      val dialog = builder.create()
      if (isEnableTalkBack(context)) {
        requestFocusAndShowKeyboard(dialogBinding.ffvUserFirstName)
      }
      dialog.setOnShowListener {
        (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        it.setCanceledOnTouchOutside(false)

        initFormForUserNameChange(dialog, dialogBinding)
      }

      dialog.setOnCancelListener {
        clearFocusAndHideKeyboard()
        dialog.dismiss()
      }

      dialog.show()
    }
  }

  /**
   * The lambda parameter named context is the validated activity; the inflater uses the fragment's
   * own context, reached through the qualified this.
   */
  override fun showUserPasswordChangeDialog() {
    getValidatedActivity()?.let { context ->
      val dialogBinding = AlertDialogChangePasswordBinding.inflate(LayoutInflater.from(this@EditProfileFragment.context))

      dialogBinding.svChangePassword.setWindow(context.window)
      // Keeps the new-password field in view: once the keyboard resizes the dialog, the scroll is
      // posted so it goes to the bottom of spaceBottom after layout.
      dialogBinding.svChangePassword.setDelegate(object : ResizeScrollViewInAdjustPan.SizeNotifierRelativeLayoutDelegate {
        override fun onSizeChanged(keyboardHeight: Int) {
          if (dialogBinding.ffvUserNewPassword.hasFocus()) {
            dialogBinding.svChangePassword.post {
              dialogBinding.svChangePassword.scrollTo(0, dialogBinding.spaceBottom.bottom)
            }
          }
        }
      })

      val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)

      builder.setTitle(R.string.edit_profile_update_password)
      builder.setView(dialogBinding.root)
      builder.setPositiveButton(activity?.getString(R.string.generic_update), null)
      builder.setNegativeButton(activity?.getString(R.string.generic_cancel)) { _, _ ->
        writeAnalyticsTagChangePasswordCanceled()
        clearFocusAndHideKeyboard()
      }
      // Not cancelable, like the email dialog, so only the buttons can close it.
      builder.setCancelable(false)

      val dialog = builder.create()
      dialog.setOnShowListener {
        (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        it.setCanceledOnTouchOutside(false)

        initFormForUserPasswordChange(context, dialog, dialogBinding)
      }

      dialog.setOnCancelListener {
        clearFocusAndHideKeyboard()
        dialog.dismiss()
      }

      dialog.show()
    }
  }

  /**
   * The country code is resolved once, before the dialog opens, falling back to the default
   * country, and that same code is used by the phone validator.
   */
  override fun showUserPhoneNumberChangeDialog(value: String?, nationalIsoCode: String?) {
    getValidatedActivity()?.let {
      val dialogBinding = AlertDialogChangeUserPhoneNumberBinding.inflate(LayoutInflater.from(context))

      val isoCode = nationalIsoCode ?: RegionManagerUtils.getDefaultCountry().isocode.ifNull()

      var userPhoneNumer: String? = value
      if ("footaction" != "fleu") {
        userPhoneNumer = formatPhoneNumber(value)
      }
      dialogBinding.ffvUserPhoneNumber.setText(userPhoneNumer)

      val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)

      builder.setTitle(R.string.edit_profile_update_phone_number)
      builder.setView(dialogBinding.root)
      builder.setPositiveButton(activity?.getString(R.string.generic_update), null)
      builder.setNegativeButton(activity?.getString(R.string.generic_cancel)) { _, _ ->
        clearFocusAndHideKeyboard()
      }
      builder.setCancelable(true)

      val dialog = builder.create()
      if (isEnableTalkBack(context)) {
        requestFocusAndShowKeyboard(dialogBinding.ffvUserPhoneNumber)
      }
      dialog.setOnShowListener {
        (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        it.setCanceledOnTouchOutside(false)

        initFormForUserPhoneNumberChange(dialog, dialogBinding, isoCode)
      }

      dialog.setOnCancelListener {
        clearFocusAndHideKeyboard()
        dialog.dismiss()
      }

      dialog.show()
    }
  }

  /**
   * Fills every read-only field from the stored user; phone and zip appear only for loyalty
   * accounts and are hidden otherwise.
   */
  override fun showUserProfile(user: UserDB?, password: String?) {
    getValidatedActivity()?.let {
      with(binding) {
        // First and last name are joined with a single space into one display value.
        ffvUserFullName.setText("${user?.firstName} ${user?.lastName}")
        ffvUserEmail.setText(user?.emailAddress)

        val userDOB: String? = if ("footaction" == "fleu") {
          TimeUtils.getDDMMYYYDateFormat(user?.birthday.toString())
        } else {
          user?.birthday
        }

        ffvUserDateOfBirth.setText(userDOB)
        // The password field shows whatever string the presenter supplies; its description for
        // screen readers was set in initButtonListeners.
        ffvUserPassword.setText(password)

        // Visibility is set in both branches, so a repeat call with a different loyalty state
        // leaves the fields in the right state.
        if (isLoyalty(it)) {
          ffvPhoneNumber.visibility = View.VISIBLE
          ffvAddressZip.visibility = View.VISIBLE

          val isoCode = user?.country?.isocode ?: RegionManagerUtils.getDefaultCountry().isocode.ifNull()

          val userPhoneNumber = if ("fleu" == "footaction") {
            user?.phoneNumber
          } else {
            formatPhoneNumber(user?.phoneNumber)
          }

          ffvPhoneNumber.setText(userPhoneNumber)
          ffvAddressZip.setText(user?.postalCode)
        } else {
          ffvPhoneNumber.visibility = View.GONE
          ffvAddressZip.visibility = View.GONE
        }
      }
    }
  }

  /**
   * nationalIsoCode is passed on unresolved; initFormForUserZipCodeEdit applies the
   * default-country fallback when the code is null.
   */
  override fun showUserZipCodeChangeDialog(value: String?, nationalIsoCode: String?) {
    getValidatedActivity()?.let {
      val dialogBinding = AlertDialogChangeUserZipCodeBinding.inflate(LayoutInflater.from(context))

      dialogBinding.ffvAddressZip.setText(value)

      val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)

      builder.setTitle(R.string.edit_profile_update_zip_code)
      builder.setView(dialogBinding.root)
      builder.setPositiveButton(it.getString(R.string.generic_update), null)
      builder.setNegativeButton(it.getString(R.string.generic_cancel)) { _, _ ->
        clearFocusAndHideKeyboard()
      }
      builder.setCancelable(true)

      val dialog = builder.create()
      // As in the other dialogs, with TalkBack on the zip field gets focus and the keyboard before
      // the dialog is shown.
      if (isEnableTalkBack(context)) {
        requestFocusAndShowKeyboard(dialogBinding.ffvAddressZip)
      }
      dialog.setOnShowListener {
        (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        it.setCanceledOnTouchOutside(false)

        initFormForUserZipCodeEdit(dialog, dialogBinding, nationalIsoCode)
      }

      dialog.setOnCancelListener {
        clearFocusAndHideKeyboard()
        dialog.dismiss()
      }

      dialog.show()
    }
  }

  companion object {
    /**
     * Builds the fragment with no arguments; all data comes from the presenter once the view is
     * created.
     */
    fun newInstance(): EditProfileFragment {
      return EditProfileFragment()
    }
  }
}

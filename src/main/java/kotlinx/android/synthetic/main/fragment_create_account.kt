// Stand-in for what the kotlin-android-extensions compiler plugin (no longer in Kotlin) generated
// for layout/fragment_create_account.xml: one property per view id, looked up by id.
package kotlinx.android.synthetic.main.fragment_create_account

import androidx.fragment.app.Fragment
import com.pelvarel.mobileapp.universalapplication.R

/**
 * Every getter here calls requireView(), which throws IllegalStateException when the fragment has
 * no view, that is before onCreateView returns or after onDestroyView.
 */
val Fragment.btn_create_account: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_create_account)!!

/**
 * Each read runs findViewById again rather than using a stored field, so keep the result in a
 * local in loops or repeated calls.
 */
val Fragment.btn_flx_learn_more: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_flx_learn_more)!!

/**
 * An id missing from the fragment's view hits the !! and throws NullPointerException here, not
 * where the view is later used.
 */
val Fragment.btn_resend_email: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_resend_email)!!

/**
 * The type argument casts the found view; a different class under this id throws
 * ClassCastException.
 */
val Fragment.btn_sign_in: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_sign_in)!!

val Fragment.btn_vip_help_number: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_vip_help_number)!!

val Fragment.button_vip_selector_help_link: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.button_vip_selector_help_link)!!

/**
 * Assigning isChecked fires any registered OnCheckedChangeListener when the state changes, so set
 * state before attaching listeners when it shouldn't count as user input.
 */
val Fragment.cb_email_notification: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.cb_email_notification)!!

/**
 * Names differing only by a suffix, such as this and cb_email_notification, are separate ids of
 * the same type, so swapping them compiles without complaint.
 */
val Fragment.cb_email_notification_flx: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.cb_email_notification_flx)!!

val Fragment.cb_join_loyalty: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.cb_join_loyalty)!!

val Fragment.cb_promotions: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.cb_promotions)!!

/**
 * Reading isChecked gives the state at the moment of the call; nothing here keeps it across view
 * recreation.
 */
val Fragment.cb_terms_condition: androidx.appcompat.widget.AppCompatCheckBox
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.cb_terms_condition)!!

/**
 * Views added to a ConstraintLayout in code sit at its top-left corner until constraints are set
 * on them.
 */
val Fragment.cl_bottom_content: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_bottom_content)!!

/**
 * Shares its name with cl_create_account in the confirm-account package; importing both packages
 * into one file makes the name ambiguous.
 */
val Fragment.cl_create_account: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_create_account)!!

val Fragment.cl_create_account_main: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_create_account_main)!!

val Fragment.cl_enter_vip_number_sso: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_enter_vip_number_sso)!!

/**
 * Setting visibility on a Group applies it to every view the group references, so a referenced
 * view's own visibility is overridden when the group changes.
 */
val Fragment.cl_group_enter_vip_number: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.cl_group_enter_vip_number)!!

val Fragment.cl_join_flx: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_join_flx)!!

val Fragment.cl_sign_up_vip: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_sign_up_vip)!!

/**
 * Toggle the referenced views through this group rather than one by one, since the group's
 * visibility is what gets applied to them.
 */
val Fragment.clg_gender: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.clg_gender)!!

val Fragment.constraint_bottom_section: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_bottom_section)!!

/**
 * MaterialCardView is a FrameLayout underneath, so its children stack unless they are wrapped in
 * another layout.
 */
val Fragment.create_account_join_flx_card_view: com.google.android.material.card.MaterialCardView
    get() = requireView().findViewById<com.google.android.material.card.MaterialCardView>(R.id.create_account_join_flx_card_view)!!

/**
 * Paired with ffv_vip_number_sso and tv_vip_number_help_text_sso by name only; no grouping of them
 * is expressed here.
 */
val Fragment.cv_enter_vip_number_layout_sso: com.google.android.material.card.MaterialCardView
    get() = requireView().findViewById<com.google.android.material.card.MaterialCardView>(R.id.cv_enter_vip_number_layout_sso)!!

/**
 * Typed as plain View, so only View members are reachable without another cast.
 */
val Fragment.divider2: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.divider2)!!

val Fragment.divider_top: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.divider_top)!!

/**
 * These getters only find and cast; any input handling belongs to the field view class itself.
 */
val Fragment.ffv_address_zip: com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView>(R.id.ffv_address_zip)!!

val Fragment.ffv_country: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_country)!!

/**
 * Typed MDYDateFormFieldView here, while the confirm-account package declares ffv_dob as
 * TextFormFieldView; the import decides which cast runs.
 */
val Fragment.ffv_dob: com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView>(R.id.ffv_dob)!!

val Fragment.ffv_email: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_email)!!

val Fragment.ffv_first_name: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_first_name)!!

val Fragment.ffv_last_name: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_last_name)!!

/**
 * Same name and type as ffv_password in the confirm-account package, so either import compiles
 * against this field view class.
 */
val Fragment.ffv_password: com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.NewPasswordFormFieldView>(R.id.ffv_password)!!

val Fragment.ffv_phone_number: com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView>(R.id.ffv_phone_number)!!

val Fragment.ffv_vip_number: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_vip_number)!!

val Fragment.ffv_vip_number_sso: com.pelvarel.mobileapp.widgets.validation.TextFormFieldView
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.validation.TextFormFieldView>(R.id.ffv_vip_number_sso)!!

val Fragment.flx_logo: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.flx_logo)!!

/**
 * A LinearLayout places children in one row or column, so the order of addView calls sets their
 * order on screen.
 */
val Fragment.ll_create_account_flx_bottom_sheet: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_create_account_flx_bottom_sheet)!!

val Fragment.ll_create_account_flx_card_view: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_create_account_flx_card_view)!!

val Fragment.ll_sign_up_text_entry: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_sign_up_text_entry)!!

val Fragment.ll_terms_conditions: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_terms_conditions)!!

/**
 * A RadioButton can't be unchecked by tapping it again; clearing it takes code.
 */
val Fragment.rb_become_vip: androidx.appcompat.widget.AppCompatRadioButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.rb_become_vip)!!

val Fragment.rb_register_vip: androidx.appcompat.widget.AppCompatRadioButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.rb_register_vip)!!

val Fragment.rb_skip_vip: androidx.appcompat.widget.AppCompatRadioButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.rb_skip_vip)!!

/**
 * Extension properties resolve against any Fragment, so calling this on a fragment whose view
 * lacks the id compiles and fails only at runtime.
 */
val Fragment.rg_vip_selector: com.pelvarel.mobileapp.universalapplication.utils.CustomRadioGroup
    get() = requireView().findViewById<com.pelvarel.mobileapp.universalapplication.utils.CustomRadioGroup>(R.id.rg_vip_selector)!!

/**
 * Space reserves room and draws nothing; setting it to GONE removes that room from the layout.
 */
val Fragment.space_password_bottom: android.widget.Space
    get() = requireView().findViewById<android.widget.Space>(R.id.space_password_bottom)!!

/**
 * A reference kept after onDestroyView points at the discarded view and should be looked up again
 * once the view is recreated.
 */
val Fragment.spinner_gender: com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner
    get() = requireView().findViewById<com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner>(R.id.spinner_gender)!!

/**
 * A ScrollView holds one direct child, so extra content goes inside that child.
 */
val Fragment.sv_create_account: android.widget.ScrollView
    get() = requireView().findViewById<android.widget.ScrollView>(R.id.sv_create_account)!!

/**
 * The property name mirrors the id exactly, so renaming the id in resources means renaming this
 * property and its callers.
 */
val Fragment.tv_already_have_account: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_already_have_account)!!

val Fragment.tv_country_selection_info: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_country_selection_info)!!

val Fragment.tv_create_account_title: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_create_account_title)!!

val Fragment.tv_exclusive_events: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_exclusive_events)!!

/**
 * Lookups run on the calling thread, and changes to the found view belong on the main thread like
 * any view update.
 */
val Fragment.tv_free_shipping: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_free_shipping)!!

val Fragment.tv_gender: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_gender)!!

val Fragment.tv_sign_up_description: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_sign_up_description)!!

val Fragment.tv_sso_create_account_text: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_sso_create_account_text)!!

/**
 * tv_terms_condition, tv_terms_of_use and cb_terms_condition are three separate ids; the text
 * views share a type, so mixing them up still compiles.
 */
val Fragment.tv_terms_condition: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_terms_condition)!!

val Fragment.tv_terms_of_use: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_terms_of_use)!!

val Fragment.tv_title: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_title)!!

val Fragment.tv_unique_rewards: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_unique_rewards)!!

val Fragment.tv_view_create_account_required_fields: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_view_create_account_required_fields)!!

/**
 * Each help text view is its own lookup; two reads in a row search the tree twice.
 */
val Fragment.tv_vip_number_help_text: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_vip_number_help_text)!!

val Fragment.tv_vip_number_help_text_sso: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_vip_number_help_text_sso)!!

val Fragment.tv_vip_selector_title: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_vip_selector_title)!!

/**
 * This returns the container only; reaching its children needs their own getters or findViewById
 * on it.
 */
val Fragment.vip_selector_radio_buttons: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.vip_selector_radio_buttons)!!

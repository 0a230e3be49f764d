/*
 * Base for a password form field that adds a show/hide toggle icon, inflates a subclass-supplied
 * hint view under the text input and passes that view to a subclass-supplied validator.
 * performAdditionalInitialization does the setup and registers a global layout listener, which
 * scrolls a parent ScrollView when the keyboard covers the hint. The focus callback writes
 * currentlyHasFocus and toggles the hint's visibility, and the layout listener reads both, so it
 * only scrolls for a focused field whose hint is showing. Subclasses provide the hint layout, the
 * spoken hint message and the validator.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.RelativeLayout

import com.pelvarel.mobileapp.widgets.R
import com.google.android.material.textfield.TextInputLayout

abstract class NewPasswordFormFieldViewBase : FormFieldView {
    /**
     * Null until performAdditionalInitialization inflates it, which is why every use goes through
     * ?.let or ?.
     */
    var passwordHintView: View? = null
    /**
     * Set on every focus change; the keyboard listener does nothing while this is false.
     */
    var currentlyHasFocus = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The listener runs on every global layout pass of the root view's tree observer. It treats
     * the keyboard as open when the root height minus the visible frame's bottom is more than 15%
     * of the root height. For example, with a root height of 2000 px and a visible bottom of 1200,
     * the difference is 800, which is more than 300, so the keyboard counts as open.
     */
    private fun createKeyboardWatcher() {
        val activityRootView = rootView ?: return
        val vto = activityRootView.viewTreeObserver ?: return

        vto.addOnGlobalLayoutListener { // Measure Keyboard
            val screenHeight = activityRootView.rootView.height
            val visibleFrame = Rect()
            activityRootView.getWindowVisibleDisplayFrame(visibleFrame)
            val heightDiff = screenHeight - visibleFrame.bottom

            // Check if keyboard is displayed
            if (heightDiff > screenHeight * 0.15 && currentlyHasFocus) {
                passwordHintView?.let {
                    // Check if passwordHintView is currently shown
                    if (it.visibility == View.VISIBLE) {
                        // Check if passwordHintView is partially hidden behind keyboard
                        val hintRect = Rect()
                        passwordHintView?.getGlobalVisibleRect(hintRect)
                        // Positive only when the hint's bottom edge lies below the visible frame.
                        // For example, a hint bottom of 1300 with a frame bottom of 1200 gives a
                        // scroll of 100 px.
                        val hiddenAmount = hintRect.bottom - visibleFrame.bottom

                        if (hiddenAmount > 0) {
                            // Adjust the ScrollView by the amount passwordHintView is hidden
                            val scrollView = FormFieldViewUtils.findParentScrollView(this)
                            // Posting runs the scroll later on the UI thread instead of inside the
                            // layout callback; nothing happens if no parent ScrollView is found.
                            scrollView?.post {
                                scrollView.smoothScrollBy(0, hiddenAmount)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun performAdditionalInitialization(attr: TypedArray) {
        textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

        // manually inflate password hint view into form field frame layout
        passwordHintView = LayoutInflater.from(context).inflate(passwordHintLayout, this, false)
        // Stays hidden until the field gains focus; see
        // performAdditionalOnFocusChangeListenerAction.
        passwordHintView?.visibility = View.GONE

        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Places the hint under the text input layout by its id.
        params.addRule(RelativeLayout.BELOW, textInputLayout.id)

        passwordHintView?.let {
            it.layoutParams = params

            val frameLayout = findViewById<ViewGroup>(R.id.frame_layout_additional_error_text)
            frameLayout.addView(it, params)

            // The validator gets the same inflated hint instance as its message view.
            addValidator(getPasswordValidator(context, it))
        }

        // set content description for toggle icon
        textInputLayout.endIconContentDescription =
                context.getString(R.string.generic_password_new_password_toggle_a11y)

        // The listener is attached to whatever rootView is at this point in initialization.
        createKeyboardWatcher()

        (findViewById<View>(R.id.ll_ffv_wrapper)).setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup,
                    child: View,
                    event: AccessibilityEvent
            ): Boolean {
                // A click from any child of the wrapper also sends an announcement of
                // passwordHintAccessibilityMessage through textInputLayout.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    val instructionsEvent: AccessibilityEvent =
                            AccessibilityEvent.obtain()
                    instructionsEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    instructionsEvent.contentDescription = passwordHintAccessibilityMessage
                    textInputLayout.requestSendAccessibilityEvent(textInputLayout, instructionsEvent)
                }
                // The original event still goes up to the parent after the extra announcement.
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        })
    }

    abstract fun getPasswordValidator(context: Context, messageView: View): FormFieldValidator

    abstract val passwordHintLayout: Int

    abstract val passwordHintAccessibilityMessage: String

    /**
     * The hint is shown, and fieldHasHadFocus set, only when focus is gained and
     * alwaysShowErrorMessage is false. Losing focus, or gaining it while alwaysShowErrorMessage is
     * true, hides the hint.
     */
    override fun performAdditionalOnFocusChangeListenerAction(v: View, currentlyHasFocus: Boolean) {
        this.currentlyHasFocus = currentlyHasFocus

        if (currentlyHasFocus && !alwaysShowErrorMessage) {
            fieldHasHadFocus = true

            passwordHintView?.let { it.visibility = View.VISIBLE }
        } else passwordHintView?.let { it.visibility = View.GONE }
    }
}

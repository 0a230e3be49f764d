/*
 * A compound form input that wraps a Material TextInputLayout and an edit text inflated from a
 * layout, adds an optional text or icon button at the end, and checks its content against a list
 * of validators. Construction reads styled attributes, picks the button type, marks the hint for
 * required fields, and then wires the focus, text and editor-action listeners. Each text change
 * and focus change reruns validateFormField, stores the outcome through setValid, and asks the
 * attached ValidationForm to revalidate. It then shows or clears the error depending on focus
 * history and alwaysShowErrorMessage. Subclasses extend it through open hooks that run inside init
 * and the listeners, and the typed text is saved and restored through a Bundle.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.widgets.ExtendedEditText
import com.pelvarel.mobileapp.widgets.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM

abstract class FormFieldView : RelativeLayout, Validatable
{
    // Both are bound from the inflated layout at the start of init, before any other member reads
    // them.
    lateinit var textInputLayout: TextInputLayout
    lateinit var textInputEditText: ExtendedEditText

    // These end button settings are read once from attributes in init. A size of 0 means the size
    // was not given, and the style is a typeface style int.
    private var endButtonSrc: Drawable? = null
    private var endButtonText: String? = null
    private var endButtonTextColor: Int = 0
    private var endButtonTextSize: Int = 0
    private var endButtonTextStyle: Int = 0
    private var mValidationForm: ValidationForm? = null
    // This is fixed in init, and every end button method dispatches on it.
    private var endButtonType: ButtonType = ButtonType.NONE
    private var mEditorActionListener: EditorActionListener? = null
    // This is the outside listener stored by the overridden setOnFocusChangeListener. The edit
    // text's own focus listener calls it after validation.
    private var mOnFocusChangeListener: OnFocusChangeListener? = null

    // validateFormField checks these in insertion order and stops at the first failure.
    private val validators = ArrayList<FormFieldValidator>()

    // This caches the outcome of the last validation. It stays false until a validator is added or
    // the text or focus changes.
    private var isValid: Boolean = false
    // The default is true, so a field is required unless the required attribute or setRequired
    // says otherwise.
    private var isRequired = true
    private var endTextButton: AppCompatButton? = null

    // When true, errors show while typing and when focus is gained, not only when focus is lost.
    var alwaysShowErrorMessage: Boolean = false
    // This is set when the edit text gains focus while alwaysShowErrorMessage is false.
    // showMessageOnField uses it to show errors for non-empty input.
    var fieldHasHadFocus: Boolean = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    companion object {
        const val SUPER_STATE =  "super_state"
        const val INPUT_EDIT_TEXT_VALUE = "input_edit_text_value"

        /**
         * A null view is ignored, and the keyboard is hidden for the window the view is attached
         * to.
         */
        fun hideKeyboard(view: View?) {
            view?.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    enum class ButtonType {
        NONE, TEXT, IMAGE
    }

    // The order of steps matters. Inflation comes first because attribute defaults read the edit
    // text's colour. The button type must be known before the button and its description are set.
    // Subclass hooks run before the listeners are attached.
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        View.inflate(context, R.layout.view_form_field_layout, this).let { view ->
            textInputLayout = view.findViewById(R.id.text_input_layout)
            textInputEditText = view.findViewById(R.id.extended_edit_text)
        }

        // defStyle is passed as the default style attribute, and no default style resource is
        // given.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FormFieldView, defStyle, 0)

        endButtonSrc = a.getDrawable(R.styleable.FormFieldView_buttonSrc)
        endButtonText = a.getString(R.styleable.FormFieldView_buttonText)
        endButtonTextStyle = a.getInt(R.styleable.FormFieldView_buttonTextStyle, 0)
        // When the attribute is missing, the button text takes the edit text's current colour.
        endButtonTextColor = a.getColor(R.styleable.FormFieldView_buttonTextColor, textInputEditText.currentTextColor)
        endButtonTextSize = a.getDimensionPixelSize(R.styleable.FormFieldView_buttonTextSize, 0)
        FormFieldViewUtils.assignTextInputLayoutStyleAttributes(a, textInputLayout)
        FormFieldViewUtils.assignEditTextStyleAttributes(a, textInputEditText)

        if(a.hasValue(R.styleable.FormFieldView_alwaysShowErrorMessage)) {
            alwaysShowErrorMessage = a.getBoolean(R.styleable.FormFieldView_alwaysShowErrorMessage, false)
        }

        if(a.hasValue(R.styleable.FormFieldView_required)) {
            // This is applied only when set in XML, and the hint is marked for the required state
            // later in init either way.
            setRequired(a.getBoolean(R.styleable.FormFieldView_required, true))
        }

        // The autofill setters exist only from API 26, so older devices skip both attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(a.hasValue(R.styleable.FormFieldView_android_autofillHints)) {
                textInputEditText.setAutofillHints(a.getString(R.styleable.FormFieldView_android_autofillHints))
            }

            if(a.hasValue(R.styleable.FormFieldView_android_importantForAutofill)) {
                textInputEditText.setImportantForAutofill(a.getInt(R.styleable.FormFieldView_android_importantForAutofill, View.IMPORTANT_FOR_AUTOFILL_AUTO))
            }
        }

        // Text takes priority: a field with both buttonText and buttonSrc gets a TEXT button, and
        // the drawable is ignored.
        endButtonType = when {
            endButtonText != null -> ButtonType.TEXT
            endButtonSrc != null -> ButtonType.IMAGE
            else -> ButtonType.NONE
        }

        if (endButtonType != ButtonType.NONE) {
            addButtonToViewHierarchy()

            // This runs after the button exists, because setEndButtonContentDescription writes to
            // the inflated button or to the end icon.
            if(a.hasValue(R.styleable.FormFieldView_buttonContentDescription)) {
                setEndButtonContentDescription(a.getString(
                    R.styleable.FormFieldView_buttonContentDescription
                ).ifNull())
            }
        }

        // The next call rebuilds this description from the hint, with or without the required
        // suffix.
        textInputLayout.contentDescription = textInputEditText.hint
        setHintForRequiredField(isRequired())
        textInputLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Each instance gets a fresh id, so several fields inflated from the same layout do not
        // share one inner edit text id.
        textInputEditText.id = View.generateViewId()
        // The tag is built from this view's resource entry name. getResourceEntryName throws when
        // the view has no id set, so the tag is only set when an id is present.
        if (id != View.NO_ID) {
            textInputEditText.tag = "${resources.getResourceEntryName(id)}_edit_text"
        }
        fieldHasHadFocus = false

        // The TypedArray is recycled right after init, so subclasses must read what they need
        // inside this hook and not keep the array.
        performAdditionalInitialization(a)

        initFormFieldListeners()

        a.recycle()
    }

    // The three base listeners are attached first, and initAdditionalListeners then lets
    // subclasses add their own.
    private fun initFormFieldListeners() {
        initSetOnFocusChangeListener()
        initAddTextChangedListener()
        initSetOnEditorActionListener()
        initAdditionalListeners(context)
    }

    // This is open, so a subclass can replace the whole text handling. The default watcher
    // revalidates on every change.
    open fun initAddTextChangedListener() {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            private var previousLength = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // This records the length before the edit, for example 4 before a fifth character
                // is typed, and transformEditable receives it.
                previousLength = textInputEditText.text?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable) {
                // The transform runs before validation, so validators see the transformed text.
                // Editing s here makes Android call the watchers again for that edit.
                transformEditable(context, s, previousLength)
                val result = validateFormField()
                // A null result means no validator ran, and that counts as valid.
                setValid(result == null || result.isValid)

                // The form is asked to revalidate only after this field's own state is stored, so
                // it reads the fresh value.
                validateForm()

                // Without the flag, errors appear only through the focus listener or
                // showErrorMessage.
                if (alwaysShowErrorMessage) {
                    showMessageOnField(result)
                }

                updateEditableForAccessibility(s)
            }
        })
    }

    // This revalidates and then shows or clears the error for the current text.
    private fun displayFieldCurrentError() {
        val result = validateFormField()
        showMessageOnField(result)
    }

    private fun initSetOnFocusChangeListener() {
        textInputEditText.onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus ->
                // hide the keyboard and show error message if exists when the user wants to focus
                // on another widget
                if (!hasFocus) {
                    hideKeyboard(textInputEditText)
                }

                // don't show error message when the user starts typing
                // show error message when the user has the focus on the field
                if (hasFocus && !alwaysShowErrorMessage) {
                    fieldHasHadFocus = true
                    // Gaining focus clears any shown error, but validation still refreshes isValid
                    // so the form check below sees the current state.
                    validateFormField()
                    displayFormField(false, "", R.style.FormFieldValid)
                } else {
                    // This branch runs when focus is lost, or when focus is gained while
                    // alwaysShowErrorMessage is true.
                    displayFieldCurrentError()
                }
                validateForm()

                // The outside listener runs before the subclass hook, and both run after
                // validation.
                mOnFocusChangeListener?.onFocusChange(view, hasFocus)
                performAdditionalOnFocusChangeListenerAction(view, hasFocus)
            }
    }

    private fun addButtonToViewHierarchy() {
        when (endButtonType)
        {
            ButtonType.NONE -> {}
            // The edit text's parent must be a FrameLayout, or the cast throws. The button is
            // inflated without being attached and is then added as the frame's last child.
            ButtonType.TEXT -> {
                (textInputEditText.parent as FrameLayout)
                    .let { mRootLayout ->
                        endTextButton =
                            LayoutInflater.from(context)
                                .inflate(
                                    R.layout.view_button_end_text,
                                    mRootLayout,
                                    false
                                )
                                .findViewById<AppCompatButton>(R.id.button_end_text)

                        endTextButton?.text = endButtonText
                        endTextButton?.setTextColor(endButtonTextColor)
                        // The size is in raw pixels, from getDimensionPixelSize. The default of 0
                        // keeps the layout's own size when the attribute is missing.
                        if (endButtonTextSize > 0) {
                            endTextButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, endButtonTextSize.toFloat())
                        }
                        // A null typeface with the style int keeps the default family in that
                        // style, and 0 gives the normal style.
                        endTextButton?.setTypeface(null, endButtonTextStyle)

                        mRootLayout.addView(endTextButton)
                        endTextButton?.isEnabled = true
                    }
            }
            ButtonType.IMAGE -> {
                // A custom drawable on the layout's end icon needs END_ICON_CUSTOM mode first.
                textInputLayout.endIconMode = END_ICON_CUSTOM
                textInputLayout.endIconDrawable = endButtonSrc
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
        // The end button stays enabled: a read-only field is changed through it.
        endTextButton?.isEnabled = true
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // Beyond what super populates, a non-empty text is added to the event and the event is
        // reported as populated.
        var populated = super.dispatchPopulateAccessibilityEvent(event)

        if(getText().isNotEmpty()) {
            event.text.add(getText())
            populated = true
        }

        return populated
    }

    private fun initSetOnEditorActionListener() {
        textInputEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus fires the focus listener, which validates and shows any error.
                textInputEditText.clearFocus()
                hideKeyboard(v)
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search is handled only when a listener is set, and then the keyboard hides
                // before the callback runs.
                mEditorActionListener?.let {
                    hideKeyboard(v)
                    it.onActionClick()
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            false
        }
    }

    // The button's width is 0 before layout, which is why this runs from onLayout and not from
    // init.
    private fun adjustEditTextPaddingForButton() {
        val startPadding = textInputEditText.paddingLeft
        val topPadding = textInputEditText.paddingTop
        val bottomPadding = textInputEditText.paddingBottom

        var endPadding = 0

        when (endButtonType) {
            ButtonType.NONE -> {}
            // For example, a button 120 px wide with paddingStart 16 gives an end padding of 136.
            // For IMAGE and NONE the end padding is set to 0.
            ButtonType.TEXT -> endPadding = endTextButton?.width?.plus((endTextButton?.paddingStart ?: 0)) ?: 0
            ButtonType.IMAGE -> {}
        }

        // Adjust the EditText padding
        textInputEditText.setPadding(
            startPadding,
            topPadding,
            endPadding,
            bottomPadding
        )
    }

    override  fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle gives a null text and a null super state.
        val bundle = state as? Bundle
        val editTextValue = bundle?.getString(INPUT_EDIT_TEXT_VALUE)
        val superState = bundle?.getParcelable<Parcelable>(SUPER_STATE)
        super.onRestoreInstanceState(superState)
        // Setting the text fires the text watcher, so the restored value is revalidated and the
        // form is updated.
        textInputEditText.setText(editTextValue)
    }

    override  fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The parent state and the typed text are stored under the companion keys that
        // onRestoreInstanceState reads back.
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putString(INPUT_EDIT_TEXT_VALUE, textInputEditText.text.toString())
        return bundle
    }

    fun getHint() : String =
        textInputLayout.hint.toString()

    fun getText() : String =
        textInputEditText.text.toString()

    // Callers also read and write the text as a property (JVM names kept apart from getText/setText)
    @get:JvmName("textValue") @set:JvmName("textValue")
    var text: String?
        get() = getText()
        set(value) = setText(value)

    fun isErrorEnabled() : Boolean =
        textInputLayout.isErrorEnabled

    fun setErrorEnabled(enabled: Boolean) {
        textInputLayout.isErrorEnabled = enabled
    }

    fun setError(errorMessage: String) {
        // This sets only the message. displayFormField also sets the error flag and the hint
        // style.
        textInputLayout.error = errorMessage
    }

    fun setHint(resId: Int) {
        // Replacing the hint drops the asterisk, so the required marking is applied again.
        textInputLayout.hint = context.getString(resId)
        setHintForRequiredField(isRequired())
    }

    fun setHintTextAppearance(resId: Int) {
        textInputLayout.setHintTextAppearance(resId)
    }

    fun setHelperText(helperText: String) {
        textInputLayout.setHelperText(helperText)
    }

    fun setInputType(inputType: Int) {
        textInputEditText.inputType = inputType
    }

    fun getEndButtonContentDescription()  : String? =
        when (endButtonType) {
            // NONE gives an empty string, while the other types give null when no description is
            // set.
            ButtonType.NONE -> ""
            ButtonType.TEXT -> endTextButton?.contentDescription?.toString()
            ButtonType.IMAGE -> textInputLayout.endIconContentDescription?.toString()
        }

    fun setTextInputLayoutContentDescription(description: String) {
        textInputLayout.contentDescription = description
    }

    fun setEndButtonContentDescription(description: String) {
        when (endButtonType) {
            // With no end button, the description is ignored.
            ButtonType.NONE -> {}
            ButtonType.TEXT -> endTextButton?.contentDescription = description
            ButtonType.IMAGE -> textInputLayout.setEndIconContentDescription(description)
        }
    }

    /**
     * Automatically adjusts padding of textInputEditText when endButton is added.
     * The padding is adjusted on after the view and its ancestors
     * have been assigned their sizes.
     * (called after the dimensions have been assigned)
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (endButtonType != ButtonType.NONE)
            adjustEditTextPaddingForButton()
    }

    override fun setRequired(required: Boolean) {
        // Only the flag, hint and descriptions change here. isValid and the shown error stay as
        // they are until the next validation.
        isRequired = required
        setHintForRequiredField(required)
    }

    private fun setHintForRequiredField(required: Boolean) {
        // Stripping the suffix first keeps repeated calls from stacking asterisks. A required
        // "Email *" becomes "Email" and then "Email *" again, while a non-required field turns it
        // into "Email".
        val fixBugTextLabelWithAsterisk = textInputLayout.hint.toString().removeSuffix(" *")
        if (required) {
            textInputLayout.hint = "$fixBugTextLabelWithAsterisk *"
            textInputLayout.contentDescription =
                "$fixBugTextLabelWithAsterisk " + context.getString(R.string.error_required_a11y)
            // The delegate receives the hint plus the required message, which it places on the
            // node text for required fields.
            setAccessibilityDelegate("$fixBugTextLabelWithAsterisk " + context.getString(R.string.error_required_a11y))
        }
        else {
            textInputLayout.hint = "$fixBugTextLabelWithAsterisk"
            textInputLayout.contentDescription = "$fixBugTextLabelWithAsterisk"
            setAccessibilityDelegate("$fixBugTextLabelWithAsterisk")
        }
    }

    fun setAccessibilityDelegate(contentDescription: String) {
        // A new delegate replaces the previous one on every call, so the latest description wins.
        val accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)

                // Events carry the current typed text whenever it is non-empty.
                if(getText().isNotEmpty()) {
                    event.text.add(getText())
                }
            }

            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo?) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // Only required fields override the node text, and the description is the one
                // captured when this delegate was built.
                if (this@FormFieldView.isRequired() && info != null) {
                    info.text = contentDescription
                }
            }
        }
        // This is the edit text inside the layout. If none is attached, the call does nothing.
        textInputLayout.editText?.accessibilityDelegate = accessibilityDelegate
    }

    fun setEditorActionListener(editorActionListener: EditorActionListener) {
        mEditorActionListener = editorActionListener
    }

    fun setEndButtonListener(onClickListener: OnClickListener) {
        when (endButtonType) {
            // Without an end button, the listener is dropped.
            ButtonType.NONE -> {}
            ButtonType.TEXT -> endTextButton?.setOnClickListener(onClickListener)
            ButtonType.IMAGE -> textInputLayout.setEndIconOnClickListener(onClickListener)
        }
    }

    fun setEndTextButtonVisibiltiy(visibility: Int) {
        // This affects only a TEXT button, because the field is null for the other types.
        endTextButton?.visibility = visibility
    }
    /**
     * Set a text for the TextInputEditText.
     * This also displays/hides the error text.
     * @see TextInputEditText#setText(String)
     */
    fun setText(text: String?) {
        // The text watcher runs for this, so the new text is validated and the form is asked to
        // revalidate.
        textInputEditText.setText(text)
    }

    fun setTextInputEditTextOnTouchListener(onTouchListener: View.OnTouchListener) {
        textInputEditText.setOnTouchListener(onTouchListener)
    }

    fun textInputEditTextImportantForAccessibility(importantForAccessibility: Int) {
        textInputEditText.importantForAccessibility = importantForAccessibility
    }


    // This returns the view for chaining. isValid keeps its last value until the next validation.
    fun clearValidators() = this.also { validators.clear() }

    fun addValidator(validator: FormFieldValidator) {
        validators.add(validator)
        // This refreshes isValid right away but leaves the shown message unchanged.
        validateFormField()
    }

    override fun isRequired() = isRequired
    override fun setOnFocusChangeListener(newOnFocusChangeListener: OnFocusChangeListener?) {
        // This does not attach the listener to this layout. It is stored and called from the edit
        // text's focus listener.
        mOnFocusChangeListener = newOnFocusChangeListener
    }

    override fun setValid(valid: Boolean) {
        isValid = valid
    }

    override fun isValid() = isValid

    override fun setValidationForm(validationForm: ValidationForm) {
        mValidationForm = validationForm
    }

    override fun showErrorMessage() {
        // This shows the current error for any input, which lets a form flag fields the user never
        // focused.
        displayFieldCurrentError()
    }

    open fun performAdditionalOnFocusChangeListenerAction(v: View, hasFocus: Boolean) {}

    open fun initAdditionalListeners(context: Context) {}

    // Subclasses may rewrite s here. previousLength is the text length before the change.
    open fun transformEditable(context: Context, s: Editable, previousLength: Int) { /* do nothing */ }
    open fun performAdditionalInitialization(a: TypedArray) { /* do nothing */ }

    // A passing validator is followed by the required check, so a failure there wins over later
    // validators. For example, with validators A and B on a required field, "  " passes A and then
    // fails as required, so B never runs. For "abc" the result is B's. With no validators, the
    // result is null and the field counts as valid.
    override fun validateFormField() : ValidationResult? {
        var validationResult: ValidationResult? = null

        val text: String = textInputEditText.text.toString()

        // This trims spaces and control characters, so whitespace-only input counts as empty.
        val trimmedText = text.trim { it <= ' ' }
        setValid(true)

        for (validator in validators) {
            // Validators receive the untrimmed text.
            validationResult = validator.validate(getText())
            if (!validationResult.isValid) {
                setValid(false)
                break
            }

            if (isRequired() && trimmedText.isEmpty()) {
                setValid(false)
                validationResult = ValidationResult(false, "This field is required")
                break
            }
        }

        return validationResult
    }

    fun validateForm() {
        // Until setValidationForm is called, nothing happens.
        mValidationForm?.validateForm()
    }

    // While there is text, the accessibility delegate's description becomes that text, and an
    // empty field gets its hint-based description back.
    fun updateEditableForAccessibility(editable: Editable) {
        // set the content description to the text the user just input
        // if it's empty, reset it into the field hint
        if (editable.toString().isNotEmpty()) {
            setAccessibilityDelegate(editable.toString())
        } else {
            setHintForRequiredField(isRequired())
        }
    }
    /**
     * Only call this function if you absolutely need to override normal function which will be listed below:
     * Validates the fields during text change, focus change event.
     * Will display error message if needed with user friendly message.
     */
    fun showMessageOnField(result: ValidationResult?) {
        // For example, a field that is not required, never focused and holding invalid "ab" with
        // the flag off is cleared. A required field with the same input shows the error.
        val text: String = textInputEditText.text.toString()
        val trimmedText = text.trim { it <= ' ' }

        // A null result, which comes when no validators exist, leaves the current display
        // unchanged.
        if (result != null) {

            // display no error at all if the field has valid input
            if (result.isValid) {
                displayFormField(false, null, R.style.FormFieldValid)
            } // display no error at all if the field user hasn't put an input
            // display no error at all if the field doesn't require input
// (don't show error when user has not interacted with the field)
// display an error message if the field doesn't have valid input
// display an error message since this field is either always show error message (alwaysShowErrorMessage is true)
// or user has interacted with this field (there has been user inputs on the field, be it adding or removing characters)
// display error message if the field is required but the users haven't input anything
            else if (fieldHasHadFocus && trimmedText.isNotEmpty() // display error message if the field has input but invalid
                || alwaysShowErrorMessage && trimmedText.isNotEmpty() // display error alwaysShowErrorMessage flag
                || isRequired() // even if there's no user input (users start on the field), show error message if it's required
            ) {
                // The validator's own message is shown, or the required message from
                // validateFormField.
                displayFormField(true, result.message, R.style.FormFieldError) // display the error message
            } else {
                displayFormField(false, null, R.style.FormFieldValid)
            }
        }
    }

    /**
     * Assigns the given error message, error state and hint style to the field.
     */
    override fun displayFormField(errorEnabled: Boolean, message: String?, style: Int) {
        // The error text and the error flag are set separately, so passing false with a message
        // still hides the error area.
        textInputLayout.error = message
        textInputLayout.isErrorEnabled = errorEnabled
        textInputLayout.setHintTextAppearance(style)
        // textinput_error is the Material library's error view inside the layout. It is kept out
        // of accessibility so the error is not announced on its own.
        findViewById<AppCompatTextView>(R.id.textinput_error)?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

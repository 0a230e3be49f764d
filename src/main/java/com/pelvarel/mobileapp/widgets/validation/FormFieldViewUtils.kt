/*
 * Copies XML attribute values, read from one TypedArray of the FormFieldView styleable, onto the
 * EditText and the TextInputLayout that make up a form field, and finds the ScrollView that
 * encloses a field. The two assign methods read different attributes from the same array, so both
 * can be applied from one styled-attributes result. Inside assignEditTextStyleAttributes, the
 * order of the steps decides which value wins when several attributes touch the same property. The
 * private helpers only turn raw attribute integers and strings into platform types, and the object
 * holds no state.
 */
package com.pelvarel.mobileapp.widgets.validation

import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.InputFilter
import android.util.TypedValue
import android.view.ViewParent
import android.widget.EditText
import android.widget.ScrollView
import com.pelvarel.mobileapp.widgets.R
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber

object FormFieldViewUtils {

    /**
     * Maps a tint-mode enum value from the attributes to its PorterDuff mode using the fixed table
     * below; any value not in the table, including the -1 used when the attribute is absent,
     * returns defaultMode.
     */
    private fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
        return when (value) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            else -> defaultMode
        }
    }

    /**
     * A font family name is tried first: when Typeface.create yields a typeface, it is set and the
     * method returns, so typefaceIndex is then ignored. Otherwise index 1, 2 or 3 picks the
     * sans-serif, serif or monospace family, any other index leaves tf null, and setTypeface(tf,
     * styleIndex) combines that choice with the style.
     */
    private fun setTypefaceFromAttrs(text: EditText, familyName: String?, typefaceIndex: Int, styleIndex: Int) {
        var tf: Typeface? = null
        if (familyName != null) {
            tf = Typeface.create(familyName, styleIndex)
            if (tf != null) {
                text.typeface = tf
                return
            }
        }
        when (typefaceIndex) {
            1 -> tf = Typeface.SANS_SERIF
            2 -> tf = Typeface.SERIF
            3 -> tf = Typeface.MONOSPACE
        }

        text.setTypeface(tf, styleIndex)
    }

    /**
     * Reads each EditText attribute from attr, using a default or a hasValue guard when the
     * attribute is absent, and writes it onto textInputEditText. Later steps override earlier ones
     * on shared properties; for example, setTextAppearance runs after the colours, and the
     * typeface step runs last of all.
     */
    fun assignEditTextStyleAttributes(attr: TypedArray, textInputEditText: EditText) {
        // An absent android:text gives null, which the EditText shows as empty text.
        textInputEditText.setText(attr.getText(R.styleable.FormFieldView_android_text))
        // getDimensionPixelSize already returns pixels, so the value is applied as PX; an absent
        // attribute keeps the current size.
        textInputEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            attr.getDimensionPixelSize(
                R.styleable.FormFieldView_android_textSize,
                textInputEditText.textSize.toInt()
            ).toFloat()
        )

        // A scale of 1 leaves glyph widths unchanged.
        textInputEditText.textScaleX = attr.getFloat(R.styleable.FormFieldView_android_textScaleX, 1f)

        textInputEditText.isCursorVisible = attr.getBoolean(R.styleable.FormFieldView_android_cursorVisible, true)
        // Each of these four applies only when present, as -1 would cap the height at -1 px or -1 lines.
        if (attr.hasValue(R.styleable.FormFieldView_android_maxLines)) textInputEditText.maxLines = attr.getInt(R.styleable.FormFieldView_android_maxLines, -1)
        if (attr.hasValue(R.styleable.FormFieldView_android_maxHeight)) textInputEditText.maxHeight = attr.getDimensionPixelSize(R.styleable.FormFieldView_android_maxHeight, -1)
        if (attr.hasValue(R.styleable.FormFieldView_android_lines)) textInputEditText.setLines(attr.getInt(R.styleable.FormFieldView_android_lines, -1))
        if (attr.hasValue(R.styleable.FormFieldView_android_height)) textInputEditText.height = attr.getDimensionPixelSize(R.styleable.FormFieldView_android_height, -1)
        textInputEditText.minLines = attr.getInt(R.styleable.FormFieldView_android_minLines, -1)
        textInputEditText.minHeight = attr.getDimensionPixelSize(R.styleable.FormFieldView_android_minHeight, -1)
        textInputEditText.setMaxEms(attr.getInt(R.styleable.FormFieldView_android_maxEms, -1))
        textInputEditText.maxWidth = attr.getDimensionPixelSize(R.styleable.FormFieldView_android_maxWidth, -1)
        textInputEditText.setEms(attr.getInt(R.styleable.FormFieldView_android_ems, -1))
        textInputEditText.width = attr.getDimensionPixelSize(R.styleable.FormFieldView_android_width, -1)
        textInputEditText.minEms = attr.getInt(R.styleable.FormFieldView_android_minEms, -1)
        textInputEditText.minWidth = attr.getDimensionPixelSize(R.styleable.FormFieldView_android_minWidth, -1)
        textInputEditText.gravity = attr.getInt(R.styleable.FormFieldView_android_gravity, -1)

        textInputEditText.isEnabled = attr.getBoolean(R.styleable.FormFieldView_android_enabled, true)

        textInputEditText.includeFontPadding = attr.getBoolean(R.styleable.FormFieldView_android_includeFontPadding, true)

        // A mask of 0 turns off automatic link detection.
        textInputEditText.autoLinkMask = attr.getInt(R.styleable.FormFieldView_android_autoLink, 0)
        textInputEditText.linksClickable = attr.getBoolean(R.styleable.FormFieldView_android_linksClickable, true)

        textInputEditText.inputType = attr.getInt(R.styleable.FormFieldView_android_inputType, 1)

        // A negative length, including the -1 default for an absent attribute, means no limit.
        val maxFieldLength = attr.getInt(R.styleable.FormFieldView_android_maxLength, -1)
        // Assigning filters replaces every filter the EditText already had. With maxLength 16, the
        // field holds exactly one LengthFilter capping input at 16 characters; without the
        // attribute, the list is emptied.
        if (maxFieldLength >= 0) {
            val maxLengthFilter = InputFilter.LengthFilter(maxFieldLength)
            textInputEditText.filters = arrayOf<InputFilter>(maxLengthFilter)
        } else {
            textInputEditText.filters = arrayOf()
        }
        // The label is applied only when both the label and its action id are present, since
        // setImeActionLabel takes them as a pair.
        if (attr.hasValue(R.styleable.FormFieldView_android_imeActionLabel)
            && attr.hasValue(R.styleable.FormFieldView_android_imeActionId)
        ) {
            textInputEditText.setImeActionLabel(
                attr.getString(R.styleable.FormFieldView_android_imeActionLabel),
                attr.getInt(R.styleable.FormFieldView_android_imeActionId, 0)
            )
        }
        if (attr.hasValue(R.styleable.FormFieldView_android_imeOptions)) {
            textInputEditText.imeOptions = attr.getInt(R.styleable.FormFieldView_android_imeOptions, 0)
        }

        // Overwritten only when given, so an existing value survives an absent attribute.
        if (attr.hasValue(R.styleable.FormFieldView_android_privateImeOptions)) {
            textInputEditText.privateImeOptions = attr.getString(R.styleable.FormFieldView_android_privateImeOptions)
        }
        // Each colour is set only when its attribute exists; otherwise the EditText keeps its
        // current colour.
        if (attr.hasValue(R.styleable.FormFieldView_android_textColorLink)) {
            textInputEditText.setLinkTextColor(attr.getColorStateList(R.styleable.FormFieldView_android_textColorLink))
        }
        if (attr.hasValue(R.styleable.FormFieldView_android_textColorHighlight)) {
            textInputEditText.setTextColor(attr.getColorStateList(R.styleable.FormFieldView_android_textColorHighlight))
        }
        if (attr.hasValue(R.styleable.FormFieldView_android_textColor)) {
            textInputEditText.setTextColor(attr.getColorStateList(R.styleable.FormFieldView_android_textColor))
        }
        if (attr.hasValue(R.styleable.FormFieldView_android_textColorHint)) {
            textInputEditText.setHintTextColor(attr.getColorStateList(R.styleable.FormFieldView_android_textColorHint))
        }

        // Only the end slot is filled. Start, top and bottom are passed null, so any drawable
        // already in those slots is removed, and the end drawable is sized to its intrinsic
        // bounds.
        if (attr.hasValue(R.styleable.FormFieldView_drawableEnd)) {
            textInputEditText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                attr.getDrawable(R.styleable.FormFieldView_drawableEnd),
                null
            )
        }

        textInputEditText.isElegantTextHeight = attr.getBoolean(R.styleable.FormFieldView_android_elegantTextHeight, false)

        textInputEditText.letterSpacing = attr.getFloat(R.styleable.FormFieldView_android_letterSpacing, 0f)
        if (attr.hasValue(R.styleable.FormFieldView_android_fontFeatureSettings)) {
            textInputEditText.fontFeatureSettings = attr.getString(R.styleable.FormFieldView_android_fontFeatureSettings)
        }

        // -1 marks a missing appearance. Because this runs after the size and colours, any value
        // the appearance style defines replaces them, while the typeface set at the end of this
        // method still wins.
        val textAppearanceResId = attr.getResourceId(R.styleable.FormFieldView_android_textAppearance, -1)
        if (textAppearanceResId != -1) {
            textInputEditText.setTextAppearance(textAppearanceResId)
        }

        // Horizontal scrolling is only switched on, never off, so an absent or false attribute
        // leaves the current setting.
        if (attr.getBoolean(R.styleable.FormFieldView_android_scrollHorizontally, false)) {
            textInputEditText.setHorizontallyScrolling(true)
        }
        // setInputExtras parses the referenced XML resource; a parse or read failure is logged as
        // a warning, and the rest of the styling still runs.
        if (attr.hasValue(R.styleable.FormFieldView_android_editorExtras)) {
            try {
                textInputEditText.setInputExtras(
                    attr.getResourceId(R.styleable.FormFieldView_android_editorExtras, 0)
                )
            } catch (e: XmlPullParserException) {
                Timber.w("Failure reading input extras: %s", e.message)
            } catch (e: IOException) {
                Timber.w("Failure reading input extras: %s", e.message)
            }

        }

        // A shadow colour of 0 is fully transparent, so the shadow is skipped entirely. When a
        // colour is set, missing offsets and radius default to 0; for example, dy 2 and radius 3
        // draw a blurred shadow 2 px below with no horizontal shift.
        val shadowColor = attr.getInt(R.styleable.FormFieldView_android_shadowColor, 0)
        if (shadowColor != 0) {
            val dx = attr.getFloat(R.styleable.FormFieldView_android_shadowDx, 0f)
            val dy = attr.getFloat(R.styleable.FormFieldView_android_shadowDy, 0f)
            val r = attr.getFloat(R.styleable.FormFieldView_android_shadowRadius, 0f)
            textInputEditText.setShadowLayer(r, dx, dy, shadowColor)
        }

        textInputEditText.imeOptions = attr.getInt(R.styleable.FormFieldView_android_imeOptions, 0)

        // Absent inputType here keeps the value set earlier, so the default of 1 stands when the
        // attribute is absent.
        textInputEditText.setInputType(attr.getInt(R.styleable.FormFieldView_android_inputType, textInputEditText.inputType))
        val typefaceIndex: Int
        val styleIndex: Int

        // Typeface and text style default to -1 when absent; the helper runs last, so its choice
        // overrides a font brought in by textAppearance.
        val familyName = attr.getString(R.styleable.FormFieldView_android_fontFamily)
        typefaceIndex = attr.getInt(R.styleable.FormFieldView_android_typeface, -1)
        styleIndex = attr.getInt(R.styleable.FormFieldView_android_textStyle, -1)
        setTypefaceFromAttrs(textInputEditText, familyName, typefaceIndex, styleIndex)
    }

    /**
     * Applies hint, error, counter and password-toggle attributes to the layout from the same
     * TypedArray; the optional ones are guarded, so absent values keep the layout's current state.
     */
    fun assignTextInputLayoutStyleAttributes(attr: TypedArray, textInputLayout: TextInputLayout) {
        textInputLayout.isHintEnabled = attr.getBoolean(R.styleable.FormFieldView_hintEnabled, true)
        // With no android:hint, the hint becomes null.
        textInputLayout.hint = attr.getText(R.styleable.FormFieldView_android_hint)

        textInputLayout.isHintAnimationEnabled =
                attr.getBoolean(R.styleable.FormFieldView_hintAnimationEnabled, true)
        // -1 stands for a missing appearance resource; the id is then read a second time to pass
        // it on.
        if (attr.getResourceId(R.styleable.FormFieldView_hintTextAppearance, -1) != -1) {
            textInputLayout.setHintTextAppearance(
                    attr.getResourceId(R.styleable.FormFieldView_hintTextAppearance, 0)
            )
        }
        if (attr.getResourceId(R.styleable.FormFieldView_errorTextAppearance, -1) != -1) {
            textInputLayout.setErrorTextAppearance(
                    attr.getResourceId(R.styleable.FormFieldView_errorTextAppearance, 0)
            )
        }
        textInputLayout.isCounterEnabled = attr.getBoolean(R.styleable.FormFieldView_counterEnabled, false)
        // An absent counterMaxLength passes -1 to the layout.
        textInputLayout.counterMaxLength = attr.getInt(R.styleable.FormFieldView_counterMaxLength, -1)
        textInputLayout.isPasswordVisibilityToggleEnabled =
                attr.getBoolean(R.styleable.FormFieldView_passwordToggleEnabled, false)
        // Both passwordToggleTint and passwordToggleTintList feed the same setter; when both are
        // present, the later passwordToggleTintList value is the one kept.
        if (attr.hasValue(R.styleable.FormFieldView_passwordToggleTint)) {
            textInputLayout.setPasswordVisibilityToggleTintList(
                    attr.getColorStateList(R.styleable.FormFieldView_passwordToggleTint)
            )
        }
        if (attr.hasValue(R.styleable.FormFieldView_passwordToggleDrawable)) {
            textInputLayout.passwordVisibilityToggleDrawable =
                    attr.getDrawable(R.styleable.FormFieldView_passwordToggleDrawable)
        }

        // An absent description sets null.
        textInputLayout.passwordVisibilityToggleContentDescription =
                attr.getText(R.styleable.FormFieldView_passwordToggleContentDescription)
        if (attr.hasValue(R.styleable.FormFieldView_passwordToggleTintList)) {
            textInputLayout.setPasswordVisibilityToggleTintList(
                    attr.getColorStateList(R.styleable.FormFieldView_passwordToggleTintList)
            )
        }
        // The raw enum value goes through parseTintMode with a null default, so a value outside
        // its table passes null as the tint mode.
        if (attr.hasValue(R.styleable.FormFieldView_passwordToggleTintListMode)) {
            textInputLayout.setPasswordVisibilityToggleTintMode(
                    parseTintMode(attr.getInt(R.styleable.FormFieldView_passwordToggleTintListMode, -1), null)
            )
        }
    }


    /**
     * Returns the nearest ScrollView among the field's ancestors, or null when the walk reaches
     * the root view or a null parent without finding one; the direct parent is checked before the
     * loop.
     */
    fun findParentScrollView(firstFormField: FormFieldView): ScrollView? {
        var parent: ViewParent? = firstFormField.parent
        if (parent is ScrollView) {
            return parent
        }
        val root = firstFormField.rootView
        var isScrollView = false
        // Walk up the hierarchy until a ScrollView, the root view or the top of the chain is reached
        while (!isScrollView && parent != null && parent !== root) {
            parent = parent.parent
            isScrollView = parent is ScrollView
        }
        // The guard against root is tested before each step, so a ScrollView that is itself the
        // root view is still found and returned.
        return if (isScrollView) {
            parent as ScrollView?
        } else null
    }
}

/*
 * Compound ConstraintLayout that shows a title and an info icon; tapping the icon opens an
 * AlertDialog with the callout message. The message appears as plain dialog text, or in a WebView
 * styled with a CSS file when marked as HTML. Title, message, title style and icon style come from
 * XML attributes in init, and the public setters can replace them later. setCallOutMessageText
 * stores the message and reruns updateIconAndButton, which installs the click handler. The icon's
 * colour comes from a style used as a theme when the vector drawable is built.
 */
package com.pelvarel.mobileapp.widgets

import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.pelvarel.mobileapp.core.utils.WebViewUtil
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.core.utils.readStringFromFile
import com.pelvarel.mobileapp.widgets.databinding.AlertDialogTextInfoCalloutBinding
import com.pelvarel.mobileapp.widgets.databinding.ViewTextInfoCalloutBinding

class TextInfoCallout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var callOutTitle: String? = null
    private var callOutViewStyle: Int? = null
    private var callOutIconStyle: Int? = null
    private var callOutMessage: String? = null
    private var isMessageHtml = false
    private var negativeButtonTitle: String? = null

    /**
     * Inflated without a parent; init adds its root to this layout.
     */
    private val binding: ViewTextInfoCalloutBinding = ViewTextInfoCalloutBinding.inflate(LayoutInflater.from(context))

    /**
     * Connects all four sides of v to the same sides of toView.
     */
    private fun match(constraintSet: ConstraintSet, v: View, toView: View) {
        constraintSet.connect(v.id, TOP, toView.id, TOP)
        constraintSet.connect(v.id, START, toView.id, START)
        constraintSet.connect(v.id, END, toView.id, END)
        constraintSet.connect(v.id, BOTTOM, toView.id, BOTTOM)
    }

    private fun updateIconFromStyle(iconStyleRes: Int) {
        // Resolve the icon drawable against the theme of the given style
        val wrapperContext: Context = ContextThemeWrapper(context, iconStyleRes)
        // VectorDrawableCompat.create may return null, and setImageDrawable(null) leaves the icon
        // empty.
        val drawable: Drawable? = VectorDrawableCompat.create(resources, R.drawable.ic_info, wrapperContext.theme)
        binding.ivViewInfoIcon.setImageDrawable(drawable)
    }

    /**
     * Does nothing until both message and icon style are set, so when no message attribute is
     * given, the click handler is first installed by setCallOutMessageText.
     */
    private fun updateIconAndButton(context: Context) {
        val message = callOutMessage
        val iconStyle = callOutIconStyle
        if( (message == null) || (iconStyle == null)) return
        updateIconFromStyle(iconStyle)
        negativeButtonTitle = context.getString(R.string.generic_ok)

        // The HTML branch uses the message captured here, while the plain branch reads
        // callOutMessage at click time; both match because setCallOutMessageText sets the message
        // and reruns this method.
        binding.ivViewInfoIcon.setOnClickListener {
            val alertDialogTextInfoCalloutBinding = AlertDialogTextInfoCalloutBinding.inflate(LayoutInflater.from(context))

            // The WebView content is built on every click, even when the plain-text branch is
            // used.
            alertDialogTextInfoCalloutBinding.webView.loadDataWithBaseURL(
                    null,
                    WebViewUtil.addHtmlHeaderAndStyle(
                            message,
                            context.readStringFromFile(
                                    fileName = "htmlstyles/html_style_text_info_callout_dialog.css"
                            )
                    ),
                    "text/html",
                    "UTF-8",
                    null
            )

            // If the message has HTML we have load the html string in a webview
            AlertDialog.Builder(context).apply {
                setView(null)
                setMessage(null)
                if (isMessageHtml) {
                    setView(alertDialogTextInfoCalloutBinding.root)
                } else {
                    setMessage(callOutMessage)
                }
                setNegativeButton(negativeButtonTitle, null)
                create().show()
            }
        }

        // Overrides the VISIBLE set in setCallOutMessageText, so a blank message hides the icon.
        binding.ivViewInfoIcon.visibility = if (callOutMessage.isBlankOrNull()) View.GONE else View.VISIBLE

    }

    /**
     * Stored so a later updateIconAndButton uses the same style.
     */
    fun setIconStyle(iconStyleId: Int) {
        callOutIconStyle = iconStyleId
        updateIconFromStyle(iconStyleId)
    }

    fun setTitleStyle(style: Int) {
        binding.tvCalloutTitle.setTextAppearance(style)
    }

    /**
     * Also makes the title visible, which init does not do.
     */
    fun setCallOutTitleText(title: String) {
        binding.tvCalloutTitle.text = title
        binding.tvCalloutTitle.visibility = View.VISIBLE
    }

    fun setCallOutMessageText(message: String, isMessageHtml: Boolean) {
        callOutMessage = message
        this.isMessageHtml = isMessageHtml
        binding.ivViewInfoIcon.visibility = View.VISIBLE
        updateIconAndButton(context)
    }

    /**
     * The root is added before the constraints are built, and updateIconAndButton runs last so it
     * sees the message and icon style read from the attributes.
     */
    init{
        val root: ConstraintLayout = binding.root
        this.addView(root)
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        match(constraintSet, root, this)

        // Read the values from the view's attributes
        val global: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInfoCallOut, defStyleAttr, 0)
        callOutTitle = global.getString(R.styleable.TextInfoCallOut_ticTitleText)
        callOutMessage = global.getString(R.styleable.TextInfoCallOut_ticMessageText)
        // getResourceId falls back to the default style when the attribute is absent; the check
        // below skips a value of 0.
        callOutViewStyle = global.getResourceId(R.styleable.TextInfoCallOut_ticStyle, R.style.DefaultTitleStyle)
        // Always non-null after this, so updateIconAndButton's null check depends only on the
        // message.
        callOutIconStyle = global.getResourceId(R.styleable.TextInfoCallOut_ticIconFillColor, R.style.DefaultIconFillColor)

        //setting Title if provided from the caller's view
        callOutTitle?.let {
            binding.tvCalloutTitle.text = it
        }

        //setting Style of the View based on the caller view style formatting .
        callOutViewStyle?.run {
            if (this != 0) binding.tvCalloutTitle.setTextAppearance(this)
        }


        updateIconAndButton(context)
    }

}

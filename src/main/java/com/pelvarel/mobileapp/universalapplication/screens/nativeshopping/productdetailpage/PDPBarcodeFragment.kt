/*
 * Shows a store barcode image and its number full screen with the window brightness raised.
 * newInstance compresses the bitmap to PNG bytes and puts them in the arguments next to the
 * number, and onCreate decodes them back. onViewCreated saves the window's current brightness,
 * forces it to maximum and fills the image and text views. onDestroy writes the saved value back,
 * so the restore depends on onViewCreated having run first.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.widgets.ViewUtil
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.ByteArrayOutputStream

@Instrumented
class PDPBarcodeFragment : BaseFragment() {

    private var barcodeNumber = ""
    private var byteArray = byteArrayOf()
    private var barcodeBitmap: Bitmap? = null
    /**
     * Starts at maximum, so if onViewCreated never saves a value, onDestroy leaves the screen at
     * full brightness.
     */
    private var previousBrightness = MAX_BRIGHTNESS

    companion object {
        private const val PDP_BAR_CODE_NUMBER = "PDP_BAR_CODE_NUMBER"
        private const val PDP_BAR_BITMAP = "PDP_BAR_BITMAP"
        private const val MAX_BRIGHTNESS = 1.0f
        /**
         * A null barcode writes nothing to the stream, so an empty byte array goes into the
         * arguments. PNG is lossless, so the quality value of 100 has no effect.
         */
        fun newInstance(barcode: Bitmap?, barCodeNumber: String?): PDPBarcodeFragment {
            val stream = ByteArrayOutputStream()
            barcode?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()

            val fragment = PDPBarcodeFragment()
            val extras = Bundle()
            extras.putByteArray(PDP_BAR_BITMAP, byteArray)
            extras.putString(PDP_BAR_CODE_NUMBER, barCodeNumber)
            fragment.arguments = extras
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty number and an empty byte array, not null.
        barcodeNumber = arguments?.getString(PDP_BAR_CODE_NUMBER) ?: ""
        byteArray = arguments?.getByteArray(PDP_BAR_BITMAP) ?: byteArrayOf()
        // Decoding is skipped for an empty array, so barcodeBitmap stays null and the image view
        // is later cleared.
        if(byteArray.isNotEmpty()) {
            barcodeBitmap = BitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.size)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pdp_barcode, container, false)
    }

    override fun onDestroy() {
        validatedActivity?.let {
            // Window brightness is changed by editing a copy of the attributes and assigning it
            // back, because the assignment is what makes the window apply the value.
            val lp = it.window.attributes
            lp.screenBrightness = previousBrightness
            it.window.attributes = lp
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val lp = it.window.attributes
            // The value is often -1, the override-none value that follows the system setting, and
            // onDestroy puts that back.
            previousBrightness = lp.screenBrightness
            lp.screenBrightness = MAX_BRIGHTNESS
            it.window.attributes = lp
        }
        setupToolbarAndStatusBar()
        view.findViewById<AppCompatImageView>(R.id.image_view_barcode).setImageBitmap(barcodeBitmap)
        view.findViewById<AppCompatTextView>(R.id.tv_barcode_number).text = barcodeNumber

    }

    /**
     * Uses requireView, so it must run after the view exists, as it does from onViewCreated. It
     * hides the toolbar title through zero alpha, sets a back arrow, paints the toolbar black and
     * makes the status bar transparent.
     */
    private fun setupToolbarAndStatusBar() {
        validatedActivity?.let {
            setHasOptionsMenu(true)
            baseActivity?.setupToolbar(requireView().findViewById(R.id.toolbar), true)
            ViewUtil.setAlphaToolbarTitle(requireView().findViewById(R.id.toolbar), 0)
            baseActivity?.supportActionBar?.setHomeAsUpIndicator(AppCompatResources.getDrawable(it, R.drawable.ic_arrow_back_pdp_aux_24dp))
            baseActivity?.resources?.getColor(R.color.main_black)?.let { color ->
                requireView().findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(color)
            }
            baseActivity?.window?.statusBarColor = Color.TRANSPARENT
        }
    }
}

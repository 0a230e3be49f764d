/*
 * Shows a member's loyalty card: name, member number with its CODE_128 barcode, points balance and
 * tier, all read as strings from the fragment arguments. newInstance copies the launching intent's
 * extras into the arguments. onCreateView reads them into fields and inflates the binding, and
 * onViewCreated fills the views. Name, number and barcode appear only when all three identity
 * values are present, and points and tier only when both are present.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltycard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentLoyaltyCardBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CURRENT_TIER
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CURRENT_XPOINTS
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.FIRST_NAME
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.FLX_NUMBER_ID
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.LAST_NAME
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import timber.log.Timber

/**
 * A class that handles the display of the loyalty card. This class receives the user
 * FLX_NUMBER_ID, FIRST_NAME, LAST_NAME, CURRENT_XPOINTS and CURRENT_TIER via the intent
 * extras and displays the user's XPoints balance and current loyalty tier.
 */
class LoyaltyCardFragment : BaseFragment() {

    /**
     * Filled from the arguments in onCreateView; each stays null when its key is absent, which
     * hides the part of the card that needs it.
     */
    private var flxNumber: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var currentTier: String? = null
    private var currentPoints: String? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentLoyaltyCardBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * This method generates the barcode and displays it in loyalty card.
     */
    private fun generateBarCode(barcodeValue: String) {
        try {
            // Copying context into a local lets the null check smart-cast it; when the fragment is
            // detached nothing is drawn and the image is left as it was.
            val context = context
            if (context != null) {
                val mWriter = MultiFormatWriter()
                val barcodeFormat = BarcodeFormat.CODE_128
                val width = UnitConversionUtil.getPixelsFromDPs(context, 328.0f).toInt()
                val height = UnitConversionUtil.getPixelsFromDPs(context, 55.0f).toInt()
                // Any encoding error ends up as a WriterException and reaches the outer catch,
                // which logs it and clears the image.
                val bitMatrix: BitMatrix = try {
                    mWriter.encode(barcodeValue, barcodeFormat, width, height, null)
                } catch (e: WriterException) {
                    throw e
                } catch (e: Exception) {
                    throw WriterException(e)
                }

                // The matrix's own dimensions are used rather than the requested width and height,
                // because the encoder's output size need not match the request.
                val bitWidth = bitMatrix.width
                val bitHeight = bitMatrix.height
                val intMatrix = IntArray(bitWidth * bitHeight)

                for (y in 0 until bitHeight) {
                    // Pixels are stored row-major, so (x, y) sits at y * bitWidth + x; in a
                    // 656-wide matrix, (3, 2) lands at index 1315.
                    val offset = y * bitWidth
                    for (x in 0 until bitWidth) {
                        intMatrix[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val barcodeBitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888)
                // The stride equals bitWidth because intMatrix holds its rows packed with no
                // padding.
                barcodeBitmap.setPixels(intMatrix, 0, bitWidth, 0, 0, bitWidth, bitHeight)
                binding.ivLoyaltyBarcode.setImageBitmap(barcodeBitmap)
            }
        } catch (e: Exception) {
            // Clearing the image makes sure a failed encode never leaves an earlier barcode on
            // screen.
            Timber.e(e)
            binding.ivLoyaltyBarcode.setImageBitmap(null)
        }
    }

    companion object {
        /**
         * Used to get the instance of this class
         */
        fun newInstance(intent: Intent): LoyaltyCardFragment {
            val loyaltyCardFragment = LoyaltyCardFragment()
            // Every intent extra becomes an argument; an intent without extras leaves arguments
            // null, so every field stays null and the card shows no data.
            loyaltyCardFragment.arguments = intent.extras
            return loyaltyCardFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        flxNumber = arguments?.getString(FLX_NUMBER_ID)
        firstName = arguments?.getString(FIRST_NAME)
        lastName = arguments?.getString(LAST_NAME)
        currentTier = arguments?.getString(CURRENT_TIER)
        currentPoints = arguments?.getString(CURRENT_XPOINTS)

        // Inflate the layout for this fragment
        _binding = FragmentLoyaltyCardBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the fragment holds no view references once its
        // view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){
            // These are mutable properties, so Kotlin cannot smart-cast them after the null check,
            // which is why the uses below need !!.
            if (flxNumber != null && firstName != null && lastName != null) {
                // The localized name template is filled through a token map keyed by FIRST_NAME
                // and LAST_NAME.
                tvUserName.text = getString(R.string.generic_localized_name).formatWithMap(mapOf(FIRST_NAME to firstName!!,
                    LAST_NAME to lastName!!))
                tvMemberLabel.text = getString(R.string.loyalty_card_member_number_label).formatWithMap(mapOf(
                    FLX_NUMBER_ID to flxNumber!!))
                // The spoken label uses the number passed through formatSpacingNumbers, while the
                // barcode below encodes the raw value.
                binding.tvMemberLabel.contentDescription = getString(R.string.generic_flx_id_a11y) + " : " + flxNumber!!.formatSpacingNumbers()

                generateBarCode(flxNumber!!)
            }
            if (currentPoints != null && currentTier != null) {
                // Points formatting needs a context, so a detached fragment leaves the points text
                // unchanged while the tier is still set.
                context?.let {
                    tvRedeemableXpoints.text = currentPoints!!.currentXPointsFormat(it)
                }
                tvCurrentTier.text = currentTier
            }
        }
    }
}

/*
 * Maps a banner code to its logo drawable and to the spoken accessibility description for that
 * banner. Each method compares the code against Constants values using exact, case-sensitive
 * string equality.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.universalapplication.R

object BannerLogoUtil {
    /**
     * Any code that matches no branch gets the FL logo, the same drawable as dba_FLCA. The result
     * is nullable because ContextCompat.getDrawable returns a nullable Drawable.
     */
    fun getBannerLogo(context: Context,bannerLogo:String): Drawable? =
            if(bannerLogo == Constants.dba_CH)
            {
                 ContextCompat.getDrawable(context,R.drawable.ic_champs_logo)
            }else if(bannerLogo == Constants.dba_FLCA)
            {
                ContextCompat.getDrawable(context,R.drawable.ic_fl_logo)
            }else if(bannerLogo == Constants.dba_FA)
            {
                ContextCompat.getDrawable(context,R.drawable.ic_footaction_logo)
            }else if(bannerLogo == Constants.dba_KFL){
                ContextCompat.getDrawable(context,R.drawable.ic_kfl_logo)
            }else if(bannerLogo == Constants.dba_LFL){
                ContextCompat.getDrawable(context,R.drawable.ic_lfl_logo)
            }else{
                ContextCompat.getDrawable(context,R.drawable.ic_fl_logo)
            }


    /**
     * This chain has no dba_LFL branch, so an LFL code falls to the else branch and gets the FLCA
     * description, as does any unknown code.
     */
    fun getBannerContentDescription(context: Context,bannerLogo:String): String =
            if(bannerLogo == Constants.dba_CH)
            {
                context.getString(R.string.generic_launch_reservation_CH_banner_a11y)
            }else if(bannerLogo == Constants.dba_FLCA)
            {
                context.getString(R.string.generic_launch_reservation_FLCA_banner_a11y)
            }else if(bannerLogo == Constants.dba_FA)
            {
                context.getString(R.string.generic_launch_reservation_FA_banner_a11y)
            }else if(bannerLogo == Constants.dba_KFL){
                context.getString(R.string.generic_launch_reservation_KFL_banner_a11y)
            }else{
                context.getString(R.string.generic_launch_reservation_FLCA_banner_a11y)
            }
}

/*
 * Builds and launches a share chooser for a product. The text comes from a string resource filled
 * with the decoded product name and the app name, followed by the URL. When possible, a PNG image
 * is attached as well. share resolves relative URLs against the base URL and decodes the name. It
 * then either shares text at once, or shows a progress dialog, loads a bitmap with Glide on an IO
 * coroutine, and on Main writes it to the cache and exposes it through FileProvider. completeShare
 * is the single exit on every path: it dismisses the dialog and starts the chooser.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.services.WebService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ExecutionException

object ShareUtils {
    private const val PERCENTAGE_SYMBOL = "%"
    private const val SHARE_HEIGHT = 500
    private const val SHARE_WIDTH = 500

    /**
     * The text is the share text, a newline and the URL. When a URI is given, the type switches to
     * image/png and the file is attached as EXTRA_STREAM. The share text also serves as the
     * chooser title.
     */
    private fun completeShare(context: Context, shareText: String, pdpUrl: String?, uri: Uri?, progressDialog: ProgressDialog) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        pdpUrl?.let {
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareText\n$it"
            )
        } ?: run {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        }

        uri?.let {
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_STREAM, it)
        }

        // Only the image path shows the dialog, so the text-only path reaches here with it hidden.
        if (progressDialog.isShowing)
            progressDialog.dismiss()

        context.startActivity(Intent.createChooser(shareIntent, shareText))
    }

    private fun shareImage(context: Context, shareText: String, pdpUrl: String?, bitmap: Bitmap, progressDialog: ProgressDialog) {
        // Create shareable file
        try {
            // Every share writes the same fixed cache/images/image.png, overwriting the previous
            // image. A write failure is logged and reported, and the method still goes on to build
            // the URI.
            val imagePath = File(context.cacheDir, "images")
            imagePath.mkdirs()

            // Create png out of bitmap
            val fileOutputStream = FileOutputStream(imagePath.toString() + "/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: IOException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Get file to share
        val imagePath = File(context.cacheDir, "images")
        val newFile = File(imagePath, "image.png")
        // The authority is the package name. FileProvider throws IllegalArgumentException unless a
        // provider with that authority covers this cache path.
        val uri = FileProvider.getUriForFile(context, context.packageName, newFile)

        if (uri == null) {
            completeShare(context, shareText, pdpUrl, null, progressDialog)
        } else {
            completeShare(context, shareText, pdpUrl, uri, progressDialog)
        }
    }

    /**
     * Returns the dialog unshown. share shows it only on the image path.
     */
    fun buildShareProgressDialog(context: Context): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(context.getString(R.string.native_shopping_share_fetching_image))
        return progressDialog
    }

    /**
     * Uses the default 500x500 image size.
     */
    fun share(context: Context, name: String, url: String, imageUrl: String) {
        share(context, name, url, imageUrl, SHARE_WIDTH, SHARE_HEIGHT)
    }

    fun shareProduct(context: Context, name: String, sku: String, imageUrl: String) {
        try {
            // The name is encoded for the URL path, and share decodes it back for the text. "Red
            // Shoe" becomes "Red+Shoe" in the URL but reads "Red Shoe" in the message.
            val formattedName: String = URLEncoder.encode(name, "utf-8")
            share(context, formattedName, WebService.getBaseUrl(context) + "product/" + formattedName + "/" + sku + ".html", imageUrl, SHARE_WIDTH, SHARE_HEIGHT)
        }
        catch (e: UnsupportedEncodingException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun share(context: Context, name: String, url: String, imageUrl: String, imageWidth: Int, imageHeight: Int) {
        var fullUrl = url
        // The leading slash is dropped and the rest is appended to the base URL, so
        // "/product/a.html" becomes the base URL followed by "product/a.html".
        if (fullUrl.startsWith("/")) {
            fullUrl = WebService.getBaseUrl(context) + fullUrl.replaceFirst("/".toRegex(), "")
        }

        val decodedProductName: String = try {
            URLDecoder.decode(name, "utf-8")
        }
        catch (e: UnsupportedEncodingException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            name
        }
        catch (e: IllegalArgumentException) {
            // decode rejects a "%" that is not followed by two hex digits. A single trailing "%"
            // is stripped and decoding retried, so "Save 20%" becomes "Save 20". Any other bad
            // name, or a second failure, falls back to the raw name.
            if (name.endsWith(PERCENTAGE_SYMBOL)) {
                val trimmedProductName = name.substring(0, name.lastIndexOf(PERCENTAGE_SYMBOL))
                try {
                    URLDecoder.decode(trimmedProductName, "UTF-8")
                }
                catch (e: UnsupportedEncodingException) {
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    name
                }
                catch (e: IllegalArgumentException) {
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    name
                }
            }
            else {
                name
            }
        }

        val productUrlFinal: String = fullUrl

        val shareText = context.getString(R.string.native_shopping_share_product_at_banner).formatWithMap(
                mapOf(StringResourceTokenConstants.PRODUCT_NAME to decodedProductName,
                      StringResourceTokenConstants.BANNER_NAME to context.getString(R.string.app_name)))

        // Setup progress
        val progressDialog = buildShareProgressDialog(context)

        // An image is fetched only when both dimensions are positive and the URL does not end in
        // "svg". Otherwise the share is text only.
        if (imageWidth > 0 && imageHeight > 0 && !imageUrl.endsWith("svg")) {
            progressDialog.show()
            // ProductImageUtils derives the URL Glide loads from the requested width and height.
            val standardImageUrl = ProductImageUtils.getStandardImage(context, imageUrl, imageWidth, imageHeight)

            GlobalScope.launch(Dispatchers.IO) {
                // submit().get() blocks until the load finishes, hence the IO dispatcher. A failed
                // or interrupted load yields null, which leads to a text-only share.
                val bitmap = try {
                    Glide.with(context)
                            .asBitmap()
                            .load(standardImageUrl)
                            .submit(imageWidth, imageHeight)
                            .get()
                } catch (e: ExecutionException) {
                    Timber.e(e)
                    null
                } catch (e: InterruptedException) {
                    Timber.e(e)
                    null
                }

                // Showing the chooser and dismissing the dialog happen on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    val activity = context as? Activity
                    // Nothing is shared when the context is an Activity that is finishing or
                    // destroyed. Contexts that are not Activities pass this check.
                    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return@launch
                    if (bitmap != null) {
                        shareImage(context, shareText, productUrlFinal, bitmap, progressDialog)
                    } else {
                        completeShare(context, shareText, fullUrl, null, progressDialog)
                    }
                }
            }
        }
        else {
            // Just share the url
            completeShare(context, shareText, fullUrl, null, progressDialog)
        }
    }
}

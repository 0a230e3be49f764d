/*
 * Tints a drawable with a color resource through a chained builder: withContext creates the
 * instance, withDrawable and withColor store the inputs, tint mutates and tints the drawable, and
 * applyTo, applyToBackground or get hand the result out. The calls must come in that order, since
 * every output method throws a NullPointerException until tint has set wrappedDrawable, and tint
 * itself throws until both inputs are set.
 */
package com.pelvarel.mobileapp.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Objects

class DrawableUtils private constructor(context: Context) {

    /**
     * Set only by tint and null until then, which is the state the output methods check.
     */
    private var wrappedDrawable: Drawable? = null

    private var drawable: Drawable? = null
    /**
     * Holds the resolved ARGB value, not the resource id; 0 counts as unset, so a color that
     * resolves to 0 (fully transparent) is rejected by tint.
     */
    private var color: Int = 0

    internal var context: Context

    init {
        this.context = context
    }

    fun applyTo(imageView: ImageView) {
        val notNullDrawable =
            Objects.requireNonNull<Drawable?>(wrappedDrawable, "You must call the method tint()")
        imageView.setImageDrawable(notNullDrawable)
    }

    fun applyToBackground(view: View) {
        val notNullDrawable =
            Objects.requireNonNull<Drawable?>(wrappedDrawable, "You must call the method tint()")
        view.background = notNullDrawable
    }

    fun applyTo(menuItem: MenuItem) {
        val notNullDrawable =
            Objects.requireNonNull<Drawable?>(wrappedDrawable, "You must call the method tint()")
        menuItem.icon = notNullDrawable
    }

    fun get(): Drawable {
        val drawable = Objects.requireNonNull<Drawable?>(
            wrappedDrawable,
            "You must call the method tint()"
        )
        return drawable as Drawable
    }

    fun tint(): DrawableUtils {
        Objects.requireNonNull<Drawable?>(
            drawable,
            "You need to report the drawable resource by method withDrawable()"
        )
        if (color == 0) {
            throw IllegalStateException("It is necessary to inform the color to be defined by the method withColor()")
        }

        // mutate keeps the tint from spreading to other drawables that share state loaded from the
        // same resource.
        wrappedDrawable = drawable?.mutate()
        wrappedDrawable?.apply {
            setTint(color)
            // SRC_IN keeps the drawable's alpha shape and paints it entirely in the tint color.
            setTintMode(PorterDuff.Mode.SRC_IN)
        }
        return this
    }

    @SuppressLint("ResourceAsColor")
    fun withColor(@ColorRes color: Int): DrawableUtils {
        this.color = ContextCompat.getColor(context, color)
        return this
    }

    fun withDrawable(@DrawableRes drawableResource: Int): DrawableUtils {
        this.drawable = ContextCompat.getDrawable(context, drawableResource)
        return this
    }

    fun withDrawable(drawable: Drawable): DrawableUtils {
        this.drawable = drawable
        return this
    }

    companion object {
        fun withContext(context: Context): DrawableUtils {
            return DrawableUtils(context)
        }
    }

}

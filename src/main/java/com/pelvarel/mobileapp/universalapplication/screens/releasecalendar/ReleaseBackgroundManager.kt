/*
 * Holds one shared ReleaseBackgroundManager, created through Holder the first time instance is
 * read, with a chunk count of 9.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar

import android.graphics.Bitmap

/**
 * Singleton class that holds the release calendar background images
 */

class ReleaseBackgroundManager private constructor() {

    companion object {
        val instance: ReleaseBackgroundManager by lazy { Holder.INSTANCE }
    }

    private val chunks = 9
    /**
     * Starts null and stays null until assigned, so any reader must handle null.
     */
    private var backgroundImages: MutableList<Bitmap>? = null

    object Holder { val INSTANCE =
            ReleaseBackgroundManager()
    }
}

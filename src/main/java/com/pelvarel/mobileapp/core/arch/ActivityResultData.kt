package com.pelvarel.mobileapp.core.arch

import android.content.Intent

/**
 * One onActivityResult call, handed on to the fragments that wait for it.
 */
class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)

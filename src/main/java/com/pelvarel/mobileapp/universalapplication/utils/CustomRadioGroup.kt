package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * Radio group of the VIP selector; its buttons are checked by the screen itself.
 */
class CustomRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs)

/*
 * Shows the secret settings screen: inflates the layout, titles the toolbar and places a
 * SecretFragment in the content frame once.
 */
package com.pelvarel.mobileapp.universalapplication.screens.secret

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivitySecretBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class SecretActivity : BaseActivity() {
    private lateinit var binding: ActivitySecretBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecretBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<Toolbar>(R.id.toolbar)?.setTitle(R.string.secret_settings_title)
        setupToolbar(findViewById(R.id.toolbar), false)
        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second copy from being stacked on top.
        if (containerIsEmpty(R.id.content_frame)) {
            addFragment(SecretFragment.newInstance(), R.id.content_frame)
        }
    }
}

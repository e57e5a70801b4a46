/*
 * Shows the about screen from a data-binding layout and sends the toolbar's navigation click to
 * back navigation. View clicks are handled in onClick.
 */
package com.norderia.photoselling.view.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivityAboutUsBinding

class AboutUsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Public and taking a View, so a layout can bind clicks to it. Only tvEmail is handled, by
     * opening a chooser for a mailto intent addressed to contact_us_email. Other ids are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvEmail -> {
                startActivity(
                    Intent.createChooser(Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", getString(R.string.contact_us_email), null)
                    ), "Send email..."))
            }
        }
    }
}

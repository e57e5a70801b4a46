/*
 * Shows a contact screen whose toolbar navigation goes back and whose tapped views hand off to
 * other apps: an email chooser addressed to a string resource, the phone dialer filled with a
 * number resource, or the intent from telegramIntent. The layout is bound in onCreate before init
 * attaches the toolbar listener, so the binding must exist first.
 */
package com.norderia.photoselling.view.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivityContactUsBinding
import com.norderia.photoselling.util.telegramIntent

class ContactUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its binding; init reads binding.toolbar, so this must
        // run before init.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Picks the target by the tapped view's id; an id not listed here does nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tvEmail -> {
                // ACTION_SENDTO with a mailto URI limits handlers to mail apps, and the chooser
                // lets the user pick one.
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO)
                            .setData(
                                Uri.fromParts(
                                    "mailto", getString(R.string.contact_us_email), null
                                )
                            ), "Send email..."
                    )
                )
            }

            R.id.tvPhone -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(
                    Intent(Intent.ACTION_DIAL)
                        .setData(Uri.parse("tel:${getString(R.string.contact_us_phone)}"))
                )
            }

            R.id.tvTelegram -> {
                startActivity(telegramIntent(this))
            }
        }
    }
}

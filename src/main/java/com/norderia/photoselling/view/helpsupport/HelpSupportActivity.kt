package com.norderia.photoselling.view.helpsupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivityHelpSupportBinding

class HelpSupportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHelpSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be set here before init, which reads its toolbar.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_help_support)
        init()
    }

    private fun init(){
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Only tvEmail is handled; taps on any other view id do nothing.
     */
    fun onClick(v:View){
        when(v.id){
            R.id.tvEmail -> {
                // A mailto URI on ACTION_SENDTO restricts the chooser to mail apps.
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
        }
    }
}

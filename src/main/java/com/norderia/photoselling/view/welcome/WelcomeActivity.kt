/*
 * Shows the welcome screen and sends its two buttons to the sign-in and sign-up screens. onCreate
 * first inflates the layout through data binding and then gets the view model through
 * WelcomeVMFactory. onClick has no listener registration in this class, so it is reached only by a
 * handler set elsewhere.
 */
package com.norderia.photoselling.view.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivityWelcomeBinding
import com.norderia.photoselling.view.signin.SigninActivity
import com.norderia.photoselling.view.signup.SignupActivity

class WelcomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    private lateinit var viewModel: WelcomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        // Scoping the view model to this activity lets it outlive configuration changes such as
        // rotation.
        viewModel = ViewModelProvider(this, WelcomeVMFactory()).get(WelcomeViewModel::class.java)

        getUsers()
    }

    /**
     * Ids other than the two buttons fall through and do nothing. finish() is never called, so
     * this screen stays on the back stack under the one it starts.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btnSignIn -> {
                startActivity(Intent(this, SigninActivity::class.java))
            }
            R.id.btnSignUp -> {
                startActivity(Intent(this, SignupActivity::class.java))
            }
        }
    }

    private fun getUsers() {
    }
}

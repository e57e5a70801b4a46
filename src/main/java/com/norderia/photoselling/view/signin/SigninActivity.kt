/*
 * Collects an email, sends it as a login request and, on success, opens the OTP screen with a User
 * built from the returned id and the entered email. onCreate builds the view model through
 * SigninVMFactory, creates an empty User and calls init, which keeps user.email in step with the
 * email field. onClick hides the keyboard and starts doLogin for the get-OTP button. doLogin
 * observes the request states to show the loader or an error toast.
 */
package com.norderia.photoselling.view.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivitySignInBinding
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.hideKeyboard
import com.norderia.photoselling.view.otp.OTPActivity

class SigninActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignInBinding
    /**
     * This is updated on every email edit, but doLogin reads the field text directly rather than
     * this object.
     */
    internal lateinit var user: User
    private lateinit var viewModel: SigninViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)

        viewModel = ViewModelProvider(this, SigninVMFactory()).get(SigninViewModel::class.java)
        user = User()
        init()
    }

    private fun init() {
        binding.apply {
            // Watch text input change
            watchTextChange(etEmail)
        }
    }

    fun onClick(view: View) {
        hideKeyboard(view)
        when (view.id) {
            R.id.btnGetOtp -> doLogin()
        }
    }

    private fun watchTextChange(et: EditText) {
        binding.apply {
            // The listener runs after each edit. Switching on et.id lets one helper serve several
            // fields, though only etEmail is mapped.
            et.doAfterTextChanged {
                when (et.id) {
                    R.id.etEmail -> user.email = it.toString()
                }
            }
        }
    }

    private fun doLogin() {
        val parmas = hashMapOf<String, Any>()
        // The email is trimmed so surrounding spaces are not sent.
        parmas["email"] = binding.etEmail.text?.trim().toString()

        viewModel.doLogin(parmas).observe(this, { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // The User sent under the "USER" extra takes its id from the "id" entry of the
                    // response map and its email from the trimmed field.
                    startActivity(Intent(this, OTPActivity::class.java).putExtra(
                            "USER", User(
                        resource.data?.data?.get("id").toString(),
                        email = binding.etEmail.text?.trim().toString()
                    )
                    ))
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }
}

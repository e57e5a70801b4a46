/*
 * Runs the sign-up screen by binding a fresh User to the layout, copying the name, email, mobile
 * and referral-code fields into it as they change, and building a styled terms line whose two bold
 * parts open web pages. A tap on the get-OTP button hides the keyboard, disables the button and
 * asks the view model to register the user. The returned LiveData turns the loader on and off and
 * enables the button again. On success it stores the token and user and opens the OTP screen. The
 * user object is shared between the text watchers and the registration call, so it must exist
 * before init runs.
 */
package com.norderia.photoselling.view.signup

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivitySignUpBinding
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.ui.stv.Slice
import com.norderia.photoselling.util.hideKeyboard
import com.norderia.photoselling.view.otp.OTPActivity
import android.widget.EditText

class SignupActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignUpBinding
    private lateinit var viewModel: SignupViewModel
    /**
     * Created in onCreate before init; the text watchers write into it and getRegistered sends it.
     */
    lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)

        viewModel = ViewModelProvider(this, SignupVMFactory())[SignupViewModel::class.java]

        user = User()
        // Handing the same instance to the binding lets the layout read the values the watchers
        // write.
        binding.user = user

        init()
    }

    private fun init() {
        // Slices appear in the order added: white lead-in, bold blue terms, white joining word,
        // bold blue privacy policy; display is called only after all four are added.
        binding.tvTCnPP.addSlice(
            Slice.Builder(getString(R.string.term_condition_privacy_policy_acceptance))
                .textColor(ContextCompat.getColor(this, R.color.white)).build()
        )

        // Both link slices share onTextClick, which tells them apart by their text.
        binding.tvTCnPP.addSlice(
            Slice.Builder(getString(R.string.terms_and_conditions)).style(
                Typeface.BOLD
            ).textColor(ContextCompat.getColor(this, R.color.text_color_blue)).setOnTextClick(
                ::onTextClick
            ).build()
        )

        binding.tvTCnPP.addSlice(
            Slice.Builder(getString(R.string.and)).textColor(
                ContextCompat.getColor(this, R.color.white)
            ).build()
        )

        binding.tvTCnPP.addSlice(
            Slice.Builder(getString(R.string.privacy_policy))
                .style(Typeface.BOLD)
                .textColor(ContextCompat.getColor(this, R.color.text_color_blue))
                .setOnTextClick(::onTextClick)
                .build()
        )
        binding.tvTCnPP.display()

        // Each of the four fields writes its own User property.
        watchTextChange(binding.etName)
        watchTextChange(binding.etEmail)
        watchTextChange(binding.etMobile)
        watchTextChange(binding.etReferralCode)
    }

    fun onClick(view: View) {
        // Only btnGetOtp is handled; a view with any other id does nothing.
        when (view.id) {
            R.id.btnGetOtp -> {
                view.hideKeyboard()
                // Disabled until the answer comes, so a second quick tap sends no second request.
                view.isEnabled = false
                getRegistered()
            }
        }
    }

    /**
     * this method called when a click is listen on textViewBuilder
     * so we have to check which one is clicked
     */
    private fun onTextClick(textView: View, slice: Slice?) {
        // Compares the clicked slice's text with the same string resources used to build it,
        // case-sensitively; a null slice matches neither branch, so nothing opens.
        if (slice?.text.equals(
                resources.getString(R.string.terms_and_conditions), false
            )
        ) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://shop.example/terms-conditions")
                )
            )
        } else if (slice?.text.equals(resources.getString(R.string.privacy_policy), false)) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://shop.example/privacy-policy/")
                )
            )
        }
    }

    private fun watchTextChange(editText: EditText) {
        // Runs after every edit, so user always holds the latest text: typing "ab" sets the value
        // to "a" and then to "ab".
        editText.doAfterTextChanged {
            editText.apply {
                // A watched field whose id matches no branch changes nothing.
                when (editText.id) {
                    R.id.etName -> {
                        user.name = it.toString()
                    }
                    R.id.etEmail -> {
                        user.email = it.toString()
                    }
                    R.id.etMobile -> {
                        user.mobile = it.toString()
                    }
                    R.id.etReferralCode -> {
                        user.referCode = it.toString()
                    }
                }
            }
        }
    }

    private fun getRegistered() {
        // Each tap adds a new observer on a new LiveData; the button stays disabled meanwhile.
        viewModel.getRegistered(user).observe(this) {
            // A null resource or any other status falls to else and leaves the loader and button
            // as they are.
            when (it?.status) {
                Status.LOADING -> {
                    binding.loader.isLoading = true
                }
                Status.SUCCESS -> {
                    binding.loader.isLoading = false
                    // Enabled again before navigating, so the button works if the user comes back
                    // to this screen.
                    binding.btnGetOtp.isEnabled = true

                    // The token and user are saved before OTPActivity starts.
                    AppClass.instance.saveUserData(
                        it.data?.token,
                        it.data?.data
                    )

                    startActivity(Intent(this, OTPActivity::class.java).apply {
                        // The returned user, which may be null, goes under the key "USER".
                        putExtra("USER", it.data?.data)
                    })
                }
                Status.ERROR -> {
                    binding.loader.isLoading = false
                    binding.btnGetOtp.isEnabled = true
                    // On error the loader stops, the button is enabled again, and the resource's
                    // message is shown for a long duration.
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}

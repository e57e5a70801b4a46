/*
 * Verifies a one-time code for the user passed in through the "USER" intent extra. The activity
 * sends the user's id and the typed code through OTPViewModel and observes the LiveData it
 * returns. While the request runs, the loader is shown. On success it saves the returned token and
 * user in AppClass and opens HomeActivity as a fresh task. On error it shows the message as a
 * toast.
 */
package com.norderia.photoselling.view.otp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivityOtpBinding
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.hideKeyboard
import com.norderia.photoselling.view.home.HomeActivity

class OTPActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOtpBinding
    private lateinit var viewModel: OTPViewModel
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        viewModel = ViewModelProvider(this).get(OTPViewModel::class.java)

        // The "USER" extra may be absent, so user and the binding both stay null and the OTP
        // request then sends an empty id.
        val extras = intent.getSerializableExtra("USER") as User?
        extras?.let {
            user = it
        }

        // verifyOTP reads the id from binding.user, so this assignment is what supplies the id to
        // the request.
        binding.user = extras
    }

    /**
     * The keyboard is hidden for any clicked view, but only the validate button starts
     * verification.
     */
    fun onClick(view: View) {
        hideKeyboard(view)
        when (view.id) {
            R.id.btnValidateOtp -> verifyOTP()
        }
    }

    private fun verifyOTP() {
        val params = HashMap<String, Any>()
        params["id"] = binding.user?.id ?: ""
        // The code is sent with surrounding whitespace trimmed, so " 1234 " goes out as "1234".
        params["otp"] = binding.etOTP.text?.trim().toString()
        // The observer is tied to this activity's lifecycle and receives LOADING, then SUCCESS or
        // ERROR.
        viewModel.verifyOTP(params).observe(this) {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> {
                        binding.loader.setLoading(true)
                    }
                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        println("@@@@@@@@@@@@ ${it.data?.data}")
                        // The token and user are stored before HomeActivity is started, and the
                        // same user is also passed to it as an extra.
                        AppClass.instance.saveUserData(it.data?.token, it.data?.data)
                        // NEW_TASK with CLEAR_TASK removes the existing task, so pressing back
                        // from home cannot return to this OTP screen.
                        startActivity(
                            Intent(this, HomeActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .putExtra("USER", it.data?.data)
                        )
                    }
                    Status.ERROR -> {
                        binding.loader.setLoading(false)
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }
}

/*
 * Hosts the main screen: a navigation drawer with a user header, an option list and toolbar icons,
 * where each tap starts another screen or an external app. onCreate binds the layout, gets
 * HomeViewModel, fills the drawer header from the AppClass user, then init wires the drawer and
 * option list and asks Firebase Messaging for the registration token. A fetched token goes through
 * the view model, and the LiveData it returns is observed here: an error shows a toast and an
 * UPDATE status shows a prompt that leads to the store listing.
 */
package com.norderia.photoselling.view.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.OptionAdapter
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivityHomeBinding
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.getBitmapImgUri
import com.norderia.photoselling.util.telegramIntent
import com.norderia.photoselling.view.about.AboutUsActivity
import com.norderia.photoselling.view.account.BankAccountActivity
import com.norderia.photoselling.view.contactus.ContactUsActivity
import com.norderia.photoselling.view.helpsupport.HelpSupportActivity
import com.norderia.photoselling.view.incomeplan.IncomePlanActivity
import com.norderia.photoselling.view.notification.NotificationActivity
import com.norderia.photoselling.view.payment.PaymentHistoryActivity
import com.norderia.photoselling.view.photo.MyPhotoActivity
import com.norderia.photoselling.view.photo.SellPhotoActivity
import com.norderia.photoselling.view.profile.ProfileActivity
import com.norderia.photoselling.view.revenue.RevenueReportActivity
import com.norderia.photoselling.view.team.TeamReportActivity
import com.norderia.photoselling.view.wallet.WalletActivity
import com.norderia.photoselling.view.welcome.WelcomeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class HomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Obtained through ViewModelProvider, so the same instance is kept across configuration
     * changes of this activity.
     */
    private lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        // The drawer header shows the user held by AppClass when the activity is created.
        binding.navHeader.user = AppClass.instance.user

        init()
    }

    private fun init() {
        // The toolbar's navigation icon opens the drawer from the start edge instead of going
        // back.
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }

        // The adapter reports the clicked view and its position; onItemClick turns that position
        // into a screen.
        binding.rvOptions.adapter = OptionAdapter(this) { view, i ->
            onItemClick(view, i)
        }

        //Check for FCM Token update
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) {
                // On failure the token is only logged and nothing is sent.
                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // Runs on each successful fetch, so the token is sent every time this activity is
            // created.
            updateFCMToken(token)

        })
    }

    override fun onResume() {
        super.onResume()
    }

    fun onClick(view: View) {
        // The drawer is closed for every tap, whether it came from a drawer item or a toolbar
        // icon.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (view.id) {
            R.id.imbNotification -> startActivity(Intent(this, NotificationActivity::class.java))
            R.id.imbTelegram -> startActivity(telegramIntent(this))
            R.id.imbWallet -> startActivity(Intent(this, WalletActivity::class.java))

            R.id.tvAboutUs -> startActivity(Intent(this, AboutUsActivity::class.java))
            R.id.tvBankAccount -> startActivity(Intent(this, BankAccountActivity::class.java))
            R.id.tvContactUs -> startActivity(Intent(this, ContactUsActivity::class.java))
            R.id.tvHelpSupport -> startActivity(Intent(this, HelpSupportActivity::class.java))
            R.id.tvLogout -> doLogout()
            // Policy and terms pages open in whatever app handles ACTION_VIEW for a web URI.
            R.id.tvPrivacyPolicy -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://www.shop.example/privacy-policy/".toUri()
                )
            )

            R.id.tvProfile -> startActivity(Intent(this, ProfileActivity::class.java))
            // Shares the refer text together with the logo image; any exception is printed and no
            // share is started.
            R.id.tvRefer -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)

                    val bitmap = BitmapFactory.decodeResource(
                        resources, R.drawable.logo
                    )

                    // getBitmapImgUri turns the decoded logo into the URI attached below as
                    // EXTRA_STREAM.
                    val bmpUri = bitmap.let { getBitmapImgUri(this, it) }

                    // The refer text is formatted with the user's refer code and the package name;
                    // with no user the code argument is null and formats as the word null.
                    intent.putExtra(
                        Intent.EXTRA_TEXT, resources.getString(
                            R.string.app_refer_text,
                            AppClass.instance.user?.referCode, "com.norderia.photoselling"
                        )
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, bmpUri) //set image URI here
                    // The wildcard type lets targets that take text, images or both appear in the
                    // chooser.
                    intent.type = "*/*"
                    startActivity(Intent.createChooser(intent, "Choose one"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tvTermsConditions -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://www.shop.example/terms-conditions".toUri()
                )
            )
        }
    }

    /**
     * Maps a list position to a screen: 0 sell photo, 1 my photos, 2 payment history, 3 team
     * report, 4 revenue report, 5 income plan; any other position does nothing.
     */
    private fun onItemClick(view: View, position: Int) {
        when (position) {
            0 -> startActivity(Intent(this, SellPhotoActivity::class.java))
            1 -> startActivity(Intent(this, MyPhotoActivity::class.java))
            2 -> startActivity(Intent(this, PaymentHistoryActivity::class.java))
            3 -> startActivity(Intent(this, TeamReportActivity::class.java))
            4 -> startActivity(Intent(this, RevenueReportActivity::class.java))
            5 -> startActivity(Intent(this, IncomePlanActivity::class.java))
        }
    }

    /**
     * Asks first; only Yes clears stored data and returns to WelcomeActivity, while No just
     * dismisses the dialog.
     */
    private fun doLogout() {
        AlertDialog.Builder(this).setTitle(R.string.app_name)
            .setMessage(R.string.log_out_msg)
            .setPositiveButton(R.string.yes) { _, _ ->
                AppClass.instance.clearData()
                val iv = Intent(this, WelcomeActivity::class.java)
                // NEW_TASK with CLEAR_TASK empties the current task, so Back cannot reach screens
                // from the logged-out session, and finish ends this activity as well.
                startActivity(iv.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                this.finish()
            }.setNegativeButton(R.string.no) { _, _ -> }.create().show()
    }

    /**
     * Not cancellable and offers only Yes, so the dialog closes only by going to the store
     * listing.
     */
    private fun showUpdateAlert(msg:String) {
        AlertDialog.Builder(this).setTitle(R.string.app_name)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ ->
                try {
                    // Tries the store app's market URI first; if no app can handle it, the
                    // ActivityNotFoundException branch opens the listing's web page instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=$packageName".toUri()
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=$packageName".toUri()
                        )
                    )
                }
            }.create().show()
    }

    // *** VIEW MODEL ****
    private fun updateFCMToken(token:String){
        // The request body carries the token under the key "token".
        val map = HashMap<String,Any>()
        map["token"] = token

        // Each call attaches a new observer tied to this activity's lifecycle, so updates stop
        // once the activity is destroyed.
        viewModel.updateFCMToken(map).observe(this, Observer { resource ->

            if (resource != null) {
                // Only ERROR and UPDATE change the UI; every other status is ignored.
                when (resource.status) {
                    Status.ERROR ->
                        Toast.makeText(this,resource.message,Toast.LENGTH_LONG).show()

                    // An UPDATE without a message shows nothing.
                    Status.UPDATE ->
                        resource.message?.let { showUpdateAlert(it) }

                    else -> {}
                }
            }
        })
    }
}

/*
 * Robolectric tests for the home screen: the six-option grid, the navigation drawer with its user
 * header, the toolbar icons, push-token upload, the forced-update dialog, and the mail, phone and
 * chat links of the contact screens. Each test signs in, launches an activity, clicks views and
 * checks the target class or data of the next started intent.
 */
package com.norderia.photoselling

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.norderia.photoselling.adapter.OptionAdapter
import com.norderia.photoselling.view.about.AboutUsActivity
import com.norderia.photoselling.view.account.BankAccountActivity
import com.norderia.photoselling.view.contactus.ContactUsActivity
import com.norderia.photoselling.view.helpsupport.HelpSupportActivity
import com.norderia.photoselling.view.home.HomeActivity
import com.norderia.photoselling.view.incomeplan.IncomePlanActivity
import com.norderia.photoselling.view.notification.NotificationActivity
import com.norderia.photoselling.view.payment.PaymentHistoryActivity
import com.norderia.photoselling.view.photo.MyPhotoActivity
import com.norderia.photoselling.view.photo.SellPhotoActivity
import com.norderia.photoselling.view.profile.ProfileActivity
import com.norderia.photoselling.view.revenue.RevenueReportActivity
import com.norderia.photoselling.view.team.TeamReportActivity
import com.norderia.photoselling.view.wallet.WalletActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before fun setUp() {
        Server.backend
        forgetFileProviderRoots()
    }

    private val telegramLink = "http://www.telegram.me/photoselling_support"

    /**
     * Clicks the view and returns the intent it started; !! fails the test when no intent was
     * started.
     */
    private fun click(home: android.app.Activity, id: Int): Intent {
        home.findViewById<View>(id).performClick()
        return nextStarted()!!
    }

    /** The grid shows the six options, each with icon, title and background, and each opens its screen. */
    @Test fun optionsOpenTheirScreens() {
        Server.signIn()
        val home = launch(HomeActivity::class.java)
        val options = home.findViewById<RecyclerView>(R.id.rvOptions)
        // The pairs follow adapter positions 0 to 5.
        val screens = listOf(SellPhotoActivity::class.java to "Sell Photo", MyPhotoActivity::class.java to "My Photos",
            PaymentHistoryActivity::class.java to "Payment History", TeamReportActivity::class.java to "Team Report",
            RevenueReportActivity::class.java to "Revenue Report", IncomePlanActivity::class.java to "Income Plan")
        assertEquals(6, options.adapter!!.itemCount)
        screens.forEachIndexed { i, (screen, title) ->
            options.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val row = (options.findViewHolderForAdapterPosition(i) as OptionAdapter.ItemHolder).binding
            assertEquals(title, row.tvOption.text.toString())
            assertNotNull(row.imvOption.drawable)
            assertNotNull(row.listItem.background)
            row.listItem.performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
    }

    /** The toolbar opens the drawer, whose header shows the stored user and whose items open their screens and links. */
    @Test fun drawerShowsUserAndOpensItems() {
        val user = Server.signIn("Drawer User")
        val home = launch(HomeActivity::class.java)
        // The header name comes from the name passed to signIn and is already set before the
        // drawer opens.
        assertEquals("Drawer User", home.findViewById<TextView>(R.id.tvUserName).text.toString())
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        // 60 steps of 16 ms, about 960 ms, with computeScroll on each step to advance the drawer's
        // slide.
        repeat(60) {
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        mapOf(R.id.tvProfile to ProfileActivity::class.java, R.id.tvBankAccount to BankAccountActivity::class.java,
            R.id.tvAboutUs to AboutUsActivity::class.java, R.id.tvContactUs to ContactUsActivity::class.java,
            R.id.tvHelpSupport to HelpSupportActivity::class.java
        ).forEach { (id, screen) -> assertEquals(screen.name, click(home, id).component!!.className) }
        assertEquals("https://www.shop.example/privacy-policy/", click(home, R.id.tvPrivacyPolicy).dataString)
        assertEquals("https://www.shop.example/terms-conditions", click(home, R.id.tvTermsConditions).dataString)

        // The refer item starts a chooser. Its wrapped intent has text containing the user's
        // referCode and a content-scheme stream URI.
        val share = click(home, R.id.tvRefer).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(user.referCode))
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    /** Notifications and wallet icons open their screens; Telegram opens the contact link. */
    @Test fun toolbarIconsOpenScreens() {
        Server.signIn()
        val home = launch(HomeActivity::class.java)
        assertEquals(NotificationActivity::class.java.name, click(home, R.id.imbNotification).component!!.className)
        assertEquals(WalletActivity::class.java.name, click(home, R.id.imbWallet).component!!.className)
        assertEquals(telegramLink, click(home, R.id.imbTelegram).dataString)
    }

    /** Home sends the device's push token; an outdated app gets the blocking update dialog that opens the store. */
    @Test fun pushTokenSyncAndUpdateDialog() {
        val user = Server.signIn()
        launch(HomeActivity::class.java)
        // Reads the Task's result directly, which requires the token task to be complete already.
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(idleUntil { Server.backend.fcmTokenOf(user.email) == token })

        // Raising minAppVersion makes the running app outdated; finally puts it back to 1.0 even
        // if an assertion fails, so later tests are not blocked.
        Server.backend.minAppVersion = "2.0"
        try {
            launch(HomeActivity::class.java)
            assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("A new version of the app is available. Please update.",
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The update dialog cannot be dismissed by cancelling.
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The positive button opens the store page for this package id.
            assertEquals("market://details?id=com.norderia.photoselling", nextStarted()!!.dataString)
        } finally {
            Server.backend.minAppVersion = "1.0"
        }
    }

    /** About, Contact and Help open a mail chooser for the contact address; Contact also dials and opens Telegram. */
    @Test fun contactScreensOpenMailPhoneAndTelegram() {
        // On each of the three screens, the email view starts a chooser that wraps an
        // ACTION_SENDTO mailto intent for the contact address.
        listOf(AboutUsActivity::class.java, ContactUsActivity::class.java, HelpSupportActivity::class.java).forEach {
            val mail = click(launch(it), R.id.tvEmail).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)
            assertEquals("support@photoselling.example", mail.data!!.schemeSpecificPart)
        }
        val contact = launch(ContactUsActivity::class.java)
        // The phone view starts ACTION_DIAL with the number in a tel URI, so nothing is called
        // without the user's action.
        val dial = click(contact, R.id.tvPhone)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+911234567890", dial.dataString)
        assertEquals(telegramLink, click(contact, R.id.tvTelegram).dataString)
    }
}

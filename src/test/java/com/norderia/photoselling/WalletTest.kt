/*
 * Drives WalletActivity under Robolectric against the backend reached through Server, checking the
 * balance text, the transaction list, the recharge and withdrawal bottom sheet, toasts and the
 * payment intent. Each test signs in and seeds revenue, then opens the screen through openWallet,
 * which waits until the expected balance is shown so later steps act on loaded data. Amounts go in
 * through submit, which requires the sheet to be expanded before typing and pressing OK. Results
 * are read back with rowTexts, which forces a layout first, and with sheetState, which lets the
 * main looper run for a second before reading the sheet's state.
 */
package com.norderia.photoselling

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.CFPaymentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norderia.photoselling.adapter.TransactionAdapter
import com.norderia.photoselling.view.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * The value of Server.backend is discarded, so only what evaluating it does matters, and that
     * happens before each test.
     */
    @Before fun setUp() { Server.backend }

    private fun rowTexts(rv: RecyclerView): List<String> {
        // Each poll advances the main looper by 100 ms, so posted work and loads can finish, and
        // polling goes on until at least one row view exists.
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rv.childCount > 0 })
        // A fixed 1080×1920 measure and layout makes the list bind its visible rows. Positions
        // with no bound ItemHolder are dropped by mapNotNull, so a caller that checks the size
        // also checks that every row fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.adapter!!.itemCount).mapNotNull { i ->
            (rv.findViewHolderForAdapterPosition(i) as? TransactionAdapter.ItemHolder)?.binding?.run {
                // Pending data-binding work is flushed so the two texts hold the bound item's
                // values. Each row reads as "description|amount".
                executePendingBindings(); "${tvDescription.text}|${tvAmount.text}"
            }
        }
    }

    private fun sheetState(w: WalletActivity): Int {
        // One second of looper time lets the sheet settle before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return BottomSheetBehavior.from(w.findViewById<View>(R.id.bottomSheet)).state
    }

    private fun WalletActivity.balance() = findViewById<TextView>(R.id.tvBalance).text.toString()

    /**
     * Returns only once the balance text equals the given string, for example "₹ 78.0".
     */
    private fun openWallet(balance: String): WalletActivity = launch(WalletActivity::class.java).also { w ->
        assertTrue(idleUntil { w.balance() == balance })
    }

    private fun WalletActivity.submit(button: Int, amount: String) {
        findViewById<View>(button).performClick()
        // The sheet must be expanded before the amount is typed, so a click that failed to open it
        // fails here rather than at OK.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(this))
        findViewById<EditText>(R.id.etAmount).setText(amount)
        findViewById<View>(R.id.btnOK).performClick()
    }

    /** The balance and the ten latest transactions, newest first. */
    @Test fun showsBalanceAndTenLatestTransactions() {
        val user = Server.signIn()
        (1..12).forEach { Server.backend.creditRevenue(user.email, it.toDouble()) }
        val w = openWallet("₹ 78.0")
        val rv = w.findViewById<RecyclerView>(R.id.rvTransactions)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 10 })
        val rows = rowTexts(rv)
        assertEquals(10, rows.size)
        assertEquals("Photo revenue|₹ 12.0", rows[0])
        assertEquals("Photo revenue|₹ 3.0", rows[9])
    }

    /** Recharge/Withdraw open the sheet titled after the button; amounts under the minimum, or no number, are refused. */
    @Test fun sheetOpensAndRejectsSmallAmounts() {
        val user = Server.signIn()
        Server.backend.creditRevenue(user.email, 1000.0)
        val w = openWallet("₹ 1000.0")
        val title = w.findViewById<TextView>(R.id.tvBottomsheetTitle)
        // Tries each amount in turn: "." and "" are not numbers, and the third is one the test
        // expects to fall below the button's minimum. After each try the title must still be the
        // button's label and the toast must be the rule's message.
        fun refuse(button: Int, label: String, rule: Int, below: String) = listOf(".", "", below).forEach {
            w.submit(button, it)
            assertEquals(label, title.text.toString())
            assertEquals(w.getString(rule), latestToast())
        }
        refuse(R.id.btnRecharge, "Recharge", R.string.recharge_msg, "99")
        refuse(R.id.btnWithdraw, "Withdraw", R.string.withdraw_msg, "499")
        // Nothing may start and the balance must stay at ₹ 1000.0 for the whole wait, and after
        // the refusals the sheet is still expanded.
        assertFalse(idleUntil(1000) { nextStarted() != null || w.balance() != "₹ 1000.0" })
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(w))
    }

    /** A recharge hands the order to the payment screen; its unpaid result reloads an unchanged balance. */
    @Test fun rechargeGoesToPaymentAndUnpaidResultReloads() {
        val user = Server.signIn("Payer")
        val w = openWallet("₹ 0.0")
        w.submit(R.id.btnRecharge, "150")
        var started: Intent? = null
        // Polls until an activity start is recorded, keeping the intent it finds.
        assertTrue(idleUntil { started = nextStarted(); started != null })
        val intent = started!!
        assertEquals(CFPaymentActivity::class.java.name, intent.component?.className)
        assertEquals(w.getString(R.string.CASHFREE_APP_ID), intent.getStringExtra("appId"))
        assertTrue(intent.getStringExtra("orderId")!!.startsWith("ORDER_"))
        assertEquals("150", intent.getStringExtra("orderAmount"))
        assertEquals("Payer", intent.getStringExtra("customerName"))
        assertEquals(user.mobile, intent.getStringExtra("customerPhone"))
        assertEquals(user.email, intent.getStringExtra("customerEmail"))
        assertEquals("INR", intent.getStringExtra("orderCurrency"))
        // The notify URL is the backend's url with "webhook" appended.
        assertEquals(Server.backend.url + "webhook", intent.getStringExtra("notifyUrl"))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(w))
        // The CFPaymentActivity shown in this project sets a result with txStatus CANCELLED and
        // finishes during setup.
        val payment = Robolectric.buildActivity(CFPaymentActivity::class.java, intent).setup().get()
        // The credit is made after the payment screen runs but before its result arrives, so
        // seeing ₹ 50.0 later proves the result made the wallet reload.
        Server.backend.creditRevenue(user.email, 50.0)
        // Hands the payment screen's result code and data back to the wallet as if it were
        // returning from that screen.
        shadowOf(w).receiveResult(intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        val rv = w.findViewById<RecyclerView>(R.id.rvTransactions)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 1 && w.balance() == "₹ 50.0" })
        assertEquals(listOf("Photo revenue|₹ 50.0"), rowTexts(rv))
    }

    /** A withdrawal within the balance is accepted, the sheet hides and balance and list reload. */
    @Test fun withdrawalWithinBalanceReloads() {
        val user = Server.signIn()
        Server.backend.creditRevenue(user.email, 1000.0)
        val w = openWallet("₹ 1000.0")
        w.submit(R.id.btnWithdraw, "600")
        val rv = w.findViewById<RecyclerView>(R.id.rvTransactions)
        // 1000 less 600 leaves 400. The list holds the revenue credit and the withdrawal, with the
        // withdrawal first.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 2 && w.balance() == "₹ 400.0" })
        assertEquals("Withdrawal request of 600 submitted", latestToast())
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(w))
        assertEquals("Withdrawal request|₹ 600.0", rowTexts(rv)[0])
    }

    /** A withdrawal above the balance shows the server's refusal. */
    @Test fun withdrawalAboveBalanceIsRefused() {
        val user = Server.signIn()
        Server.backend.creditRevenue(user.email, 600.0)
        val w = openWallet("₹ 600.0")
        w.submit(R.id.btnWithdraw, "700")
        // 700 exceeds the 600 balance, so the test waits for the refusal text and then requires
        // the balance to be unchanged.
        assertTrue(idleUntil { latestToast() == "Insufficient balance" })
        assertEquals("₹ 600.0", w.balance())
    }
}

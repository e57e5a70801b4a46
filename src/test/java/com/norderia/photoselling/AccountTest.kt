/*
 * Robolectric tests for the payment history and revenue report lists and for the bank/UPI account
 * form. Each test signs in through Server, seeds data on its backend or through the API, launches
 * an activity and polls with idleUntil before reading views. rows lays the transaction list out at
 * a fixed size so view holders exist. For each row it checks the date format, then returns
 * description, amount, type and status.
 */
package com.norderia.photoselling

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.adapter.TransactionAdapter
import com.norderia.photoselling.network.ApiClient
import com.norderia.photoselling.view.account.BankAccountActivity
import com.norderia.photoselling.view.payment.PaymentHistoryActivity
import com.norderia.photoselling.view.revenue.RevenueReportActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The value is discarded; only the access to Server.backend before each test matters here.
     */
    @Before fun setUp() { Server.backend }

    /**
     * Matches a two-digit day, three-letter month, two-digit year, a comma, an HH:mm time and a
     * trailing word.
     */
    private val localDate = Regex("\\d{2} \\w{3} \\d{2}, \\d{2}:\\d{2} \\w+")

    private fun rows(a: Activity, count: Int): List<List<String>> {
        val rv = a.findViewById<RecyclerView>(R.id.rvTransactions)
        // Each check advances the main looper 100 ms, until the list has at least one child.
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rv.childCount > 0 })
        // Measuring and laying out at 1080×1920 gives the list room to bind holders for the first
        // count positions, so findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until count).map { i ->
            (rv.findViewHolderForAdapterPosition(i) as TransactionAdapter.ItemHolder).binding.run {
                // Flushes pending bindings so the row texts are set before they are read.
                executePendingBindings()
                // The date text itself is the failure message, so a mismatch shows what was
                // displayed.
                assertTrue(tvCreatedAt.text.toString(), localDate.matches(tvCreatedAt.text))
                listOf(tvDescription, tvAmount, tvType, tvStatus).map { it.text.toString() }
            }
        }
    }

    private fun noData(a: Activity) = a.findViewById<View>(R.id.imvNoData).visibility

    /**
     * Withdraws through the API inside runBlocking, without going through any screen.
     */
    private fun withdraw(amount: Int) = runBlocking { ApiClient.api.doWithrawRequest(hashMapOf("amount" to amount)) }

    /**
     * Before any transaction, the screen must show the no-data image and the adapter must hold 0
     * items.
     */
    private fun <T : Activity> emptyScreen(type: Class<T>) {
        val a = launch(type)
        assertTrue(idleUntil { noData(a) == View.VISIBLE })
        assertEquals(0, a.findViewById<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount)
    }

    /** Payment history lists every transaction of the user, or the empty image when there are none. */
    @Test fun paymentHistoryListsAllTransactions() {
        val user = Server.signIn()
        emptyScreen(PaymentHistoryActivity::class.java)
        Server.backend.creditRevenue(user.email, 1000.0)
        withdraw(600)
        val a = launch(PaymentHistoryActivity::class.java)
        // Newest first: the 600 withdrawal made after the 1000 credit is row 0. Amounts carry a
        // rupee prefix and one decimal, so 600 shows as "₹ 600.0".
        assertEquals(listOf(listOf("Withdrawal request", "₹ 600.0", "DEBIT", "PENDING"),
            listOf("Photo revenue", "₹ 1000.0", "CREDIT", "SUCCESS")), rows(a, 2))
        assertEquals(View.GONE, noData(a))
    }

    /** The revenue report lists only revenue, not withdrawals. */
    @Test fun revenueReportListsOnlyRevenue() {
        val user = Server.signIn()
        emptyScreen(RevenueReportActivity::class.java)
        Server.backend.creditRevenue(user.email, 1000.0)
        Server.backend.creditRevenue(user.email, 250.0)
        withdraw(600)
        val a = launch(RevenueReportActivity::class.java)
        // Only the two credits appear, the 250 one first because it was added last; the 600
        // withdrawal is left out.
        assertEquals(listOf(listOf("Photo revenue", "₹ 250.0", "CREDIT", "SUCCESS"),
            listOf("Photo revenue", "₹ 1000.0", "CREDIT", "SUCCESS")), rows(a, 2))
        assertEquals(View.GONE, noData(a))
    }

    private fun Activity.text(id: Int) = findViewById<EditText>(id).text.toString()
    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Compares the toast right after the click with no idle wait, so validation messages must
     * appear synchronously.
     */
    private fun Activity.save(expected: Int) {
        findViewById<View>(R.id.btnSave).performClick()
        assertEquals(getString(expected), latestToast())
    }

    /** Bank and UPI switch their fields; a save sends only the chosen type's fields and refills the form when reopened. */
    @Test fun bankAccountSavesAndRefills() {
        Server.signIn()
        val a = launch(BankAccountActivity::class.java)
        assertTrue(a.shown(R.id.ipLAccountNumber) && a.shown(R.id.ipLIFSCCode) && !a.shown(R.id.ipLUpiId))
        a.type(R.id.etName, "Asha Rao")
        a.type(R.id.etAddress, "12 Park Street")
        a.type(R.id.etAccountNumber, "1234567890")
        a.type(R.id.etIFSCCode, "SBIN0001234")
        // Switching to UPI hides the bank fields. The reopened form later shows them empty, so
        // typed bank values are not saved with a UPI account.
        a.findViewById<RadioButton>(R.id.rdbUPI).performClick()
        assertTrue(!a.shown(R.id.ipLAccountNumber) && !a.shown(R.id.ipLIFSCCode) && a.shown(R.id.ipLUpiId))
        a.type(R.id.etUpiId, "asha@upi")
        a.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(idleUntil { latestToast() == "Account saved" })
        val b = launch(BankAccountActivity::class.java)
        // The refill arrives asynchronously, so the test waits for the name before reading the
        // other fields.
        assertTrue(idleUntil { b.text(R.id.etName) == "Asha Rao" })
        assertEquals(listOf("Asha Rao", "12 Park Street", "", "", "asha@upi"),
            listOf(R.id.etName, R.id.etAddress, R.id.etAccountNumber, R.id.etIFSCCode, R.id.etUpiId).map { b.text(it) })
        assertTrue(b.findViewById<RadioButton>(R.id.rdbUPI).isChecked && b.shown(R.id.ipLUpiId) && !b.shown(R.id.ipLAccountNumber))
    }

    /** Save reports the first missing field: name, address, then the chosen type's fields. */
    @Test fun bankAccountSaveNamesEachMissingField() {
        Server.signIn()
        val a = launch(BankAccountActivity::class.java)
        // The IFSC message still comes after the account number is typed. After switching to UPI,
        // the empty UPI id is reported instead, because the bank fields are no longer checked.
        a.save(R.string.empty_account_holder_name_msg)
        a.type(R.id.etName, "Asha Rao")
        a.save(R.string.empty_account_holder_address_msg)
        a.type(R.id.etAddress, "12 Park Street")
        a.save(R.string.empty_account_number_msg)
        a.type(R.id.etAccountNumber, "1234567890")
        a.save(R.string.empty_ifsc_code_msg)
        a.findViewById<RadioButton>(R.id.rdbUPI).performClick()
        a.save(R.string.empty_upi_msg)
    }
}

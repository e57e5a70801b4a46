/*
 * Checks the report screens (income plan, team report and notifications) against the local
 * backend, including the empty and refused-session cases. Each test signs in a new user, sometimes
 * adds server data through a referred registration or a plan change on the subscription screen,
 * then launches the screen. It polls with idleUntil until the server's data is bound. rows reads
 * chosen TextViews from each bound row and returns null until the adapter holds exactly the
 * expected count and every row has a view holder.
 */
package com.norderia.photoselling

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.util.utcToLocal
import com.norderia.photoselling.view.incomeplan.IncomePlanActivity
import com.norderia.photoselling.view.notification.NotificationActivity
import com.norderia.photoselling.view.subscription.SubscriptionActivity
import com.norderia.photoselling.view.team.TeamReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    /**
     * Touching the backend starts it once and sets the base URL before any request.
     */
    @Before fun setUp() { Server.backend }

    /**
     * Returns the text of the given ids for each row; for example, a count of 2 with two ids gives
     * two lists of two strings. It returns null if the item count differs or any row is unbound,
     * so it can drive idleUntil.
     */
    private fun rows(a: Activity, list: Int, count: Int, vararg ids: Int): List<List<String>>? {
        val rv = a.findViewById<RecyclerView>(list)
        if (rv.adapter?.itemCount != count) return null
        return (0 until count).map { i ->
            val row = rv.findViewHolderForAdapterPosition(i)?.itemView ?: return null
            ids.map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    /** The income plan screen shows the server's text. */
    @Test fun incomePlanShowsServerText() {
        Server.signIn()
        val a = launch(IncomePlanActivity::class.java)
        // The server describes each plan's limit and price, one per line.
        val text = "Basic: 2 photo/day at Rs 0\nSilver: 5 photo/day at Rs 199\nGold: 10 photo/day at Rs 499"
        assertTrue(idleUntil { a.findViewById<TextView>(R.id.tvIncomePlan).text.toString() == text })
    }

    /** Users who signed up with the user's refer code are listed with name, email, plan and local date. */
    @Test fun teamReportListsReferredUsers() {
        val me = Server.signIn()
        // A second user registers with this user's refer code, which puts them in the team.
        val (_, member) = Server.register("Ravi", me.referCode)
        val a = launch(TeamReportActivity::class.java)
        val ids = intArrayOf(R.id.tvUserName, R.id.tvEmail, R.id.tvPlan, R.id.tvCreatedAt)
        assertTrue(idleUntil { rows(a, R.id.rvTeam, 1, *ids) != null })
        // The new member is on Basic, and the date is the server's creation time passed through
        // utcToLocal.
        assertEquals(listOf("Ravi", member.email, "Basic", utcToLocal(member.createdAt)), rows(a, R.id.rvTeam, 1, *ids)!![0])
        assertEquals(View.GONE, a.findViewById<View>(R.id.imvNoData).visibility)
    }

    /** With no referred users the team report shows the empty image. */
    @Test fun teamReportShowsEmptyImage() {
        Server.signIn()
        val a = launch(TeamReportActivity::class.java)
        assertTrue(idleUntil { a.findViewById<View>(R.id.imvNoData).visibility == View.VISIBLE })
    }

    /** Notifications list the sign-up welcome, and a plan change adds one on top. */
    @Test fun notificationsListWelcomeAndPlanChange() {
        Server.signIn("Meera")
        val ids = intArrayOf(R.id.tvTitle, R.id.tvMessage)
        val first = launch(NotificationActivity::class.java)
        assertTrue(idleUntil { rows(first, R.id.rvNotification, 1, *ids) != null })
        assertEquals(listOf("Welcome", "Welcome to Photo Selling, Meera!"), rows(first, R.id.rvNotification, 1, *ids)!![0])

        // The plan change is made through the subscription screen, and the test waits until the
        // stored user shows Silver.
        val plans = launch(SubscriptionActivity::class.java)
        val rv = plans.findViewById<RecyclerView>(R.id.rvPlans)
        assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(1) != null })
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnPlan).performClick()
        assertTrue(idleUntil { AppClass.instance.user?.plan?.name == "Silver" })

        // A new notifications screen loads the list again, with the newest notification first.
        val a = launch(NotificationActivity::class.java)
        assertTrue(idleUntil { rows(a, R.id.rvNotification, 2, *ids) != null })
        assertEquals(listOf("Plan changed", "You are now on Silver"), rows(a, R.id.rvNotification, 2, *ids)!![0])
        assertEquals("Welcome", rows(a, R.id.rvNotification, 2, *ids)!![1][0])
        assertEquals(View.GONE, a.findViewById<View>(R.id.imvNoData).visibility)
        // The creation time of the top notification is shown and is not empty.
        assertTrue(rows(a, R.id.rvNotification, 2, R.id.tvCreatedAt)!![0][0].isNotEmpty())
    }

    /** A refused session shows the server's refusal on each report screen. */
    @Test fun reportsShowRefusedSession() {
        // A real user with a token the server rejects.
        AppClass.instance.saveUserData("expired", Server.register().second)
        for (type in listOf(IncomePlanActivity::class.java, TeamReportActivity::class.java, NotificationActivity::class.java)) {
            // Toasts are reset for each screen so that the previous screen's refusal cannot
            // satisfy the wait.
            ShadowToast.reset()
            launch(type)
            // The class name labels which screen failed.
            assertTrue(type.simpleName, idleUntil { latestToast() == "Authentication Failure!" })
        }
    }
}

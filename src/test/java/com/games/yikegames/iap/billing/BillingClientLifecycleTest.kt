/*
 * Registers the BillingClientLifecycle singleton on one bare ComponentActivity's lifecycle and
 * watches purchaseLiveData from that screen and from a second one. Order matters: both observers
 * are attached before launchBillingFlow, so the answer has a receiver. The second screen starts
 * observing only after the first answer has arrived.
 */
package com.games.yikegames.iap.billing

import android.app.Application
import androidx.activity.ComponentActivity
import app.network.StandInServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The served billing library finds no Play Store here: a screen that launches a purchase gets its
 * unpaid answer (no purchases), and a screen that starts observing later does not get it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingClientLifecycleTest {

    @Test
    fun theLibrarysUnpaidAnswerReachesOnlyTheScreenThatAsked() {
        val billing = BillingClientLifecycle.getInstance(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Ties billing to the screen's lifecycle, as a screen that uses it would.
        screen.lifecycle.addObserver(billing)
        val answers = mutableListOf<List<Purchase>?>()
        billing.purchaseLiveData.observe(screen) { answers.add(it) }

        val code = billing.launchBillingFlow(
            screen,
            SkuDetails("""{"productId":"coins_100","type":"inapp","title":"100 coins","price":"$0.99"}"""),
            "YK00000001"
        )
        // Launching cannot succeed with no billing service present, so the returned code is
        // anything but OK.
        assertNotEquals(BillingClient.BillingResponseCode.OK, code)
        StandInServer.awaitMain { answers.takeIf { it.isNotEmpty() } }
        assertEquals(1, answers.size)
        // The unpaid answer arrives as a single null, not as an empty list.
        assertNull(answers[0])

        val later = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val laterAnswers = mutableListOf<List<Purchase>?>()
        billing.purchaseLiveData.observe(later) { laterAnswers.add(it) }
        // Unit is never null, so this wait asks for nothing beyond its own pass. laterAnswers
        // stays empty only if the earlier null is not delivered again to a new observer.
        StandInServer.awaitMain { Unit }
        assertTrue(laterAnswers.isEmpty())
    }
}

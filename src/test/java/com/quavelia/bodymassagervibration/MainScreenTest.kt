/*
 * Drives MainActivityNew through its view binding and Robolectric shadows: the delayed intro and
 * review dialogs, the review dialog's store links, the mode cards, start and stop, the speed bar,
 * each mode's vibration pattern, and what screen-off broadcasts and Back do. Delays pass by
 * advancing the main looper's clock, vibration is read from ShadowVibrator, and the session count
 * that gates the review dialog is set through SharedPrefManager before each start.
 */
package com.quavelia.bodymassagervibration

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.quavelia.bodymassagervibration.databinding.AskForReviewDialogBinding
import com.quavelia.bodymassagervibration.databinding.IntroDialogBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator
import java.time.Duration

class MainScreenTest : AppTest() {

    /**
     * Fetched anew on each use; the shadow records the last pattern, repeat index and cancel of
     * the app's Vibrator.
     */
    private val vibrator: ShadowVibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    /**
     * Runs main-looper tasks due within the given seconds, so a dialog posted with a delay up to
     * that long appears.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Null when no fragment has that tag, which is how these tests tell that a dialog is not
     * shown.
     */
    private fun MainActivityNew.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun introDialogShowsASecondAfterTheFirstStartOnly() {
        val main = startApp()
        assertNull(main.dialog("TAG_DIALOG_INTRO"))
        idleFor(1)
        IntroDialogBinding.bind(main.dialog("TAG_DIALOG_INTRO")!!.requireView()).okButton.performClick()
        idleFor(1)
        assertNull(main.dialog("TAG_DIALOG_INTRO"))
        // A second start in the same test must not show it again, so the first-start mark outlives
        // the activity.
        val later = startApp()
        idleFor(1)
        assertNull(later.dialog("TAG_DIALOG_INTRO"))
    }

    private fun reviewDialogInSession(session: Int): DialogFragment? {
        // Raises the stored count to session before starting; from 1 to 3 takes two increments,
        // and a count already at or past session is left alone, since repeat does nothing for zero
        // or fewer.
        repeat(session - SharedPrefManager.getSessionNumber(app)) { SharedPrefManager.increaseSessionNumber(app) }
        val main = startApp()
        idleFor(1)
        return main.dialog("TAG_ASK_FOR_REVIEW")
    }

    @Test
    fun reviewDialogShowsInTheThirdSessionOnly() {
        assertNull(reviewDialogInSession(2))
        assertTrue(reviewDialogInSession(3)!!.isAdded)
        assertNull(reviewDialogInSession(4))
    }

    private fun answerYesTwice(): Uri {
        val dialog = AskForReviewDialogBinding.bind(reviewDialogInSession(3)!!.requireView())
        dialog.buttonYes.performClick()
        // The first yes swaps question1 for question2; only the second one launches a view intent,
        // whose data is returned.
        assertEquals(View.INVISIBLE, dialog.question1.visibility)
        assertEquals(View.VISIBLE, dialog.question2.visibility)
        dialog.buttonYes.performClick()
        return nextStartedActivity()!!.data!!
    }

    @Test
    fun yesTwiceOpensTheMarket() {
        assertEquals("market://details?id=com.quavelia.bodymassagervibration", answerYesTwice().toString())
    }

    @Test
    fun yesTwiceOpensThePlayStorePageWhenNothingHandlesMarket() {
        val page = "http://play.google.com/store/apps/details?id=com.quavelia.bodymassagervibration"
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves; only the http page gets a resolver, so the market intent fails and the
        // page must be opened instead.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        assertEquals(page, answerYesTwice().toString())
    }

    @Test
    fun noClosesTheReviewDialogWithThanks() {
        val dialog = reviewDialogInSession(3)!!
        AskForReviewDialogBinding.bind(dialog.requireView()).buttonNo.performClick()
        // Dismissal completes on the main looper, so isAdded is checked only after idling.
        idleFor(1)
        assertFalse(dialog.isAdded)
        assertEquals("Thank you for the feedback.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardOneKeepsTheListAndOtherCardsShowTheSpeedControl() {
        val b = startApp().binding
        b.card1.performClick()
        assertEquals(color(R.color.green_light), b.card1.backgroundTintList!!.defaultColor)
        assertEquals(View.VISIBLE, b.menuIcon.visibility)
        assertEquals(View.INVISIBLE, b.speedControlContainer.visibility)
        assertEquals(View.VISIBLE, b.startStopButton.visibility)
        for (card in listOf(b.card2, b.card3, b.card4)) {
            card.performClick()
            assertEquals(color(R.color.green_light), card.backgroundTintList!!.defaultColor)
            assertEquals(View.INVISIBLE, b.menuIcon.visibility)
            assertEquals(View.VISIBLE, b.speedControlContainer.visibility)
            assertEquals(View.VISIBLE, b.backArrow.visibility)
            // Safe calls: if either text view is absent the result is null and the assertion
            // fails.
            assertEquals(View.INVISIBLE, b.root.findViewById<View>(R.id.menu_text)?.visibility)
            assertEquals(View.VISIBLE, b.root.findViewById<View>(R.id.back_text)?.visibility)
            b.startStopButton.performClick()
            // Back from a running massage must cancel vibration and reset the tint and top bar, so
            // the next card in the loop starts from the list state.
            b.backArrow.performClick()
            assertTrue(vibrator.isCancelled)
            assertEquals(color(R.color.modeButtonColor), card.backgroundTintList!!.defaultColor)
            assertEquals(View.VISIBLE, b.menuIcon.visibility)
            assertEquals(View.INVISIBLE, b.speedControlContainer.visibility)
            assertEquals(View.INVISIBLE, b.backArrow.visibility)
            assertEquals(View.VISIBLE, b.root.findViewById<View>(R.id.menu_text)?.visibility)
            assertEquals(View.INVISIBLE, b.root.findViewById<View>(R.id.back_text)?.visibility)
        }
    }

    @Test
    fun cardsIgnoreClicksWhileAMassageRuns() {
        val b = startApp().binding
        b.card2.performClick()
        b.startStopButton.performClick()
        b.card1.performClick()
        assertEquals(View.VISIBLE, b.speedControlContainer.visibility)
        // A null tint list shows card1 was never tinted, so the click was ignored outright.
        assertNull(b.card1.backgroundTintList)
    }

    @Test
    fun eachModeVibratesItsPatternUntilStopped() {
        val b = startApp().binding
        // Set once before the loop; cards 2 and 3 expect 120, which is 2 × (101 − 41), the off
        // time the screen-off test writes out for 50.
        b.seekBar.progress = 41
        // The second number is the repeat index: card1 loops from index 1, its 500000 ms on-span
        // with a 0 off, while the others loop the whole pattern from 0.
        val modes = listOf(
            Triple(b.card1, b.play1, longArrayOf(0, 500000, 0) to 1),
            Triple(b.card2, b.play2, longArrayOf(0, 25, 120) to 0),
            Triple(b.card3, b.play3, longArrayOf(0, 100, 120) to 0),
            Triple(b.card4, b.play4, longArrayOf(0, 500, 300) to 0))
        for ((card, play, pattern) in modes) {
            card.performClick()
            // Each pass starts and then stops the chosen mode, so the bar and button are idle
            // again for the next card.
            b.startStopButton.performClick()
            assertArrayEquals(pattern.first, vibrator.pattern)
            assertEquals(pattern.second, vibrator.repeat)
            assertEquals(View.VISIBLE, play.visibility)
            assertEquals("Stop massage", b.startStopButton.text)
            assertEquals(color(R.color.red), b.startStopButton.backgroundTintList!!.defaultColor)
            assertFalse(b.seekBar.isEnabled)
            b.startStopButton.performClick()
            assertTrue(vibrator.isCancelled)
            assertEquals(View.INVISIBLE, play.visibility)
            assertEquals("Start massage", b.startStopButton.text)
            assertEquals(color(R.color.green), b.startStopButton.backgroundTintList!!.defaultColor)
            assertTrue(b.seekBar.isEnabled)
        }
    }

    @Test
    fun speedLabelShowsTheBarsValue() {
        val b = startApp().binding
        assertEquals(b.seekBar.progress.toString(), b.speedValue.text)
        b.seekBar.progress = 73
        assertEquals("73", b.speedValue.text)
    }

    @Test
    fun screenOffRestartsARunningMassageOnly() {
        val b = startApp().binding
        b.card2.performClick()
        // A selected but unstarted mode must stay silent on screen-off.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vibrator.isVibrating)
        b.startStopButton.performClick()
        // Cancelled by hand so that only a restart by the app after the broadcast can make
        // isVibrating true.
        app.getSystemService(Vibrator::class.java)!!.cancel()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vibrator.isVibrating)
        // 102 is 2 × (101 − 50), which assumes the bar starts at 50.
        assertArrayEquals(longArrayOf(0, 25, 2 * (101 - 50)), vibrator.pattern)
    }

    @Test
    fun screenOffLeavesAClosedMainScreenAlone() {
        // Built without the launcher and then destroyed, so no live MainActivityNew is left to
        // answer the broadcast.
        val controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        controller.get().binding.card2.performClick()
        controller.get().binding.startStopButton.performClick()
        controller.pause().stop().destroy()
        app.getSystemService(Vibrator::class.java)!!.cancel()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun backButtonStopsTheVibrationAndLeaves() {
        val main = startApp()
        main.binding.card2.performClick()
        main.binding.startStopButton.performClick()
        main.onBackPressed()
        assertTrue(vibrator.isCancelled)
        assertTrue(main.isFinishing)
    }
}

/*
 * Turns the phone's vibrator into a massager with four patterns, chosen by tapping one of four
 * cards. Mode 1 keeps the card-list layout, while modes 2–4 call animateLayoutUp, which swaps the
 * screen to show a speed seek bar and a back arrow. animateLayoutDown swaps it back and clears the
 * selection. The start/stop button builds `pattern` from `selectedMode` and the seek bar and hands
 * it to the Vibrator, and cancelVibrator undoes that state and counts stops to decide when to show
 * interstitial ads. `isRunning`, `pattern` and `selectedMode` are shared between the click
 * listeners, the screen-off receiver and the layout methods.
 */
package com.quavelia.bodymassagervibration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.quavelia.bodymassagervibration.databinding.ActivityMainNewBinding

class MainActivityNew : AppCompatActivity() {

    lateinit var binding: ActivityMainNewBinding
    /**
     * True between a start tap and cancelVibrator; while set, card taps are ignored and the
     * screen-off receiver restarts vibration.
     */
    private var isRunning = false
    /**
     * Counts each cancelVibrator call; for non-pro users an interstitial shows at 3 and at 8, then
     * the count resets, so ads fall on the 3rd, 8th, 11th, 16th stop and so on.
     */
    private var stopsCounter = 0
    /**
     * Status-bar height from the insets listener; stays 0 until that listener runs, or always
     * below API 20.
     */
    private var topInset = 0
    private lateinit var vibrator: Vibrator
    /**
     * Vibrator timing array: initial delay, on time, off time, in milliseconds; kept in a field so
     * the screen-off receiver can replay the last started pattern.
     */
    private var pattern = longArrayOf(0, 0, 0)
    private val adManager = AdManager.getInstance()
    /**
     * Mode number 1–4 paired with the tapped card view; 0 to null means nothing is selected.
     */
    private var selectedMode: Pair<Int, View?> = (0 to null)
    private lateinit var receiver: BroadcastReceiver


    /**
     * Shared by both layout animations: bounds changes and fades run together, with the fade
     * starting 100 ms late.
     */
    private val transition = TransitionSet()
        .addTransition(ChangeBounds())
        .addTransition(Fade().setStartDelay(100))
        .setOrdering(TransitionSet.ORDERING_TOGETHER)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainNewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The shown flag is saved right away, not when the dialog appears, so the intro is only
        // scheduled once even if the activity closes within the 1 s delay.
        if (!SharedPrefManager.isInfoDialogShown(this)) {
            val runnable = object : Runnable {
                override fun run() {
                    val dialog = IntroDialog()
                    if (!dialog.isAdded && !dialog.isVisible) {
                        supportFragmentManager.beginTransaction()
                            .add(dialog, "TAG_DIALOG_INTRO").commitNow()
                    }
                }
            }
            binding.root.postDelayed(runnable, 1000)
            SharedPrefManager.setInfoDialogShown(this, true)
        }


        // The review prompt is only scheduled when the stored session number is exactly 3.
        if (SharedPrefManager.getSessionNumber(this) == 3) {
            val runnable = object : Runnable {
                override fun run() {
                    val dialog = AskForReviewDialog()

                    if (!dialog.isAdded && !dialog.isVisible) {
                        supportFragmentManager.beginTransaction()
                            .add(dialog, "TAG_ASK_FOR_REVIEW")
                            .commitNow()
                    }
                }
            }
            binding.root.postDelayed(runnable, 1000)
        }

        // Height of the whole display in dp, e.g. 1280 px at 320 dpi gives 1280 / 2 = 640 dp, so
        // the banner stays; below 550 dp it is removed from layout.
        val h = Resources.getSystem().displayMetrics.heightPixels
        val dpHeight = convertPixelsToDp(h.toFloat(), this)

        if (dpHeight < 550) {
            binding.bannerContainer.visibility = View.GONE
        }

        // Window insets listeners on views need API 20, so older devices keep the XML margin and
        // topInset 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            binding.menuIcon.setOnApplyWindowInsetsListener { v, insets ->
                topInset = insets.systemWindowInsetTop
                val menuLayoutParams =
                    binding.menuIcon.layoutParams as ConstraintLayout.LayoutParams
                menuLayoutParams.apply {
                    // Places the menu icon 24 dp below the status bar, e.g. inset 63 px at 420 dpi
                    // gives 63 + 63 = 126 px.
                    topMargin = topInset + convertDpToPixel(24f)
                }
                binding.menuIcon.layoutParams = menuLayoutParams
                insets
            }
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // When the screen turns off while a massage runs, the last pattern is started again with
        // repeat index 0 so vibration continues.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                    if (isRunning) {
                        vibrator.vibrate(pattern, 0)
                    }
                }
            }
        }
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_OFF))

        binding.menuIcon.setOnClickListener {
            binding.root.openDrawer(GravityCompat.START)
        }

        binding.backArrow.setOnClickListener {
            animateLayoutDown()
            cancelVibrator()
        }

        if (BodyMassager.isPro) {
            binding.navView.menu.removeItem(R.id.nav_remove_ads)
        } else {
            adManager?.initAds(this)
        }
        binding.navView.setNavigationItemSelectedListener(NavigationItemListener(this))


        binding.startStopButton.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.mainContainer)

            if (!isRunning) {
                when (selectedMode.first) {
                    1 -> {
                        // Mode 1 is one 500000 ms pulse; repeat index 1 loops from the on segment,
                        // so it restarts without the initial delay.
                        pattern = longArrayOf(
                            0, 500000, 0
                        )
                        vibrator.vibrate(pattern, 1)
                        binding.play1.visibility = View.VISIBLE
                    }
                    2 -> {
                        // Off time shrinks as speed rises: progress 51 gives 2 × 50 = 100 ms,
                        // progress 100 gives 2 ms; repeat index 0 loops the whole array.
                        pattern = longArrayOf(
                            0, 25, 2 * (101 - binding.seekBar.progress.toLong())
                        )
                        vibrator.vibrate(pattern, 0)
                        binding.play2.visibility = View.VISIBLE
                    }
                    3 -> {
                        pattern = longArrayOf(
                            0, 100, 2 * (101 - binding.seekBar.progress.toLong())
                        )
                        vibrator.vibrate(pattern, 0)
                        binding.play3.visibility = View.VISIBLE
                    }
                    4 -> {
                        // Longer 500 ms pulses with a wider gap: progress 1 gives 5 × 100 = 500 ms
                        // off, progress 100 gives 5 ms.
                        pattern = longArrayOf(
                            0, 500, 5 * (101 - binding.seekBar.progress.toLong())
                        )
                        vibrator.vibrate(pattern, 0)
                        binding.play4.visibility = View.VISIBLE
                    }
                }
                // Set whatever the mode, including 0; the seek bar is disabled so the speed shown
                // cannot move away from the pattern already playing.
                isRunning = true
                ViewCompat.setBackgroundTintList(
                    binding.startStopButton,
                    ContextCompat.getColorStateList(this, R.color.red)
                )
                binding.startStopButton.text = "Stop massage"
                binding.seekBar.isEnabled = false
                binding.seekBar.alpha = 0.5f
            } else {
                cancelVibrator()
            }
        }

        binding.speedValue.text = binding.seekBar.progress.toString()

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.speedValue.text = progress.toString()
                // Travel width for the label is the bar width minus 50 dp (66 dp off the right, 16
                // dp added on the left), e.g. 1000 px wide at factor 2 gives 900 px, and progress
                // 50 puts it 450 − 32 px from the bar's left.
                var spaceToMove =
                    ((binding.seekBar.right - convertDpToPixel(66f)) - (binding.seekBar.left - convertDpToPixel(
                        16f
                    ))).toFloat()
                spaceToMove *= (progress.toFloat() / 100)
                binding.speedValue.x =
                    binding.seekBar.left + spaceToMove - convertDpToPixel(16f)
            }

            // Enlarges the value label with an overshoot while the user drags, and
            // onStopTrackingTouch shrinks it back to normal size.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.speedValue.animate().scaleX(1.3f)
                    .setInterpolator(OvershootInterpolator())
                    .start()
                binding.speedValue.animate().scaleY(1.3f)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.speedValue.animate().scaleX(1.0f)
                    .setInterpolator(OvershootInterpolator())
                    .start()
                binding.speedValue.animate().scaleY(1.0f)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }
        })


        // Mode 1 has no speed control, so it stays in the card-list layout; animateLayoutDown
        // resets the old selection's tint, hides the start button and clears selectedMode, which
        // is why the button is shown again and the new card is re-highlighted after it.
        binding.card1.setOnClickListener {
            if (isRunning) return@setOnClickListener
            TransitionManager.beginDelayedTransition(
                binding.mainContainer,
                AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
            )
            binding.startStopButton.visibility = View.VISIBLE

            recolorButtons(selectedMode.second, it)

            animateLayoutDown()
            binding.startStopButton.visibility = View.VISIBLE
            selectedMode = (1 to it)
            // highlight selected item
            selectedMode.second?.let { view ->
                ViewCompat.setBackgroundTintList(
                    view,
                    ContextCompat.getColorStateList(this, R.color.green_light)
                )
            }
        }

        // Modes 2–4 use the speed-controlled layout; the previous card is recoloured before
        // selectedMode is overwritten.
        binding.card2.setOnClickListener {
            if (isRunning) return@setOnClickListener
            animateLayoutUp()
            binding.startStopButton.visibility = View.VISIBLE

            recolorButtons(selectedMode.second, it)

            selectedMode = (2 to it)
        }

        binding.card3.setOnClickListener {
            if (isRunning) return@setOnClickListener
            animateLayoutUp()
            binding.startStopButton.visibility = View.VISIBLE

            recolorButtons(selectedMode.second, it)

            selectedMode = (3 to it)
        }

        binding.card4.setOnClickListener {
            if (isRunning) return@setOnClickListener
            animateLayoutUp()
            binding.startStopButton.visibility = View.VISIBLE

            recolorButtons(selectedMode.second, it)

            selectedMode = (4 to it)
        }

    }

    /**
     * Restores the default tint on the previous card, if any, and tints the new one green; with
     * the same view for both, it ends green.
     */
    private fun recolorButtons(previousSelected: View?, currentlySelected: View) {
// set color to previous
        previousSelected?.let { view ->
            ViewCompat.setBackgroundTintList(
                view,
                ContextCompat.getColorStateList(this, R.color.modeButtonColor)
            )
        }

// and highlight selected item
        ViewCompat.setBackgroundTintList(
            currentlySelected,
            ContextCompat.getColorStateList(this, R.color.green_light)
        )
    }

    /**
     * Clears the opposing constraints from the down layout first, then anchors the top image's
     * bottom to the parent top (pushing it above the screen), places the back arrow below the
     * status bar plus 16 dp, and stacks cards and start button under the arrow and speed controls.
     */
    private fun animateLayoutUp() {
        TransitionManager.beginDelayedTransition(binding.mainContainer, transition)
        ConstraintSet().apply {
            clone(binding.mainContainer)
            clear(R.id.top_image, ConstraintSet.TOP)
            clear(R.id.back_arrow, ConstraintSet.TOP)
            clear(R.id.cards_container, ConstraintSet.TOP)
            connect(R.id.top_image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.back_arrow, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topInset + convertDpToPixel(16f))
            connect(R.id.cards_container, ConstraintSet.TOP, R.id.back_arrow, ConstraintSet.BOTTOM)
            connect(R.id.start_stop_button, ConstraintSet.TOP, R.id.speed_control_container, ConstraintSet.BOTTOM)
            applyTo(binding.mainContainer)
        }

        binding.menuIcon.visibility = View.INVISIBLE
        binding.jaOdmaram.visibility = View.INVISIBLE
        binding.speedControlContainer.visibility = View.VISIBLE
        binding.textSelect.visibility = View.INVISIBLE
        binding.textPattern.visibility = View.INVISIBLE
        binding.backArrow.visibility = View.VISIBLE
        // These two labels are looked up by id rather than through the binding; the !! throws if
        // either is absent from the layout.
        findViewById<View>(R.id.menu_text)!!.visibility = View.INVISIBLE
        findViewById<View>(R.id.back_text)!!.visibility = View.VISIBLE
    }

    /**
     * Reverses animateLayoutUp: shows menu and headings, hides controls, re-anchors image, arrow,
     * cards and button, then clears the selection tint and selectedMode.
     */
    private fun animateLayoutDown() {
        TransitionManager.beginDelayedTransition(binding.mainContainer, transition)

        binding.menuIcon.visibility = View.VISIBLE
        binding.jaOdmaram.visibility = View.VISIBLE
        binding.startStopButton.visibility = View.INVISIBLE
        binding.speedControlContainer.visibility = View.INVISIBLE
        binding.backArrow.visibility = View.INVISIBLE
        findViewById<View>(R.id.menu_text)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.back_text)!!.visibility = View.INVISIBLE

        binding.textSelect.visibility = View.VISIBLE
        binding.textPattern.visibility = View.VISIBLE

        ConstraintSet().apply {
            clone(binding.mainContainer)
            clear(R.id.top_image, ConstraintSet.BOTTOM)
            clear(R.id.back_arrow, ConstraintSet.TOP)
            clear(R.id.cards_container, ConstraintSet.TOP)
            connect(R.id.top_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.back_arrow, ConstraintSet.TOP, R.id.text_select, ConstraintSet.TOP, 0)
            connect(R.id.cards_container, ConstraintSet.TOP, R.id.text_pattern, ConstraintSet.BOTTOM, 0)
            connect(R.id.start_stop_button, ConstraintSet.TOP, R.id.cards_container, ConstraintSet.BOTTOM)
            applyTo(binding.mainContainer)
        }

        selectedMode.second?.let {
            ViewCompat.setBackgroundTintList(
                it,
                ContextCompat.getColorStateList(this, R.color.modeButtonColor)
            )
        }
        selectedMode = 0 to null
    }

    /**
     * Scales by densityDpi / 160 and truncates, e.g. 16 dp at 480 dpi gives 48 px.
     */
    fun convertDpToPixel(dp: Float): Int {
        val metrics = resources.displayMetrics
        return (dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
    }

    /**
     * Inverse of convertDpToPixel without truncation, e.g. 1280 px at 320 dpi gives 640 dp.
     */
    private fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Called by the stop button and the back arrow, so every back-arrow tap also counts toward the
     * ad threshold.
     */
    private fun cancelVibrator() {
        vibrator.cancel()
        stopsCounter++
        if ((stopsCounter == 3 || stopsCounter == 8) && !BodyMassager.isPro) {
            adManager?.showInterstitialAd()
            if (stopsCounter == 8) {
                stopsCounter = 0
            }
        }
        isRunning = false
        ViewCompat.setBackgroundTintList(
            binding.startStopButton,
            ContextCompat.getColorStateList(this, R.color.green)
        )
        binding.startStopButton.text = "Start massage"
        binding.seekBar.isEnabled = true
        binding.seekBar.alpha = 1f

        binding.play1.visibility = View.INVISIBLE
        binding.play2.visibility = View.INVISIBLE
        binding.play3.visibility = View.INVISIBLE
        binding.play4.visibility = View.INVISIBLE
    }

    /**
     * Stops vibration before the activity finishes, without cancelVibrator's UI reset or stop
     * counting.
     */
    override fun onBackPressed() {
        vibrator.cancel()
        super.onBackPressed()
    }

    /**
     * Pairs with registerReceiver in onCreate.
     */
    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}

/*
 * Shows a dialog that asks the user for a store review. The first tap on "Yes" animates a swap
 * from the first question to the second and gives that button a new listener, so only a second tap
 * opens the app's store page. "No" dismisses the dialog and shows a thank-you toast. onStart makes
 * the window background transparent and sets its width to 90% of the screen, switching to a solid
 * background color if that fails.
 */
package com.quavelia.bodymassagervibration

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import com.quavelia.bodymassagervibration.databinding.AskForReviewDialogBinding

class AskForReviewDialog : DialogFragment() {
    private lateinit var binding: AskForReviewDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AskForReviewDialogBinding.inflate(inflater)
        binding.buttonYes.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root)
            binding.question1.visibility = View.INVISIBLE
            binding.question2.visibility = View.VISIBLE

            // Replacing the listener makes the first tap only advance the text. The second tap
            // leaves the app and closes the dialog.
            it.setOnClickListener {
                val uri = Uri.parse("market://details?id=" + activity!!.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "http://play.google.com/store/apps/details?id=" +
                                        activity!!.packageName
                            )
                        )
                    )
                }
                dismiss()
            }
        }
        binding.buttonNo.setOnClickListener {
            dismiss()
            Toast.makeText(activity, "Thank you for the feedback.", Toast.LENGTH_LONG).show()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // Uses 90% of the screen width in pixels, for example 1080 px gives 972.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            binding.root.background = null
            binding.root.setBackgroundColor(activity!!.resources.getColor(R.color.doraColor2))
        }
    }
}

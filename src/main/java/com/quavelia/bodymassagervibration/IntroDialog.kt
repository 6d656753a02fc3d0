/*
 * A dialog fragment inflates its layout in onCreateView and closes when OK is tapped. In onStart
 * it makes its window background transparent and sets the window to 90% of the screen width.
 */
package com.quavelia.bodymassagervibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavelia.bodymassagervibration.databinding.IntroDialogBinding

/**
 * This class is responsible for displaying the intro dialog.
 */
class IntroDialog : DialogFragment() {

    private lateinit var binding: IntroDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IntroDialogBinding.inflate(inflater)
        binding.okButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // For example, a 1080-pixel-wide screen gives a 972-pixel dialog, and the height
            // follows the content.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            // If the window setup throws, such as when the dialog or its window is null, the root
            // view gets a solid color instead of the transparent window.
            binding.root.background = null
            binding.root.setBackgroundColor(activity!!.resources.getColor(R.color.doraColor2))
        }
    }
}

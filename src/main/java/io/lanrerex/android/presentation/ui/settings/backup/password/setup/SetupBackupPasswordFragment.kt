/*
 * Extends the shared backup password screen with a second, bold description placed directly after
 * the first one, and stores the combined height of both descriptions in the view model. After the
 * base class builds the layout, the new text view is inserted into the root layout. Its height is
 * then read either at once, if it is already laid out, or on its first layout pass through a
 * one-shot listener.
 */
package io.lanrerex.android.presentation.ui.settings.backup.password.setup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.common.ext.dpToPxInt
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBackupPasswordBinding
import setupbackup.BaseSetupBackupPasswordFragment
import setupbackup.SetupBackupPasswordViewModel

/**
 * Setup backup password screen
 */
class SetupBackupPasswordFragment : BaseSetupBackupPasswordFragment() {
    override val viewModel: SetupBackupPasswordViewModel by viewModels()
    override fun mainViewModel(): BaseViewModel = viewModel

    /**
     * Assigned only in onViewCreated, so reading it before then throws.
     */
    lateinit var description2TextView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create the second description text view
        description2TextView = TextView(requireContext())
            .apply {
                text = requireContext().getString(R.string.backup_password_description_2)
                setTextAppearance(R.style.TextAppearance_LanreRex_Body_Bold)
            }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = requireContext().dpToPxInt(8)
            marginStart = requireContext().getDimension2(R.dimen.space_16).toInt()
            marginEnd = requireContext().getDimension2(R.dimen.space_16).toInt()
        }
        val baseLayout = binding<FragmentBackupPasswordBinding>().rootView
        // find description1 text view position in base layout
        val index = baseLayout.indexOfChild(binding<FragmentBackupPasswordBinding>().descriptionText) + 1
        // insert view to base layout
        baseLayout.addView(description2TextView, index, layoutParams)
        // update viewModel value if [description2TextView] already laid out
        if (description2TextView.isLaidOut && !description2TextView.isLayoutRequested) {
            // Sum of the first description's height, the second one's height and its 8dp top
            // margin. For example, 60 + 40 + 24 px (8dp at 3x density) gives 124.
            viewModel.description2Bottom =
                binding<FragmentBackupPasswordBinding>().descriptionText.height + description2TextView.height +
                    (description2TextView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        } else {
            description2TextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed on the first call so the value is written only once and not on every
                    // later layout change.
                    v.removeOnLayoutChangeListener(this)
                    // update viewModel value if [description2TextView] will be laid out
                    viewModel.description2Bottom = binding<FragmentBackupPasswordBinding>().descriptionText.height +
                        v.height + (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                }
            })
        }
    }
}

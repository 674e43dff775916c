/*
 * Shows a dialog that lists backup settings in a RecyclerView, binding every row through one
 * adapter delegate. A tap on a row asks the view model to show a countdown for that item, using
 * the current activity. The adapter is created along with the dialog, filled with the view model's
 * items in onCreate, and attached to the inflated recycler view in onViewCreated.
 */
package io.lanrerex.android.presentation.ui.settings.backup

import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupViewModel
import backup.BaseBindingDialog
import app.common.ext.ViewGroupInflater
import io.lanrerex.android.databinding.DialogBackupBinding
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.SettingItemMatcher
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class BackupDialog : BaseBindingDialog<DialogBackupBinding>() {

    override val viewModel: BackupViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBackupBinding =
        DialogBackupBinding::inflate

    private val adapter = DelegatingAdapter(
        adapterDelegateViewBinding(
            viewBinding = CellSettingBindingInflater,
            on = SettingItemMatcher(),
            block = ActivityActionBinder {
                // requireActivity throws if the dialog is no longer attached when a row is
                // clicked.
                viewModel.showCountdown(requireActivity(), it)
            },
            layoutInflater = ViewGroupInflater,
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the items here, before onViewCreated, means the adapter already holds its rows
        // when it is attached to the recycler view.
        adapter.items = viewModel.items
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().backupRecyclerView.apply {
            adapter = this@BackupDialog.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Declares that content changes do not alter the RecyclerView's own dimensions, so it
            // can skip a relayout on item updates.
            setHasFixedSize(true)
        }
    }
}

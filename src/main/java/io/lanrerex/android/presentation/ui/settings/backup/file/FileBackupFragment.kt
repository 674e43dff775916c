/*
 * Runs a file backup screen that moves files in two directions. Each emission of the view model's
 * actions opens the system content picker, and a picked URI becomes a ToEnterBackupPasswordAction.
 * Each message emission is handed to FileBackupLauncher, whose callback copies the view model's
 * backupFile into the URI the user chose. IntentUtils.initialized is set just before the picker
 * launches and cleared in onDestroy.
 */
package io.lanrerex.android.presentation.ui.settings.backup.file

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.base.FileBackupLauncher
import app.common.ext.listenForFragmentResult
import filebackup.BaseBackupFragment
import app.backup2.FileBackupViewModel
import app.backup2.ToEnterBackupPasswordAction
import io.lanrerex.android.R
import java.io.FileInputStream
import java.io.IOException
import popup.PopupMessageConfig
import app.util4.IntentUtils

class FileBackupFragment : BaseBackupFragment<FileBackupViewModel>() {

    lateinit var getContent: ActivityResultLauncher<String>

    lateinit var chooseFileDelegate: FileBackupLauncher

    private val backupViewModel: FileBackupViewModel by viewModels()

    override fun getTitle(): String = requireContext().getString(R.string.backup_file)

    override val viewModel: FileBackupViewModel get() = backupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("passSet", viewModel)
        listenForFragmentResult("itemClicked", viewModel)
        // Activity result launchers must be registered before the fragment is started, which is
        // why this is done in onCreate. A null uri means the picker was dismissed, and nothing is
        // navigated.
        getContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { backupViewModel.navigate(ToEnterBackupPasswordAction(uri.toString())) }
        }
        // Copies the prepared backup file into the document chosen by the user.
        chooseFileDelegate = FileBackupLauncher(this) { uri ->
            with(backupViewModel) {
                // The property is copied to a local so the null check below can smart-cast it.
                val backupFile = backupFile
                if (uri != null && backupFile != null) {
                    try {
                        // The whole file is read into memory. If openOutputStream returns null,
                        // nothing is written and no error is shown.
                        FileInputStream(backupFile).use { inputStream ->
                            requireContext().contentResolver.openOutputStream(uri)?.use { outputStream ->
                                outputStream.write(inputStream.readBytes())
                                outputStream.flush()
                            }
                        }
                    } catch (e: IOException) {
                        viewModel.postMessage(PopupMessageConfig(getString(R.string.backup_error)))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        IntentUtils.initialized = false
        getContent.unregister()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actions.observe(viewLifecycleOwner) {
            IntentUtils.initialized = true
            getContent.launch("*/*")
        }
        // The delegate is created in onCreate, which always runs before onViewCreated.
        viewModel.messages.observe(viewLifecycleOwner, chooseFileDelegate::launch)
    }
}

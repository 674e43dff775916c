package backup

import androidx.viewbinding.ViewBinding
import app.backup.BackupDialogBase
import app.base.BaseViewModel

/**
 * Base of the backup sheet: the sheet names its view model, made by the Hilt-style factory of
 * BackupDialogBase, and reads its binding through requireBinding().
 */
abstract class BaseBindingDialog<VB : ViewBinding> : BackupDialogBase<VB, BaseViewModel>() {

    abstract val viewModel: BaseViewModel

    override fun createViewModel(): BaseViewModel = viewModel

    fun requireBinding(): VB = binding
}

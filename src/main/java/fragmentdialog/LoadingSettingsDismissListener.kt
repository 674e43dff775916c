/*
 * When a dialog is dismissed, cancels and removes the view-model job stored under the loading
 * state's job id. The view model is found from the type of the owning fragment.
 */
package fragmentdialog

import android.content.DialogInterface
import app.base.BaseBottomNavigationFragment
import app.base.BaseViewModelDialogFragment
import app.util4.CrashReporter

/**
 * On dismissal, cancels and removes the job registered under the loading settings' id
 * in the owning fragment's view model.
 */
class LoadingSettingsDismissListener(
    val owner: LoadingJobRegistry,
    val loadingSettings: LoadingState
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val fragment = owner.fragment
        // Only the two base fragment types give a view model; for any other fragment the listener
        // does nothing.
        val baseViewModel = when (fragment) {
            is BaseBottomNavigationFragment<*, *> -> fragment.mainViewModel()
            is BaseViewModelDialogFragment<*, *> -> fragment.createViewModel()
            else -> null
        }

        if (baseViewModel != null) {
            val jobId = loadingSettings.jobId
            val jobs = baseViewModel.jobs

            try {
                jobs[jobId]?.cancel()
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            // The entry is removed even if cancel threw an Exception, because that exception is
            // caught and logged above.
            jobs.remove(jobId)
        }
    }
}

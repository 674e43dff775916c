/*
 * Holds the stalled transaction's arguments and the history repository, and runs the delete action
 * in a job when delete is clicked.
 */
package app.history2

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.history.HistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledArguments
import javax.inject.Inject

@HiltViewModel
class TransactionStalledViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val historyRepository: HistoryRepository
) : BaseViewModel() {

    /**
     * Read once at construction; a missing "args" entry throws, so the screen cannot be created
     * without arguments.
     */
    val arguments: TransactionStalledArguments = savedStateHandle
        .get<TransactionStalledArguments>("args")
        ?: throw IllegalArgumentException("args is required")

    fun onDeleteClicked() {
        // The action reads the repository and arguments and calls navigation on this view model,
        // so those members must stay reachable from it.
        launchJob { StalledDeleteAction(this@TransactionStalledViewModel).invoke() }
    }
}

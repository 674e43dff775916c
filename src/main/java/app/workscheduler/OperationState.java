/*
 * Tracks an operation's state in two forms: as LiveData for observers, and as a future that
 * completes on the first Success or Failure.
 */
package app.workscheduler;


import androidx.work.impl.utils.futures.SettableFuture;
import app.work.WorkResultStates;
import androidx.lifecycle.MutableLiveData;

public final class OperationState implements WorkResultStates {

    public final MutableLiveData<WorkResultStates.WorkResultState> stateLiveData;
    public final SettableFuture<WorkResultStates.WorkResultState.Success> terminalResult;

    public OperationState() {
        MutableLiveData<WorkResultStates.WorkResultState> mutableLiveData = new MutableLiveData<>();
        this.stateLiveData = mutableLiveData;
        this.terminalResult = SettableFuture.create();
        // Starts in IN_PROGRESS, so observers see a value before any result.
        markState(WorkResultStates.IN_PROGRESS);
    }

    /**
     * LiveData.setValue must run on the main thread, so this method, and therefore the
     * constructor, must run there too.
     */
    public final void markState(WorkResultStates.WorkResultState state) {
        this.stateLiveData.setValue(state);
        // Success completes the future with that state, and Failure completes it exceptionally
        // with its throwable. Any other state only updates the LiveData. A SettableFuture keeps
        // its first completion, so later terminal states change only the LiveData.
        if (state instanceof WorkResultStates.WorkResultState.Success) {
            this.terminalResult.set((WorkResultStates.WorkResultState.Success) state);
        } else if (state instanceof WorkResultStates.WorkResultState.Failure) {
            this.terminalResult.setException(((WorkResultStates.WorkResultState.Failure) state).throwable);
        }
    }
}

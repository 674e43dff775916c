/*
 * Screen holder exposing a mutable UI state flow, with bindActivity, start and stop as
 * suspend-style calls taking a Continuation.
 */
package appreview;

import android.app.Activity;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


public interface ScreenStateHolder {
    MutableStateFlow getUiState();

    Object bindActivity(Activity activity, Continuation<? super Unit> continuation);

    Object start(Continuation<? super Unit> continuation);

    Object stop(Continuation<? super Unit> continuation);
}

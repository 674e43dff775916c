/*
 * View model for the Ledger Bluetooth flow. It exposes the repository's device state, keeps the
 * screen the flow started from, and navigates back when a LedgerDone event arrives. Clearing the
 * model disconnects the Ledger.
 */
package app.ledger.bluetooth

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ledger.LedgerController
import domain.LedgerRepository
import app.util4.CoroutineScopes
import app.util4.FlowBus
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ledger.LedgerDone

class LedgerStateViewModel(
    savedStateHandle: SavedStateHandle,
    ledgerRepository: LedgerRepository,
    private val ledgerController: LedgerController
) : BaseViewModel() {

    /**
     * debounce(250) drops bursts of states. Only a state followed by 250 ms of quiet reaches
     * observers. asLiveData collects only while the LiveData is observed.
     */
    val ledgerState = ledgerRepository.states()
        .debounce(250)
        .asLiveData()

    /**
     * The screen from which the bluetooth check was started.
     */
    val screenTracker = ScreenTracker(
        run {
            // These checks mirror BluetoothCheckFragmentArgs.fromBundle. A missing key, a type
            // that cannot be stored, or a stored null all fail during construction.
            if (!savedStateHandle.contains("fromScreen")) {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) &&
                !Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)
            ) {
                throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            savedStateHandle.get<AnalyticsEvent.Screen>("fromScreen")
                ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
    )

    init {
        // Collection is tied to viewModelScope, so it stops when the model is cleared. The extra
        // exception handler keeps an error in the chain from going uncaught.
        FlowBus
            .eventFlow
            .filter { it is LedgerDone }
            .onEach { navigateBack() }
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled once the model is cleared. Launching the disconnect in the
        // app scope lets it finish after the screen is gone.
        CoroutineScopes.appScope.launch {
            ledgerController.disconnect()
        }
    }
}

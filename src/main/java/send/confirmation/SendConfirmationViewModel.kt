/*
 * Holds the confirmation screen's state as LiveData for SendConfirmationFragment and declares the
 * actions that subclasses implement for its buttons and rows.
 */
package send.confirmation

import android.os.Bundle
import app.base.BaseViewModel
import warning.WarningType
import androidx.lifecycle.MutableLiveData

abstract class SendConfirmationViewModel : BaseViewModel() {

    private val _enabled = MutableLiveData(true)
    val enabled: MutableLiveData<Boolean> = _enabled

    private val _loading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = _loading

    private val _items = MutableLiveData<List<Any>>()
    val items: MutableLiveData<List<Any>> = _items

    /**
     * There is no initial value, so the fragment's risk observer does not run until a subclass
     * sets one.
     */
    private val _risk = MutableLiveData<WarningType>()
    val risk: MutableLiveData<WarningType> = _risk

    fun setLoading(isLoading: Boolean) {
        // postValue lets this run off the main thread, and enabled is always the inverse of
        // loading, e.g. setLoading(true) posts enabled=false and loading=true.
        _enabled.postValue(isLoading.not())
        _loading.postValue(isLoading)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when(requestKey) {
            "base_send_confirmation_unlock" -> onConfirmationUnlocked()
        }
    }

    open fun onConfirmationUnlocked() {}
    abstract fun onConfirmClicked()
    abstract fun onHoldCompleted()
    abstract fun onKeyValueClicked(position: Int)
    abstract fun onClose()
}

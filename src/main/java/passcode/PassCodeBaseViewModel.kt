package passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.data.SecuritySettings
import app.livedata.setLiveValue
import app.security.PinLength

/**
 * Base of the passcode screens: the passcode kind, the typed digits, the input status and the
 * confirm button; subclasses check the code in onPassCodeChanged and onConfirm.
 */
abstract class PassCodeBaseViewModel(private val securitySettings: SecuritySettings) : BaseViewModel() {

    enum class PassCodeStatus { DEFAULT, WARNING, ERROR, WAITING }

    /**
     * The stored passcode kind (4 or 6 digits, or a password).
     */
    class PinLengthHolder(private val securitySettings: SecuritySettings) {
        fun current(): PinLength? = securitySettings.pinType
    }

    val pinLengthHolder = PinLengthHolder(securitySettings)
    val pinLength: LiveData<PinLength> = securitySettings.pinTypeFlow.asLiveData()

    /**
     * Number of filled dots.
     */
    val pinLengthLiveData = MutableLiveData(0)
    val dotsCount: LiveData<Int> = pinLengthLiveData

    val statusLiveData = MutableLiveData(PassCodeStatus.DEFAULT)
    val status: LiveData<PassCodeStatus> = statusLiveData

    val _buttonEnabled = MutableLiveData(true)
    val confirmEnabled: LiveData<Boolean> = _buttonEnabled

    /**
     * True shows the keyboard, false hides it.
     */
    val scheduledUpdate: LiveData<Boolean> = MutableLiveData()

    /**
     * Set when the biometric prompt failed or was dismissed.
     */
    val errorSignal = MutableLiveData(false)

    /**
     * Biometric unlock was locked out permanently.
     */
    var isLocked = false

    fun currentStatus(): PassCodeStatus? = statusLiveData.value

    fun setStatus(status: PassCodeStatus) = statusLiveData.setLiveValue(status)

    fun onInputChanged(text: CharSequence?) = onPassCodeChanged(text)

    open fun onPassCodeChanged(passCodeTxt: CharSequence?) {
        pinLengthLiveData.setLiveValue(passCodeTxt?.length ?: 0)
    }

    fun submit() = onConfirm()

    abstract fun onConfirm()

    /**
     * True when the screen handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false

    override fun hasNetworkState(): Boolean = onBackPressed()
}

package io.lanrerex.android.presentation.ui.passcode.setup

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.data.SecuritySettings
import app.livedata.setLiveValue
import app.security.PinLength
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import passcode.PassCodeBaseViewModel

/**
 * Passcode set-up: the code is typed once (SETUP), then repeated (CONFIRM); a repeat that differs
 * is refused and set-up starts over. A matching repeat is stored, reported as the "passCodeSetUp"
 * result, and the screen goes on to the destNavDirections argument, or back when there is none.
 */
class PassCodeSetupViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val securityRepository: SecuritySettings,
) : PassCodeBaseViewModel(securityRepository) {

    enum class Mode { SETUP, CONFIRM }

    private val _mode = MutableLiveData(Mode.SETUP)
    val mode: LiveData<Mode> = _mode

    /**
     * The kind chosen in the options dialog; stored only when the code is confirmed.
     */
    private val _pinType = MutableLiveData(securityRepository.pinType)
    val pinType: LiveData<PinLength> = _pinType

    private var passCode: String = ""
    private var firstPassCode: String? = null

    override fun onPassCodeChanged(passCodeTxt: CharSequence?) {
        super.onPassCodeChanged(passCodeTxt)
        passCode = passCodeTxt?.toString().orEmpty()
        if (passCode.isNotEmpty() && currentStatus() == PassCodeStatus.ERROR) setStatus(PassCodeStatus.DEFAULT)
        val type = _pinType.value
        if (type != PinLength.PASSWORD && type != null && passCode.length == type.length) onConfirm()
    }

    override fun onConfirm() {
        val code = passCode
        if (code.isEmpty()) return
        when (_mode.value) {
            Mode.CONFIRM -> if (code == firstPassCode) save(code) else {
                firstPassCode = null
                setStatus(PassCodeStatus.ERROR)
                _mode.setLiveValue(Mode.SETUP)
            }
            else -> {
                firstPassCode = code
                _mode.setLiveValue(Mode.CONFIRM)
            }
        }
    }

    private fun save(code: String) {
        securityRepository.pinType = _pinType.value ?: SecuritySettings.DEFAULT_PIN_TYPE
        securityRepository.pinHash = code
        securityRepository.pinLength = 0
        securityRepository.lockUntil = 0L
        sendEmptyResult("passCodeSetUp")
        savedStateHandle.get<NavDirectionsImpl>("destNavDirections")?.let { navigate(it) } ?: navigateBack()
    }

    /**
     * The options dialog's choice ("passCodeMode"): the kind of code, by its ordinal.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val type = PinLength.values()[result.getInt("resultMode")]
        _pinType.setLiveValue(type)
        securityRepository.pinTypeFlow.tryEmit(type)
        firstPassCode = null
        _mode.setLiveValue(Mode.SETUP)
    }

    /**
     * A kind chosen but never confirmed gives way to the stored one again.
     */
    override fun onCleared() {
        securityRepository.pinTypeFlow.tryEmit(securityRepository.pinType)
        super.onCleared()
    }
}

package io.lanrerex.android.presentation.ui.settings.key

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.bytesToHex
import app.common.ext.copyToClipboard
import wallets.WalletsRepository

/**
 * Holds the private key of the wallet given by the "address" argument, as 0x-prefixed hex, and
 * copies it on request.
 */
class PrivateKeyViewModel(
    private val application: Application,
    walletsRepository: WalletsRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val privateKey = MutableLiveData<String>()

    private val address: String = requireNotNull(savedStateHandle.get<String>("address")) {
        "Required argument \"address\" is missing"
    }

    init {
        launchJob {
            walletsRepository.withPrivateKey(address) { privateKey.postValue(it.bytesToHex()) }
        }
    }

    fun onCopyButtonClicked() {
        privateKey.value?.let { application.copyToClipboard(it) }
    }
}

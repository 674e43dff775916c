/*
 * Resolves a chain id and transaction hash from the saved state into args and the matching network
 * config, throwing IllegalArgumentException when either is missing or null.
 */
package app.ui.txsubmitted

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import app.network.NetworkConfig

class TransactionStatusViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: DalraNoFragmentArgs
    val chain: NetworkConfig

    init {
        // A submitted transaction of a dApp comes as its NewDalraNoInfo ("info"); its chain and
        // hash stand for the two arguments.
        savedStateHandle.get<NewDalraNoInfo>("info")?.let {
            // Writing here overrides any chainId or hash already in the state, so the info object
            // wins; a null trxHash is stored and then rejected below.
            savedStateHandle["chainId"] = it.chainId
            savedStateHandle["hash"] = it.trxHash
        }
        // Key presence and null value are checked separately, so each kind of failure reports its
        // own message.
        val values = savedStateHandle.keys()
        if (!values.contains("chainId")) {
            throw IllegalArgumentException("Required argument \"chainId\" is missing and does not have an android:defaultValue")
        }
        val chainId = savedStateHandle.get<Int>("chainId")
            ?: throw IllegalArgumentException("Argument \"chainId\" of type integer does not support null values")
        if (!values.contains("hash")) {
            throw IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue")
        }
        val hash = savedStateHandle.get<String>("hash")
            ?: throw IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value")
        args = DalraNoFragmentArgs(chainId, hash)
        chain = NetworkConfig.fromChainId(chainId)
    }
}

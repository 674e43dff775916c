package app.signing

import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.GasFee

/**
 * The signing steps of a transaction change screen (speed up, cancel): the user's confirmation,
 * the submission of a signing input and the way out of the screen.
 */
interface SigningSender {
    /** Asks the user to confirm (passcode or biometrics); the answer comes back as "txChangeConfirm". */
    fun showConfirmation()

    /** Signs [input] with [fee] (the input's own fee when null) and broadcasts it on [chainId]. */
    fun submit(chainId: Int, input: ByteArray, fee: GasFee?, scope: GasScope)

    /** Leaves the screen once its change is submitted. */
    fun submit()

    /** Leaves the screen without a submission. */
    fun close()
}

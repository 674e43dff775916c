/*
 * Fetches a signature for the payload from native code and parses it. If a request is pending, it
 * encodes the signed transaction onto that request and submits it. Any exception shows an error
 * popup, and loading is switched off in every case.
 */
package app.send.confirm

import app.transaction.RawTransactionEncoder
import app.transaction.SendRequestUseCase
import app.util4.CrashReporter
import crypto.signature.RecoverableSignature
import io.lanrerex.android.R
import io.lanrerex.android.data.ralvavik.RalvaVikNative
import popup.PopupMessageConfig
import wallet.core.jni.proto.Ethereum

class SignatureScanCoroutine(
    private val payload: String,
    private val viewModel: SendConfirmationViewModel,
) {
    suspend fun run() {
        try {
            val signatureBytes = RalvaVikNative.nativeGetSignature(payload)
            if (signatureBytes == null) {
                CrashReporter.logError("signature is null")
            }
            // A null signature is logged above and ends the run here, yet finally still clears
            // loading.
            if (signatureBytes == null) return

            val parsed = RecoverableSignature.Parser.fromBytes(signatureBytes)
            val request = viewModel.pendingRequest
            // With no pending request, the parsed signature is dropped without any message.
            if (request != null) {
                val builder: Ethereum.SigningInput.Builder =
                    (viewModel.requestUseCase as SendRequestUseCase).buildSendTx(request)
                // The encoded transaction is stored in the request's errorMessage field before
                // submitRequest receives it.
                request.errorMessage = (viewModel.signatureEncoder as RawTransactionEncoder).encode(builder, parsed)
                viewModel.submitRequest(request)
            }
        } catch (e: Exception) {
            val message = viewModel.context.getString(R.string.swap_confirm_error)
            viewModel.showPopup(PopupMessageConfig(message = message))
        } finally {
            viewModel.setLoading(false)
        }
    }
}

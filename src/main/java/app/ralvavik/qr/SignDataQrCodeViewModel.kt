/*
 * Shows a hardware wallet a QR code holding a signing request and then hands off to scanning its
 * reply. The screen arguments come from saved state. The init job looks up the wallet and uses its
 * fingerprint, the fixed path and the arguments to have the native encoder build the QR content.
 * That content is rendered as a 512-pixel bitmap and posted to qrCode. The user then either opens
 * the signature scanner or goes back.
 */
package app.ralvavik.qr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.hexToByteArray
import app.navigation2.SignatureScanNavigator
import qrcode.QrCodeBitmapGenerator
import wallets.WalletsRepository
import io.lanrerex.android.data.ralvavik.RalvaVikNative
import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeScreenArguments

class SignDataQrCodeViewModel(
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    private val qrDataSource: SignatureScanNavigator,
) : BaseViewModel() {

    /**
     * Read during construction, so a missing "data" entry throws before any job starts.
     */
    val screenArguments = savedStateHandle.get<SignDataQrCodeScreenArguments>("data") ?:
    throw IllegalArgumentException("data must be not null")

    private val _qrCodeBitmap = MutableLiveData<Bitmap>()
    val qrCode: LiveData<Bitmap> = _qrCodeBitmap

    init {
        launchJob {

            // Each early return in this job ends it without posting anything, so qrCode then never
            // gets a value.
            val deviceAccount = walletsRepository.getWallet(screenArguments.walletAddress) ?: return@launchJob

            // Fixed derivation path parameters passed to the native encoder
            val derivationPath = intArrayOf(
                44,
                1,
                60,
                1,
                0,
                1,
                0,
                0,
                0,
                0
            )
            val chainId = screenArguments.chainId
            val signData = screenArguments.signData
            val hwFingerprint = deviceAccount.hwFingerprint ?: return@launchJob
            // The wallet address string is turned into bytes through hexToByteArray, which is the
            // form the encoder takes.
            val accountAddress = screenArguments.walletAddress.hexToByteArray()

            // Prepare QR content for the hardware wallet
            val content = RalvaVikNative.nativeGetTransactionUrString(
                chainId = chainId,
                signData = signData,
                derivationPath = derivationPath,
                fingerprint = hwFingerprint,
                requestId = screenArguments.uuid,
                address = accountAddress
            ) ?: return@launchJob

            val qrImage = QrCodeBitmapGenerator(content, 512).generate() ?: return@launchJob
            // postValue lets the bitmap be set from whatever thread the job runs on.
            _qrCodeBitmap.postValue(qrImage)
        }
    }

    /** The device's answer, its signature QR, is read by the scanner; the send confirmation takes it. */
    fun onSignClicked() = qrDataSource.openSignatureScanner(screenArguments.chainId)

    fun onRejectClicked() = navigateBack()
}

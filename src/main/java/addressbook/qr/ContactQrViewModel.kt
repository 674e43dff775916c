package addressbook.qr

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import addressbook.adapters.AddressBookNavigator
import app.base.BaseViewModel
import app.common.ext.getTintedDrawableNonNull
import io.lanrerex.android.R
import qrcode.QrCodeBitmapGenerator
import java.io.File

/**
 * QR of a contact's address (arguments: "address"), drawn like the address QR card: black on
 * transparent with the app logo in the middle.
 */
class ContactQrViewModel(
    private val application: Application,
    private val navigator: AddressBookNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val address: String = savedStateHandle.get<String>("address").orEmpty()

    private val _qrBitmap = MutableLiveData<Bitmap>()
    val qrBitmap: LiveData<Bitmap> = _qrBitmap

    init {
        launchJob {
            val qr = QrCodeBitmapGenerator(content = address, size = 512).apply {
                backgroundColor = Color.TRANSPARENT
                foregroundColor = Color.BLACK
                logoSizeRatio = 0.27f
                logo = application.getTintedDrawableNonNull(id = R.drawable.ic_logo_1inch_colored, tintColor = null)
            }.generate() ?: return@launchJob
            // The job runs on the IO dispatcher.
            _qrBitmap.postValue(qr)
        }
    }

    /**
     * Shares the QR as a PNG in the cache ("contact_qr.png", as the contact popup does) with the
     * address as its text. Does nothing until the QR is drawn.
     */
    fun onShareClicked() {
        val bitmap = _qrBitmap.value ?: return
        launchJob {
            val file = File(application.cacheDir, "contact_qr.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            navigator.shareImage(application, file, null, address)
        }
    }
}

package hwsign

import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.ralvavik.qr.SignDataQrCodeBottomSheetHiltBase
import app.ralvavik.qr.SignDataQrCodeViewModel

/**
 * Base of the sheet that shows a transaction's sign request as a QR code for an air-gapped
 * hardware wallet: the sheet names its view model and reads its binding through binding().
 */
abstract class BaseQrBottomSheet<VB : ViewBinding> : SignDataQrCodeBottomSheetHiltBase<VB, SignDataQrCodeViewModel>() {

    abstract val viewModel: SignDataQrCodeViewModel

    override fun createViewModel(): BaseViewModel = viewModel

    fun binding(): VB = binding
}

package app.ledger.bluetooth

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

/** Once the companion chooser has been asked for, the connection-issue hint shows under it. */
class CompanionShownHandler(private val fragment: BluetoothCheckFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.requestCompanionLayout.legacyConnect.isVisible = value
    }
}

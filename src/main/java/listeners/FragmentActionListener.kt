package listeners

import android.view.View
import androidx.core.view.isVisible
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment

/**
 * A click on a fragment's view; kind selects the action (1: the scanner's info alert is removed and
 * stays away while the screen lives).
 */
class FragmentActionListener(private val kind: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (fragment as ScanQrCodeFragment).run {
                alertVisible = true
                binding.alertGroup.isVisible = false
            }
        }
    }
}

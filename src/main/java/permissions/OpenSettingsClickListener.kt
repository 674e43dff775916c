package permissions

import android.view.View
import androidx.fragment.app.Fragment
import io.lanrerex.android.presentation.ui.ledger.startAppSettings

/** Opens this app's system settings page, where a blocked permission is granted. */
class OpenSettingsClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startAppSettings()
    }
}

package listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A click on a fragment's view; kind selects the action (4: the app's system settings page, where
 * a permission denied for good can be granted).
 */
class FragmentClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
        }
    }
}

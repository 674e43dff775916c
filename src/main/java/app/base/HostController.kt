package app.base

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.lanrerex.android.R

/**
 * Shows or hides the bottom navigation bar of the screen hosting [fragment], if it has one.
 */
class HostController(private val fragment: Fragment) {
    fun setVisible(visible: Boolean) {
        fragment.view?.findViewById<View>(R.id.bottomNavigationView)?.isVisible = visible
    }
}

package app.ui

import android.view.View
import app.util4.BrowserLauncher
import com.google.android.material.snackbar.Snackbar
import io.lanrerex.android.addressbook.create.EnsProceedFragment
import io.lanrerex.android.addressbook.create.EnsProceedParams

/**
 * Mode 0: runs a Snackbar action and dismisses the Snackbar.
 * Any other mode: opens the check URL of an ENS proceed screen.
 */
class ClickHandler(
  val mode: Int,
  val first: Any,
  val second: Any
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        // Both casts throw ClassCastException if the constructor was given objects that do not
        // match this mode.
        val bar = first as Snackbar
        val listener = second as View.OnClickListener
        // The listener runs before the dismiss call, so it still sees the Snackbar shown.
        listener.onClick(view)
        bar.b(1)
      }
      else -> {
        val params = first as EnsProceedParams
        val fragment = second as EnsProceedFragment
        val checkUrl = params.checkUrl
        // Without a check URL the click does nothing.
        if (checkUrl != null) {
          BrowserLauncher.openUrl(fragment.requireContext(), checkUrl)
        }
      }
    }
  }
}

/*
 * Runs one of two tasks chosen by kind. With 0, it writes the install profile, using target as a
 * Context and a DirectExecutor. Any other value treats target as a DerivationFragment and makes
 * its keyboard root visible.
 */
package app.startup

import android.content.Context
import android.view.View
import androidx.profileinstaller.ProfileInstaller
import app.measurement.DirectExecutor
import io.lanrerex.android.databinding.FragmentWalletDerivationBinding
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment

class SwitchRunnable(
  private val kind: Int,
  private val target: Any,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        ProfileInstaller.writeProfile(
          target as Context,
          DirectExecutor(),
          ProfileInstaller.EMPTY_DIAGNOSTICS,
          false
        )
      }
      else -> {
        // target must match kind, or this cast throws ClassCastException.
        val fragment = target as DerivationFragment
        val index = DerivationFragment.INITIAL_INDEX
        val binding = fragment.binding as FragmentWalletDerivationBinding
        binding.keyboardRoot.visibility = View.VISIBLE
      }
    }
  }

}

/*
 * Applies window insets to the main activity's root view and rewrites the insets passed on to
 * children. It reads the bottom edges of the mask-7 and mask-8 insets. When edge-to-edge is off,
 * one of them pads the root view and both are returned as zero, so children do not pad for them
 * again. When it is on, the root's bottom padding resets to 0 and the insets pass on unchanged.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.lanrerex.android.databinding.ActivityMainBinding
import ui.EdgeToEdge

class WindowInsetsApplier(
    private val binding: ActivityMainBinding
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeMask = 7
        val statusBarInsets = insets.getInsets(typeMask)
        val navigationBarsInsets = insets.getInsets(8)

        val imeVisible = EdgeToEdge.enabled

        var imeAnimation = 0
        var sysWindNav = statusBarInsets.bottom
        var sysWindIme = navigationBarsInsets.bottom
        // Without edge-to-edge the root view takes the bottom inset (keyboard if shown, else system bars)
        // and both bottom insets are consumed.
        if (!imeVisible) {
            // Example: a mask-8 bottom of 300 and a mask-7 bottom of 48 give padding 300; with a
            // mask-8 bottom of 0 the padding is 48.
            sysWindNav = sysWindIme.takeIf { it != 0 } ?: sysWindNav
            sysWindIme = 0
            imeAnimation = sysWindNav
            sysWindNav = 0
        }
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            imeAnimation
        )
        val statusBarsInsets = Insets.of(statusBarInsets.left, statusBarInsets.top, statusBarInsets.right, sysWindNav)
        val imeInsets = Insets.of(navigationBarsInsets.left, navigationBarsInsets.top, navigationBarsInsets.right, sysWindIme)

        val builder = WindowInsetsCompat.Builder(insets)
        builder.setInsets(7, statusBarsInsets)
        builder.setInsets(8, imeInsets)
        return builder.build()
    }
}

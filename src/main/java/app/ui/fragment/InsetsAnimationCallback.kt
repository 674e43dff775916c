/*
 * Turns window insets into padding on one view and moves its bottom padding while the keyboard
 * animates. applyInsets adds the insets it takes over to the padding captured at construction,
 * then returns the insets with those parts zeroed. When active is set, onPrepare records whether
 * the keyboard was shown and whether the animation moves it, onProgress updates the bottom padding
 * on each frame, and onEnd clears that flag. Queued callbacks run after any keyboard animation
 * ends.
 */
package app.ui.fragment

import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import java.util.ArrayList
import kotlin.math.max

/**
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views receive the same animation callbacks as well.
 */
class InsetsAnimationCallback(
    private val fragment: Fragment,
    private val view: View,
    private val consumeTopInsets: Boolean,
    private val consumeStatusBar: Boolean,
    private val consumeNavigationBar: Boolean,
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    private val windowInsetsController =
        WindowInsetsControllerCompat(fragment.requireActivity().window, view)

    var active: Boolean = false
    private var imeAnimating: Boolean = false
    private var wasImeVisible: Boolean = false

    private val systemBarsType = WindowInsetsCompat.Type.systemBars()
    private val imeType = WindowInsetsCompat.Type.ime()

    private val pendingCallbacks = ArrayList<(imeVisible: Boolean) -> Unit>()

    /**
     * The padding captured at construction is the base that every later update adds to, so
     * repeated inset passes do not pile up.
     */
    private val initialPaddingTop = view.paddingTop
    private val initialPaddingBottom = view.paddingBottom

    val isImeVisible: Boolean
        get() {
            val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
            return rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        }

    fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(systemBarsType)
        val imeInsets = insets.getInsets(imeType)

        var top = systemBarsInsets.top
        var topPadding: Int? = null
        // Example: with consumeTopInsets and a 24px system bar top inset, the top padding becomes
        // initial + 24 and the returned system bar top is 0.
        if (consumeTopInsets) {
            topPadding = top
            top = 0
        }

        var bottom = imeInsets.bottom
        // Bottom padding takes the system bar inset only when the navigation bar is not consumed,
        // there is no keyboard inset, or a keyboard animation is running.
        val shouldConsumeByAnimation = !consumeNavigationBar ||
                bottom == 0 ||
                imeAnimating
        val shouldUpdatePadding = shouldConsumeByAnimation

        var systemBarsBottom = systemBarsInsets.bottom
        var bottomPadding: Int? = null
        if (consumeStatusBar && shouldUpdatePadding) {
            // Move the system bars bottom inset into the view padding
            bottomPadding = systemBarsBottom
            systemBarsBottom = 0
        }
        if (consumeNavigationBar && !imeAnimating && isApi30OrHigher) {
            // On API 30+ the IME bottom inset is also moved into the view padding
            bottomPadding = (bottomPadding ?: 0) + bottom
            bottom = 0
        }
        val updatedTopPadding = initialPaddingTop + (topPadding ?: 0)
        // While the keyboard hides from a visible state, the padding set by onProgress is kept
        // instead of being reset to the base.
        val updatedBottomPadding =
            if (imeAnimating && wasImeVisible)
                view.paddingBottom
            else initialPaddingBottom + (bottomPadding ?: 0)

        view.updatePadding(
            top = updatedTopPadding,
            bottom = updatedBottomPadding
        )

        val tempSystemBarsBounds = Insets.of(
            systemBarsInsets.left,
            top,
            systemBarsInsets.right,
            systemBarsBottom
        )

        val tempImeBounds = Insets
            .of(imeInsets.left, imeInsets.top, imeInsets.right, bottom)
        // With the moved parts zeroed, children that receive these insets do not add the same
        // space a second time.
        return WindowInsetsCompat.Builder(insets).apply {
            setInsets(systemBarsType, tempSystemBarsBounds)
            setInsets(imeType, tempImeBounds)
        }.build()
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (active) {
            val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
            wasImeVisible =
                rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

            imeAnimating = animation.typeMask and WindowInsetsCompat.Type.ime() != 0
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (active) {
            val imeInsets = insets.getInsets(imeType)
            val systemBarsInsets = insets.getInsets(systemBarsType)
            // Subtracts the system bar insets from the keyboard insets and clamps each side at
            // zero. Example: keyboard bottom 300, navigation bar 48 and initial padding 0 give 0 +
            // 252 - 0 + 48 = 300, while a closed keyboard gives 48.
            val tempSystemBarsBounds = Insets.of(
                imeInsets.left - systemBarsInsets.left,
                imeInsets.top - systemBarsInsets.top,
                imeInsets.right - systemBarsInsets.right,
                imeInsets.bottom - systemBarsInsets.bottom
            ).run {
                // Ensure we don't return negative insets, otherwise we can get negative padding
                // below
                Insets.of(
                    max(left, 0),
                    max(top, 0),
                    max(right, 0),
                    max(bottom, 0)
                )
            }
            // Bottom padding follows the part of the IME inset above the system bars
            val newBottomPadding = initialPaddingBottom +
                    tempSystemBarsBounds.bottom - tempSystemBarsBounds.top +
                    systemBarsInsets.bottom
            view.updatePadding(bottom = newBottomPadding)
        }

        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (active) {
            // The flag is cleared only by a keyboard animation, so an unrelated animation that
            // ends does not stop keyboard handling.
            if (imeAnimating && (animation.typeMask and imeType) != 0) {
                imeAnimating = false
            }
        }

        // These callbacks run whether or not active is set, and the list is then emptied so each
        // one runs once.
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            pendingCallbacks.forEach {
                it.invoke(isImeVisible)
            }
            pendingCallbacks.clear()
        }
    }

    companion object {

        /**
         * An SDK_INT above Q means API 30 or higher.
         */
        val isApi30OrHigher = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
    }
}

/*
 * When an EditText in the window gains focus, this points the fragment's spinner keyboard at a new
 * input connection for that field. For segment fields it also sets the hardened switch and that
 * segment's watcher suppression from whether the text contains an apostrophe.
 */
package app.derivation

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment

internal class DerivationFocusListener(private val fragment: DerivationFragment) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Focus moving to a non-EditText, or focus being lost (null), is ignored, so the keyboard
        // keeps its last connection.
        val focusedView = newFocus as? EditText ?: return
        val binding = fragment.binding

        binding?.spinnerKeyboard?.inputConnection = focusedView.onCreateInputConnection(EditorInfo())

        val hasApostrophe = focusedView.text.contains("'")
        // Only segment fields drive the hardened switch
        if (focusedView.id in fragment.segmentIds) {
            binding?.hardened?.isChecked = hasApostrophe
        }

        when (focusedView.id) {
            // Example: focusing segment_2 holding "44'" checks hardened and suppresses
            // segment2TextWatcher. Ids other than these three leave every watcher flag unchanged.
            R.id.segment_1 -> fragment.segment1TextWatcher.isSuppressed = hasApostrophe
            R.id.segment_2 -> fragment.segment2TextWatcher.isSuppressed = hasApostrophe
            R.id.segment_3 -> fragment.segment3TextWatcher.isSuppressed = hasApostrophe
        }
    }
}

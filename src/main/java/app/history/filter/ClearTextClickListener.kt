package app.history.filter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonsGroupBinding

// Function to handle the click event when the user wants to clear the search input.
private class ClearTextClickListener(
    private val adapter: AdapterDelegateViewBindingViewHolder<*, ItemHistoryFiltersButtonsGroupBinding>,
    private val animationController: SearchToggleAnimator
) : View.OnClickListener {
    /**
     * Clearing the text runs before the toggle animation, so text listeners see the empty input
     * first.
     */
    override fun onClick(v: View) {
        adapter.binding.searchTextInput.setText("") // Clear the search input.
        // Runs the toggle animation for 300 ms with false passed as the target state.
        animationController.animateToggle(300, false) // Animate the toggle.
    }
}

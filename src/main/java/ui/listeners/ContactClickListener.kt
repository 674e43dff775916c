/*
 * Click handler that, depending on kind, invokes m on an a_2, records an edit click and navigates
 * to edit the current contact from the address book, runs a toggle animation, or shows a tooltip
 * built from a freshly inflated shield layout anchored to the clicked view.
 */
package ui.listeners

import android.view.LayoutInflater
import android.view.View
import app.base.navigate
import app.history.filter.SearchToggleAnimator
import popup.TooltipUtils
import app.shield.ZenleLorHolder
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.book.ContactFragment
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.core.ui.databinding.ViewZenleLorBinding

/**
 * Kind picks the target type: 0 a_2, 1 ContactFragment, 2 SearchToggleAnimator, anything else
 * ZenleLorHolder.
 */
class ContactClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    public override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as a_2).m.invoke()
            1 -> {
                val fragment = this.target as ContactFragment
                val viewModel = fragment.contactViewModel.value
                viewModel.analytics.track(AnalyticsEvent.EditContactClicked)
                val params = EditContactFragmentParams(
                    viewModel.contactId,
                    screen = AnalyticsEvent.Screen.AddressBook
                )
                viewModel.navigate(viewModel.contactActions.editContact(params))
            }
            2 -> {
                val toggleAnimator = target as SearchToggleAnimator
                toggleAnimator.animateToggle(300L, true)
            }
            else -> {
                // The cast's result is unused; it only fails with ClassCastException when target
                // is another type.
                target as ZenleLorHolder
                // Throws when view is null and lets the lines below use it as non-null.
                view as View
                val inflater: LayoutInflater = LayoutInflater.from(view.context);
                // Inflated with no parent and not attached, so the root is free to be handed to
                // the tooltip.
                val shieldBinding: ViewZenleLorBinding = ViewZenleLorBinding.inflate(inflater, null, false);
                var shieldProviderText: String = view.context.getString(R.string.text_shield_providers);
                // The description string takes the provider text as its format argument.
                var description: String = view.context.getString(R.string.text_shield_description, shieldProviderText);
                shieldBinding.apply {
                    this.description.setText(description);
                };
                TooltipUtils.showTooltip(shieldBinding.root, view);
            }
        }
    }
}

/*
 * Builds an adapter delegate that shows StatusMessageCell items in a status message view. The
 * setup block runs once for each created holder. It attaches the click listeners only when a
 * listener is given, and it pads the root with the space_16 dimension at the sides and space_8
 * above and below. The bind block then copies the item's fields onto the warning view each time a
 * holder shows an item.
 */
package ui.cells

import android.content.res.ColorStateList
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellStatusMessageBinding

/**
 * Adapter delegate that sets up the status message view (click listeners and outer padding)
 * and binds a [StatusMessageCell] to it.
 */
fun StatusMessageAdapterDelegate(
    listener: ((Int?) -> Unit)? = null,
) =
    adapterDelegateViewBinding<StatusMessageCell, Any, CellStatusMessageBinding>(
        { layoutInflater, root -> CellStatusMessageBinding.inflate(layoutInflater, root, false) }
    ) {
        // Keeps a reference to the delegate scope, which each click wrapper below receives along
        // with the listener.
        val delegate = this
        //Set up the listeners
        if (listener != null)
            // The bottom button, the end button and the close control each get their own wrapper
            // around the same listener; with no listener, none of them is set.
            with(binding) {
                warningView.setBottomButtonClickListener(StatusActionInvoker(delegate, listener))
                warningView.setEndButtonClickListener(onStatusMessageActionClick(delegate, listener))
                warningView.setCloseClickListener(onStatusMessageButtonClick(delegate, listener))
            }
        // Outer padding of the root view
        binding.root.setPadding(
            binding.root.context.getDimension2(R.dimen.space_16).toInt(),
            binding.root.context.getDimension2(R.dimen.space_8).toInt(),
            binding.root.context.getDimension2(R.dimen.space_16).toInt(),
            binding.root.context.getDimension2(R.dimen.space_8).toInt()
        )
        // Runs on every bind, so each setter here has to overwrite whatever the previous item left
        // on a recycled view.
        bind {
            with(binding) {
                //Background color
                warningView.backgroundTintList =
                    ColorStateList.valueOf(context.resolveThemeColor(item.textColor))
                //Image
                warningView.setImageRes(item.maxLines)
                //Message
                warningView.setText(item.text)
                //Color filter
                warningView.setColorFilter(context.resolveThemeColor(item.textSize))
                //Actions
                val action = item.button
                // Each action button is shown only when its text is non-null, so a null button
                // hides both action buttons and the close control.
                warningView.setBottomActionButtonVisible(action?.bottomText != null)
                warningView.setBottomActionButtonText(action?.bottomText ?: "")
                warningView.setEndActionButtonVisible(action?.endText != null)
                warningView.setEndActionButtonText(action?.endText ?: "")
                //Action button colors
                warningView.setButtonColor(item.gravity)
                //close
                warningView.setCloseVisible(action?.isCloseButton ?: false)
            }
        }
    }

/*
 * Routes clicks from one listener class to one of three handlers, chosen by an integer kind. The
 * stored target is cast to the type that kind expects. Kind 0 forwards a story layer click, kind 1
 * starts a job for the contact QR screen, and any other kind selects an instant gas fee.
 */
package app.animation

import addressbook.qr.di.ContactQrAction
import addressbook.qr.di.ContactQrState
import android.view.View
import android.widget.LinearLayout
import app.common.coroutines.launchJob
import app.common.ext.hideKeyboard
import app.ui.gas.LegacyGasView
import io.lanrerex.android.addressbook.qr.ContactQrFragment
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentContactQrBinding

// Shared click listener; the kind selects which target type handles the click
class ClickDispatcher(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        val clickKind = kind
        val clickTarget = target
        // A kind paired with a target of another type throws ClassCastException at the cast.
        when (clickKind) {
            0 -> {
                val layerHolder = clickTarget as StoryLayerHolder
                // A null product list is passed, so the handler decides which products apply.
                layerHolder.handleLayerClick(layerHolder.peltedorLayerItem, layerHolder.peltedorLayer.storyId, null)
            }
            1 -> {
                val fragment = clickTarget as ContactQrFragment
                val value = fragment.viewModel.value as ContactQrState
                val qrRoot: LinearLayout = (fragment.binding as FragmentContactQrBinding).qrToShare.root
                // The QR root layout is handed to the action together with the current state.
                value.launchJob(block = ContactQrAction(qrRoot, value, null))
            }
            else -> {
                val gasView = clickTarget as LegacyGasView
                val context = gasView.context
                // The keyboard is hidden even when no item callback is set.
                hideKeyboard(context, gasView.binding.inputField)
                val onItemClick = gasView.onItemClick
                if (onItemClick != null) {
                    onItemClick.invoke(GasFee.Companion.create(GasFee.GasFeeSpeed.INSTANT))
                }
            }
        }
    }
}

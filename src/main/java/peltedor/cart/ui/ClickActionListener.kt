/*
 * Routes four kinds of click through one listener class. The actions are raising a cart row's
 * quantity, running a given lambda, opening a fixed documentation page in a browser, and copying
 * an NFT contract address. Each create overload pairs one action with its target, and onClick
 * casts the target back by action. Adding an action therefore needs both a new factory and a
 * matching branch. The increase path mirrors the decrease listener, but sends +1 and a reset
 * callback that passes isIncreased as true.
 */
package peltedor.cart.ui

import android.content.Context
import android.view.View

import app.common.ext.copyAndShowToast
import app.common.ext.findActivity
import app.util4.BrowserLauncher

import io.lanrerex.android.R
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment

internal class ClickActionListener private constructor(
    private val action: ClickAction,
    private val target: Any
) : View.OnClickListener {

    /**
     * The action chosen by the factory decides how target is cast. The else branch in onClick
     * covers COPY_CONTRACT_ADDRESS.
     */
    private enum class ClickAction { INCREASE, ACTION, OPEN_CONTRACT_CODE, COPY_CONTRACT_ADDRESS }

    companion object {
        fun create(holder: CartItemViewHolder): View.OnClickListener = ClickActionListener(action=ClickAction.INCREASE, target= holder)
        fun create(action: () -> Unit): View.OnClickListener =
            ClickActionListener(action=ClickAction.ACTION, target= action)

        fun create(context: Context): View.OnClickListener =
            ClickActionListener(action=ClickAction.OPEN_CONTRACT_CODE, target= context)

        fun create(fragment: NftDetailsFragment): View.OnClickListener =
            ClickActionListener(action=ClickAction.COPY_CONTRACT_ADDRESS, target= fragment)

        private const val CONTRACT_CODE_DOC_URL = "https://ethereum.org/en/developers/docs/gas/"
    }

    override fun onClick(view: View?) {
        when (action) {
            ClickAction.INCREASE -> {
                val holder = target as CartItemViewHolder
                val cartItem = holder.cartItem

                // Example: quantity 3 sends a copy with quantity 4 and a change of 1. Nothing
                // happens while no item is bound.
                if(cartItem != null) {
                    holder.setLoadingState(LoadingState.Loading, isIncreased = true)
                    holder.onUpdateCart?.invoke(
                        cartItem.copy(
                            quantity = cartItem.quantity.plus(
                                1
                            )
                        ),
                        1,
                        ResetLoadingStateWithFlagAction(holder)
                    )
                }
            }
            ClickAction.ACTION -> {
                // This unchecked cast matches because ACTION is set only by the overload that
                // takes a () -> Unit.
                val onClickEvent = target as () -> Unit
                onClickEvent.invoke()
            }

            ClickAction.OPEN_CONTRACT_CODE -> {
                val context = target as Context
                // Opens the page from the enclosing activity when the context wraps one, and falls
                // back to the context itself otherwise.
                BrowserLauncher.openUrl(context.findActivity() ?: context, CONTRACT_CODE_DOC_URL)
            }

            else -> {
                val fragment = target as NftDetailsFragment
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                // Leaves onClick before copying anything when the details or the contract address
                // are null.
                activity.copyAndShowToast(
                    text = viewModel.nftDetails?.contractAddress ?: return,
                    customToastText = viewModel.application.getString(R.string.text_contract_address_copied)
                )
            }
        }
    }
}

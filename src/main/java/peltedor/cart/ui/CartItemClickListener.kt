/*
 * Handles two kinds of click with one listener class: lowering a cart row's quantity, and copying
 * an NFT token ID on the details screen. Each create overload fixes the kind and the target
 * together. onClick then casts the target back according to that kind, so a kind and its target
 * must always be created as a pair.
 */
package peltedor.cart.ui

import android.view.View

import app.common.ext.copyAndShowToast

import io.lanrerex.android.R
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment

internal class CartItemClickListener private constructor(
    private val type: ClickListenerType,
    private val target: Any
) : View.OnClickListener {

    private enum class ClickListenerType { DECREASE, COPY_TOKEN_ID }

    companion object {
        fun create(holder: CartItemViewHolder): View.OnClickListener = CartItemClickListener(type= ClickListenerType.DECREASE , target= holder)

        fun create(fragment: NftDetailsFragment): View.OnClickListener =
            CartItemClickListener(type= ClickListenerType.COPY_TOKEN_ID, target= fragment)
    }

    override fun onClick(view: View?) {
        when (type) {
            ClickListenerType.DECREASE -> {
                val holder = target as CartItemViewHolder
                val cartItem = holder.cartItem

                // A row with no bound cart item ignores the click.
                if(cartItem != null) {
                    // Both quantity buttons are blocked before the update is requested. The
                    // ResetLoadingStateAction passed below unblocks them when the receiver invokes
                    // it. Example: quantity 3 sends a copy with quantity 2 and a change of -1.
                    holder.setLoadingState(LoadingState.Loading, isIncreased = false)

                    holder.onUpdateCart?.invoke(
                        cartItem.copy(
                            quantity = cartItem.quantity.minus(
                                1
                            )
                        ),
                        -1,
                        ResetLoadingStateAction(holder)
                    )
                }
            }
            else -> {
                val fragment = target as NftDetailsFragment
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                // The elvis return leaves onClick before anything is copied or shown when the
                // details or the token ID are null.
                activity.copyAndShowToast(
                    text = viewModel.nftDetails?.tokenId ?: return,
                    customToastText = viewModel.application.getString(R.string.text_nft_token_id_copied)
                )
            }
        }
    }
}

package app.peltedor.ui

import android.content.Context

class ProductViewFactory(
    val context: Context,
    val owner: BottomSheetHolder
) : () -> SimpleType {
    override fun invoke(): SimpleType {
        // The view receives the owner's config, story component and cart as they are at creation
        // time.
        return SimpleType(
            this.context,
            owner.config,
            owner.storyComponent,
            owner.cart
        ).apply {
            // Checkout taps on the product view switch the owner sheet to its checkout state.
            onGoToCheckout = GoToCheckoutAction(owner)
        }
    }
}

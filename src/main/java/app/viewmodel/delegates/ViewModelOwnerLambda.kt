package app.viewmodel.delegates

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Turns the fragment provider into a view model store owner.
 */
class ViewModelOwnerLambda(
    private val ownerProvider: FragmentOwnerLambda2
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // The cast holds because AndroidX fragments implement `ViewModelStoreOwner`.
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}

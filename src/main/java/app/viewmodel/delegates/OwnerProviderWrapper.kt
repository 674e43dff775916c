/*
 * Delegates to FragmentOwnerLambda on each invoke, returning its fragment as a
 * ViewModelStoreOwner.
 */
package app.viewmodel.delegates

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderWrapper(
    private val ownerProvider: FragmentOwnerLambda
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}

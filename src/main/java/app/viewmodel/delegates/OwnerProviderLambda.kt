/*
 * Each invoke calls the given FragmentProviderLambda and returns its fragment as the
 * ViewModelStoreOwner.
 */
package app.viewmodel.delegates

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderLambda(
    private val ownerProvider: FragmentProviderLambda
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}

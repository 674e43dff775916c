/*
 * Supplies creation extras for a view model request. It reads the lazy owner only at the moment of
 * the call.
 */
package app.viewmodel.delegates

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda2(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        // An owner without a default factory yields `CreationExtras.Empty` instead of null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Provides creation extras on demand. It forces the lazy owner each time it is invoked.
 */
package app.viewmodel.delegates

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        // Only owners implementing `HasDefaultViewModelProviderFactory` contribute their extras.
        // Others get the empty set.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

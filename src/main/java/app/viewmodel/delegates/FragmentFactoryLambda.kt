/*
 * Resolves a ViewModel factory when invoked, preferring the lazily resolved owner's default
 * factory and falling back to the TokensPickerFragment's own when the owner lacks
 * HasDefaultViewModelProviderFactory.
 */
package app.viewmodel.delegates

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

class FragmentFactoryLambda(
    private val fragment: TokensPickerFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

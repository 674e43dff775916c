/*
 * Chooses the view model factory for the token picker. It uses the lazy owner's default factory
 * when the owner has one.
 */
package app.viewmodel.delegates

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment

class DefaultFactoryLambda(
    private val fragment: TokensPickerFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        // If the owner does not implement `HasDefaultViewModelProviderFactory`, the picker
        // fragment's own default factory is used instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

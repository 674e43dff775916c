package app.viewmodel.delegates

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forces the lazy owner on each call and returns its view model store.
 */
class ViewModelStoreLambda2(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}

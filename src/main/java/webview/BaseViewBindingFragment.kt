package webview

import androidx.viewbinding.ViewBinding
import app.base.BaseViewModelFragment

/**
 * Screen with one view model that is also told when it is hidden or shown again without being
 * recreated (show/hide fragment transactions).
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseViewModelFragment<VB>() {

    open fun onVisibilityToggled(isVisible: Boolean) {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityToggled(!hidden)
    }
}

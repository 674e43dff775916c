package mainwallets

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import app.base.BaseBottomNavigationFragment
import app.base.BaseViewModel
import app.bottomnav.BottomNavigationHost

/**
 * Base of the wallets home: one screen view model ([getViewModels]) plus the view models of the
 * parts shown on it ([getPages]), all bound to this fragment's lifecycle, under the bottom
 * navigation with the wallets item selected.
 */
abstract class MainWalletsBaseFragment<VB : ViewBinding> :
    BaseBottomNavigationFragment<VB, BaseViewModel>(), BottomNavigationHost {

    @get:IdRes
    abstract val walletsNavItemId: Int

    @get:IdRes
    abstract val walletsMenuItemId: Int

    abstract fun getViewModels(): BaseViewModel

    abstract fun getPages(): List<BaseViewModel>

    open fun isToolbarHidden(): Boolean = false

    override val viewModel: BaseViewModel
        get() = getViewModels()

    override fun extraViewModels(): List<BaseViewModel> = getPages()

    override val bottomNavItemId: Int
        get() = walletsMenuItemId

    /**
     * The binding of the current view; only valid between onCreateView and onDestroyView.
     */
    fun requireFragmentBinding(): VB = binding
}

package pickerbase

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics3.ScreenTracker
import app.base.BaseBottomNavigationFragment
import app.base.BaseViewModel

/**
 * A picker screen with its view binding and view model: [tabs] are its toolbar view models (their
 * navigation is handled with the screen's), [sharedViewPool] the row views its pages' lists share.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBottomNavigationFragment<VB, VM>() {

    open val tabs: List<ScreenTracker> = emptyList()

    val sharedViewPool = RecyclerView.RecycledViewPool()

    /** The binding while the view exists, else null. */
    val bindingOrNull: VB?
        get() = if (view != null) binding else null

    override fun additionalViewModels(): List<BaseViewModel> = tabs.filterIsInstance<BaseViewModel>()
}

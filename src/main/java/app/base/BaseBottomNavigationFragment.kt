/*
 * Base fragment that binds a screen's view models to its lifecycle and, for BottomNavigationHost
 * screens whose bar is not hidden, wires up a bottom navigation bar. onCreate gathers the main,
 * extra and bar view models into one LifecycleBinder, and onViewCreated starts observing them. For
 * such hosts, onViewCreated then attaches the bar view to the presenter, seeds the selected tab
 * and observes navigation. The bar hides while the keyboard shows, and its view and presenter are
 * released when the view and the fragment are destroyed.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.bottomnav.BottomNavigationHost
import fragmentdialog.LoadingJobRegistry
import app.ui.fragment.LifecycleBinder
import io.lanrerex.android.R
import app.bottomnav.BottomNavStateHandler
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationPresenter
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationViewModel
import javax.inject.Inject

abstract class BaseBottomNavigationFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseBottomSheetFragment<VB>() {

    /**
     * Created in onCreate only for hosts with a visible bar; it stays null otherwise and is reset
     * to null in onDestroy.
     */
    private var bottomNavigationDelegate: BottomNavigationPresenter? = null

    /**
     * The screen's main view model; screens give it here or through [mainViewModel].
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM
        get() = mainViewModel() as VM

    /**
     * The main view model, for screens that name it this way; one of the two must be overridden.
     */
    open fun mainViewModel(): BaseViewModel = viewModel

    open fun extraViewModels(): List<BaseViewModel>? = additionalViewModels()

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate and first used in onViewCreated, so it relies on the fragment lifecycle
     * calling onCreate first.
     */
    lateinit var viewModelDelegate: LifecycleBinder

    private val navigationCallbacks = LoadingJobRegistry(this)
    /**
     * Lazy, so factory must already be injected when this is first read in onCreate, which happens
     * only for hosts with a visible bar.
     */
    private val lazyBindingsViewModel: BottomNavigationViewModel by viewModels { factory }
    override fun viewModelHasNetworkState() = viewModel.hasNetworkState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val boundViewModels = mutableListOf<BaseViewModel>(viewModel)
        // The main view model always comes first, and a null extras list adds nothing.
        extraViewModels()?.let { boundViewModels.addAll(it) }
        if (this is BottomNavigationHost && !isBottomNavHidden()) {
            bottomNavigationDelegate = BottomNavigationPresenter(this,
                lazyBindingsViewModel, bottomNavItemId)
            // The bar's view model joins the bound list so that it follows the same lifecycle as
            // the screen's own view models.
            boundViewModels.add(lazyBindingsViewModel)
        }
        viewModelDelegate = LifecycleBinder(this, boundViewModels, navigationCallbacks)
    }

    override fun onDestroy() {
        bottomNavigationDelegate = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The presenter outlives the view, so its view reference is cleared here to avoid holding
        // a destroyed view.
        bottomNavigationDelegate?.view = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelDelegate.observeViewModels()
        if (this !is BottomNavigationHost) return
        val navView = view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // A hidden bar is set to GONE and never gets a click listener or an observer.
        if (isBottomNavHidden()) {
            navView.visibility = View.GONE
            return
        }
        val delegate = bottomNavigationDelegate ?: return
        delegate.view = navView
        val navViewModel = delegate.viewModel
        navView.itemClickListener = navViewModel
        navViewModel.selectedTab.tryEmit(delegate.selectedId)
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        navViewModel.navigationLiveData.observe(
            delegate.fragment.viewLifecycleOwner,
            Observer(BottomNavStateHandler(delegate))
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val result = super.onApplyWindowInsets(v, insets)
        if (this !is BottomNavigationHost || isBottomNavHidden()) {
            return result
        }
        // Hides the bar while the soft keyboard (IME) is visible and shows it again once the
        // keyboard closes.
        bottomNavigationDelegate?.view?.isVisible = !insets.isVisible(WindowInsetsCompat.Type.ime())
        return result
    }
}

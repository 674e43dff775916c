package app.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBottomNavigationFragment
import app.base.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.lanrerex.android.design.customViews.AppToolbar

/**
 * Hilt-style base of the settings screens with their own layout (currency, language): each
 * screen's base injects it in injectScreen(), through its injector interface.
 */
abstract class HiltBindingScreen<VB : ViewBinding, VM : BaseViewModel> :
    BaseBottomNavigationFragment<VB, VM>(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null
    private var contextAttached = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentInjected = false

    /** Whether the toolbar shows a back arrow; the top-level screens turn it off. */
    open fun hasBackButton(): Boolean = true

    /**
     * Casts generatedComponent() to the screen's injector and injects this screen.
     */
    protected abstract fun injectScreen()

    private fun initComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextAttached) return null
        initComponent()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    private fun inject() {
        if (!componentInjected) {
            componentInjected = true
            injectScreen()
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponent()
        inject()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent()
        inject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.allViews.filterIsInstance<AppToolbar>().firstOrNull()?.setBackButtonVisible(hasBackButton())
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}

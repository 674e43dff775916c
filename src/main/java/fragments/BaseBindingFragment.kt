package fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBottomNavigationFragment
import app.base.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupFragment

/**
 * Hilt-style base for the biometric set-up screen: wraps the fragment context, supplies the Hilt
 * view-model factory and injects once on attach (any other subclass fails the cast there). The
 * screen gives its binding as [inflater].
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseBottomNavigationFragment<VB, BaseViewModel>(),
    GeneratedComponentManager<Any> {

    abstract val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open val shouldShowToolbar: Boolean = true

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = inflater

    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled = false
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        initComponentContext()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkArgument(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BiometricSetupInjector).injectBiometricSetupFragment(this as BiometricSetupFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}

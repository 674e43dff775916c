package lantavan

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.lanrerex.android.feature.history.impl.list.scam.LantaVanFiltersBottomSheet

/**
 * Hilt base of the history's scam filters sheet (LantaVanFiltersBottomSheet): a bottom sheet with one
 * binding and one view model, given by [presenter]; it injects once on first attach and hands out a
 * context wrapper in place of the host context.
 */
abstract class LantaVanFiltersBottomSheetBase<VM : BaseViewModel, VB : ViewBinding> : BaseViewModelDialogFragment<VB, VM>(),
    GeneratedComponentManager<Any> {

    abstract val presenter: VM

    private var contextWrapper: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private var disableGetContextFix = false

    override fun createViewModel(): BaseViewModel = presenter

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    private fun inject() {
        ensureContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as LantaVanInjector).injectLantaVanFiltersBottomSheet(this as LantaVanFiltersBottomSheet)
        }
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureContextWrapper()
        return contextWrapper
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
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
}

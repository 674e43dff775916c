package evbelix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog

/**
 * Hilt base of the network picker (EvbeLixDialog): a bottom sheet with one binding and one view
 * model, given by [viewModel]; it injects once on first attach and hands out a context wrapper in
 * place of the host context. With [isFullScreen] the sheet opens fully expanded.
 */
abstract class BaseBindingBottomSheet : BaseViewModelDialogFragment<ViewBinding, BaseViewModel>(),
    GeneratedComponentManager<Any> {

    abstract val viewModel: BaseViewModel

    abstract val isFullScreen: Boolean

    /** The binding of the current view. */
    val viewBinding: ViewBinding
        get() = binding

    private var contextWrapper: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private var disableGetContextFix = false

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onStart() {
        super.onStart()
        if (isFullScreen) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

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
            (generatedComponent() as EvbeLixInjector).injectEvbeLixDialog(this as EvbeLixDialog)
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

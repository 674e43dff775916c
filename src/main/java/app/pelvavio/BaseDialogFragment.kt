package app.pelvavio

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
import io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers.PelvaVioDialog
import pelvavio.PelvaVioInjector

/**
 * Hilt base of the verified token lists sheet (the per-screen pattern of the other dialog bases):
 * its view model comes from the activity's view-model factories, and the component injects the
 * dialog once, on its first attach. A sheet with a toolbar opens fully expanded.
 */
abstract class BaseDialogFragment<VB : ViewBinding> :
    BaseViewModelDialogFragment<VB, BaseViewModel>(), GeneratedComponentManager<Any> {

    abstract val viewModel: BaseViewModel

    open val hasToolbar: Boolean = false

    override fun createViewModel(): BaseViewModel = viewModel

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentContext: ContextWrapper? = null
    private var useComponentContext = false
    private var injected = false

    private fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            useComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !useComponentContext) return null
        ensureComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext.let { it == null || FragmentComponentManager.findActivity(it) == activity },
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    private fun inject() {
        ensureComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PelvaVioInjector).injectPelvaVioDialog(this as PelvaVioDialog)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onStart() {
        super.onStart()
        if (hasToolbar) (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

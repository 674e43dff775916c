package hiddentoken

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBottomSheetDialogFragment
import app.base.BaseViewModel
import app.ui.fragment.LifecycleBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog

/**
 * Hilt base of the hidden tokens list sheet (the per-screen pattern of the other dialog bases):
 * its view model comes from the activity's view-model factories, the component injects the dialog
 * once, on its first attach, and the view model's navigation, results and popups are bound as the
 * app's screens bind them. A sheet with a toolbar opens fully expanded.
 */
abstract class BaseViewBindingDialog<VB : ViewBinding, VM : BaseViewModel> :
    BaseBottomSheetDialogFragment<VB>(), GeneratedComponentManager<Any> {

    abstract val viewModel: VM

    open val showsToolbar: Boolean = false

    /** Loads the cells' images for the dialog's lifetime. */
    val imageLoader: RequestManager by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }

    private lateinit var viewModelBinder: LifecycleBinder

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentContext: ContextWrapper? = null
    private var useComponentContext = false
    private var injected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelBinder = LifecycleBinder(this, listOf(viewModel), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelBinder.observeViewModels()
    }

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
            (generatedComponent() as HiddenTokenListInjector).injectHiddenTokenListDialog(this as HiddenTokenListDialog)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onStart() {
        super.onStart()
        if (showsToolbar) (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

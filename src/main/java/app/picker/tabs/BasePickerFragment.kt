/*
 * Hosts a picker dialog whose shared layout holds a search field, an add button, a tab strip and a
 * view pager, with a subclass layout inflated into a stub. Trimmed search text flows into the view
 * model's query, and add clicks go to onAddClicked. The tab controller is attached to the strip
 * and pager once the view exists and released when the view is torn down. Keyboard insets set the
 * pager's bottom padding.
 */
package app.picker.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.view.ViewCompat
import app.base.BaseViewModelDialogFragment
import app.common.ext.setClickListener
import app.quabemex.TabController
import io.lanrerex.android.feature.picker.databinding.DialogBasePickerBinding
import ui.skeleton.TabTitleSkeleton

abstract class BasePickerFragment<VM : BasePickerViewModel> :
    BaseViewModelDialogFragment<DialogBasePickerBinding, VM>() {

    protected abstract val viewModel: VM

    protected abstract val tabController: TabController

    /** The binding while the view is there; null once it is gone. */
    val bindingOrNull: DialogBasePickerBinding? get() = if (view != null) binding else null

    @get:LayoutRes
    abstract val layoutId: Int

    final override val bindingInflater = DialogBasePickerBinding::inflate

    val isFullHeight = true

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This runs right after the base binding is created, so the subclass layout is in place
        // before onViewCreated runs.
        with(binding.emptyViewStub) {
            layoutResource = layoutId
            inflate()
        }
        return view
    }

    final override fun onDestroyView() {
        // The controller is released before the base teardown, while the views it was attached to
        // still exist.
        tabController.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)

        binding.apply {
            with(searchEditText) {
                // Null text becomes an empty query. tryEmit on a MutableStateFlow always succeeds,
                // so the listener needs no coroutine.
                setOnTextChangedListener { text ->
                    viewModel.query.tryEmit((text?.toString() ?: "").trim())
                }
            }

            addButton.setClickListener(viewModel::onAddClicked)

            tabsRecyclerView.apply {
                isNestedScrollingEnabled = false
                tabController.attach(this, viewPager)
            }

            tabsLoadingView.setContentDrawable(TabTitleSkeleton(requireContext()))
        }
    }

    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.viewPager.apply {
            updatePadding(
                bottom = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    // The padding is the keyboard height minus the system bar inset; for example,
                    // 900 − 120 gives 780 px.
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                } else {
                    0
                }
            )
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

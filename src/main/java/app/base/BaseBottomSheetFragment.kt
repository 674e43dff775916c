package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens: inflates the binding, hands view-model navigation to [navigator]
 * and lets the view model answer back presses first.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    val navigator = FragmentNavigator(this)

    /**
     * A dialog opened over this screen; it is dismissed when something must cover the screen.
     */
    var activeDialog: Dialog? = null

    /**
     * Shows or hides the bottom navigation bar around this screen.
     */
    val hostController = HostController(this)

    /**
     * Colours of the system bar icons while this screen shows.
     */
    val barsDelegate = BarsDelegate(this)

    /**
     * False for screens that must not be dragged down to close when shown as a sheet.
     */
    open val isDraggable: Boolean = true

    /**
     * False for screens that apply the window insets themselves; then [onApplyWindowInsets] is not
     * installed.
     */
    open val isInsetsHandled: Boolean = true

    /**
     * True when the view model has handled the back press itself.
     */
    open fun viewModelHasNetworkState(): Boolean = false

    /**
     * True when the screen has handled the back press itself (closing a keyboard or a panel).
     */
    open fun navigateBack(): Boolean = false

    /**
     * View models besides the main one whose navigation and results are carried out too.
     */
    open fun additionalViewModels(): List<BaseViewModel> = emptyList()

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModelHasNetworkState() || navigateBack()) return
                // Not handled: this callback steps aside for the next one, then comes back.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindingInflater(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isInsetsHandled) {
            ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
        }
    }

    override fun onDestroyView() {
        activeDialog?.dismiss()
        activeDialog = null
        super.onDestroyView()
        _binding = null
    }
}

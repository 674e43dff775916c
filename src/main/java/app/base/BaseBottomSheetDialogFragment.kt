package app.base

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.FloatingWindow
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: inflates the binding and hands navigation to [navigator].
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    val navigator = FragmentNavigator(this)

    /**
     * The sheet's background, rounded at the top; set on the sheet container when the dialog
     * starts.
     */
    val backgroundDrawable = GradientDrawable()

    /**
     * Colour of the sheet's background; the theme's main background until a screen sets it.
     */
    var backgroundColor: Int? = null
        set(value) {
            field = value
            value?.let(backgroundDrawable::setColor)
        }

    /**
     * Dimming behind the sheet, 0 (none) to 255 (the full dim of the dialog theme).
     */
    var maxDimAlpha: Int = 255

    private var themeDimAmount: Float? = null

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val radius = context.getDimension2(R.dimen.space_16)
        backgroundDrawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        if (backgroundColor == null) {
            backgroundDrawable.setColor(context.resolveThemeColor(R.attr.bg_main))
        }
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.background = backgroundDrawable
        dialog?.window?.let { window ->
            val themeDim = themeDimAmount ?: window.attributes.dimAmount.also { themeDimAmount = it }
            window.setDimAmount(themeDim * maxDimAlpha / 255f)
        }
    }

    /**
     * A sheet whose tap has just opened a dialog destination above it stays under that dialog: the
     * dialog's result comes back to the sheet's view model, and Navigation closes the sheet when
     * the next screen opens. Dismissed now, Navigation would pop the dialog above along with it.
     */
    override fun dismiss() {
        val above = if (parentFragment !is NavHostFragment) null else findNavController().currentBackStackEntry
            ?.takeIf { it.id != tag && it.destination is FloatingWindow }
        if (above != null && (parentFragmentManager.findFragmentByTag(above.id) as? DialogFragment)?.dialog?.isShowing != false) return
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindingInflater(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

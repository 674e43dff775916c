/*
 * Fragment screen for editing a derivation path of up to three segments, paging through a list of
 * derived wallets and switching between the system soft keyboard and an in-layout keyboard panel.
 * User input from text watchers, click listeners and the hardened switch goes to
 * DerivationViewModel, whose LiveData streams (view state, content, paging, segment updates,
 * keyboard mode) drive the views back. Window insets are handled here: the IME height sizes
 * keyboardRoot and the bottom margin of keyboardOptions, and ValueAnimators stand in for the
 * slide. The window-wide focus listener is added in onViewCreated and must be removed in
 * onDestroyView.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import derivation.ContentState
import derivation.DerivationType
import derivation.DerivedWalletDiffCallback
import app.derivation.BaseDerivationFragment
import app.derivation.ByteRangeInputFilter
import app.derivation.CheckedChangeListener
import app.derivation.KeyboardExpandListener
import app.derivation.DerivationFocusListener
import app.derivation.DerivationViewModel
import app.derivation.KeyboardCollapseListener
import app.common.ext.hideKeyboard
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import app.common.ext.showKeyboard
import hdwallet.adapter.DerivedWalletBindingInflater
import hdwallet.adapter.DerivedWalletDelegate
import hdwallet.adapter.DerivedWalletLayoutInflater
import hdwallet.adapter.DerivedWalletListMatcher
import hdwallet.adapter.SkeletonBindingInflater
import hdwallet.SkeletonDelegate
import hdwallet.SkeletonLayoutInflater
import hdwallet.SkeletonListMatcher
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWalletDerivationBinding
import app.ui.list.BaseListAdapter
import listdelegate.BindingAdapterDelegate
import keyboard.ApostropheTextWatcher
import app.util4.ThreadUtils
import app.ui.fragment.InsetsAnimationCallback
import kotlin.math.max

/**
 * Screen, see [DerivationViewModel].
 */
class DerivationFragment : BaseDerivationFragment<FragmentWalletDerivationBinding, DerivationViewModel>() {

    override val isDraggable = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletDerivationBinding =
        FragmentWalletDerivationBinding::inflate

    override val viewModel: DerivationViewModel by viewModels()

    /**
     * Text watchers for each segment.
     */
    lateinit var segment1TextWatcher: ApostropheTextWatcher
    /**
     * All three are assigned at the start of onViewCreated; as public lateinit properties, reading
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var segment2TextWatcher: ApostropheTextWatcher
    lateinit var segment3TextWatcher: ApostropheTextWatcher

    // Adapter:
    private val walletAdapter by lazy {
        // Two delegates, one from the derived-wallet types and one from the skeleton types, with
        // wallet checks routed to viewModel through WalletCheckedHandler. Being lazy, it is built
        // on first use in onViewCreated and kept for the fragment's lifetime, so it outlives a
        // destroyed view.
        BaseListAdapter(
            DerivedWalletDiffCallback(),
            BindingAdapterDelegate(
                DerivedWalletBindingInflater,
                DerivedWalletListMatcher(),
                DerivedWalletDelegate(WalletCheckedHandler(viewModel)),
                DerivedWalletLayoutInflater,
            ),
            BindingAdapterDelegate(
                SkeletonBindingInflater,
                SkeletonListMatcher(),
                SkeletonDelegate,
                SkeletonLayoutInflater,
            ),
        )
    }

    // Ids of the segment inputs:
    val segmentIds = arrayOf(R.id.segment_1, R.id.segment_2, R.id.segment_3)

    /**
     * A single instance, so the very object added to the window's observer can be removed again in
     * onDestroyView.
     */
    private val focusChangeListener = DerivationFocusListener(this)

    override val isInsetsHandled = false

    override fun navigateBack(): Boolean {
        // While the spinner keyboard shows, back flips keyboardHidden and is consumed; a null
        // value counts as true, so the first press sets it to false.
        if (binding.spinnerKeyboard.isVisible) {
            viewModel.keyboardHidden.apply { value = !(value ?: true) }
            return true
        }

        return super.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, once per fragment instance rather than once per view.
        listenForFragmentResult("request_derivation_type", viewModel)
    }

    override fun onStop() {
        // Runs before super.onStop so the soft keyboard is not left open once the screen stops.
        requireActivity().hideKeyboard(null)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Input and its text suppression.
        segment1TextWatcher = ApostropheTextWatcher(binding.segment1, 0, viewModel::onSegmentChange)
        // The indexes 0, 1 and 2 match those handled by the segmentValueUpdates observer, so both
        // sides refer to the same field.
        segment2TextWatcher = ApostropheTextWatcher(binding.segment2, 1, viewModel::onSegmentChange)
        segment3TextWatcher = ApostropheTextWatcher(binding.segment3, 2, viewModel::onSegmentChange)

        // The decor view's observer is window-wide, so this listener sees focus changes anywhere
        // in the window until it is removed.
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)

        // List:
        binding.walletsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = walletAdapter
        }

        // Error:
        binding.buttonRetry.setClickListener(viewModel::onRetryClicked)

        // Setup observers:
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Compared before the title is overwritten below; the result limits the suppression
            // reset further down to real type changes.
            val isTypeChanged = it.derivationTypeName != binding.derivationTitle.text

            binding.derivationTitle.text = it.derivationTypeName
            binding.postPath.text = it.derivationPostPath
            binding.path.text = it.derivationPath
            binding.minusSegment.isVisible = it.isMinusVisible
            binding.plusSegment.isVisible = it.isPlusVisible
            // Example: segmentsCount 2 shows segment1 and segment2 and hides segment3; a count of
            // zero hides all three.
            binding.segment1.isVisible = it.segmentsCount >= 1
            binding.segment2.isVisible = it.segmentsCount >= 2
            binding.segment3.isVisible = it.segmentsCount >= 3
            binding.selectedCount.text =
                requireContext().getString(R.string.text_derived_wallets_count, it.selectedWalletsCount)
            // isInvisible keeps the button's space in the layout, so the other views do not shift
            // when paging changes.
            binding.previousPage.isInvisible = !it.isPrevPageButtonVisible
            binding.continueButton.isEnabled = it.isContinueEnabled

            val isCustomType = it.derivationType == DerivationType.Custom
            // The hardened switch can only be changed for the Custom type.
            binding.hardened.isEnabled = isCustomType

            if (isTypeChanged) {
                // Only on a type change does segment1's watcher get the type's segmentValue;
                // repeated states with the same type leave it alone.
                segment1TextWatcher.setSuppressed(it.derivationType.segmentValue)
            }
        }
        viewModel.contentState.observe(viewLifecycleOwner) { content ->
            when {
                // The when has no else, so any other ContentState leaves the views as they are.
                content == ContentState.EmptyContent -> {
                    requireActivity().hideKeyboard(null)

                    binding.errorGroup.isVisible = true
                    binding.scroll.isVisible = false
                }
                content is ContentState.ItemsContent -> {
                    binding.errorGroup.isVisible = false
                    binding.scroll.isVisible = true

                    walletAdapter.setItems(content.items)
                }
            }
        }
        viewModel.isNextPageAvailable.observe(viewLifecycleOwner) {
            binding.nextPage.isInvisible = !it
        }

        // Segment actions:
        binding.minusSegment.setClickListener(viewModel::onSegmentsCountDecrease)
        binding.plusSegment.setClickListener(viewModel::onSegmentsCountIncrease)

        // Pagination:
        binding.nextPage.setClickListener(viewModel::nextPage)
        binding.previousPage.setClickListener(viewModel::previousPage)

        // Button click:
        binding.continueButton.setClickListener(viewModel::onContinued)

        // Open type picker
        binding.pathType.setClickListener(viewModel::onDerivationPathClicked)

        // Switch input keyboard:
        binding.keyboardType.setClickListener(viewModel::toggleKeyboard)

        // Initialize:
        binding.hardened.setOnCheckedChangeListener(CheckedChangeListener(this))

        // The watchers are attached before the segmentValueUpdates observer, so text pushed from
        // the view model also passes through them.
        binding.segment1.addTextChangedListener(segment1TextWatcher)
        binding.segment2.addTextChangedListener(segment2TextWatcher)
        binding.segment3.addTextChangedListener(segment3TextWatcher)

        // Update specific segment
        viewModel.segmentValueUpdates.observe(viewLifecycleOwner) { (index, value) ->
            when (index) {
                0 -> binding.segment1.setText(value)
                1 -> binding.segment2.setText(value)
                2 -> binding.segment3.setText(value)
            }
        }

        // Toggle custom keyboard:
        viewModel.isCustomKeyboard.observe(viewLifecycleOwner) { value ->
            binding.spinnerKeyboard.isGone = value

            // When value is false the in-layout keyboard is shown; before API 30, if keyboardRoot
            // still has a non-zero height, showing it waits 100 ms.
            if (!value) {
                val isReady =
                    InsetsAnimationCallback.isApi30OrHigher || binding.keyboardRoot.height == 0

                if (isReady) {
                    binding.keyboardRoot.isVisible = true
                } else {
                    ThreadUtils.postDelayed(100L) {
                        binding.keyboardRoot.isVisible = true
                    }
                }
            }

            val keyboardIcon = if (!value) {
                R.drawable.ic_keyboard_24
            } else {
                R.drawable.ic_keyboard_spinner_24
            }
            binding.keyboardType.setImageResource(keyboardIcon)

            // Falls back to segment1 when nothing in the activity has focus.
            val currentFocus = requireActivity().currentFocus ?: binding.segment1

            if (value) {
                binding.segment1.showSoftInputOnFocus = true
                binding.segment2.showSoftInputOnFocus = true
                binding.segment3.showSoftInputOnFocus = true

                // The system keyboard opens only when focus sits on one of the segment inputs.
                if (currentFocus.id in segmentIds) {
                    currentFocus.showKeyboard()
                }
            } else {
                binding.segment1.showSoftInputOnFocus = false
                binding.segment2.showSoftInputOnFocus = false
                binding.segment3.showSoftInputOnFocus = false

                requireActivity().hideKeyboard(null)
                // The system keyboard is suppressed, and focus is requested again on the same
                // view.
                currentFocus.requestFocus()
            }
        }

        // One filter array is shared by all three inputs.
        val filters = arrayOf(ByteRangeInputFilter())
        binding.segment1.filters = filters
        binding.segment2.filters = filters
        binding.segment3.filters = filters
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        )
        // IME insets are read separately because they size the keyboard area, while the system
        // insets only pad the root.
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        // Bottom padding equal to the IME height lets the scroll content move above the keyboard.
        binding.scroll.setPadding(0, 0, 0, imeInsets.bottom)
        binding.root.setPadding(
            systemInsets.left,
            systemInsets.top,
            systemInsets.right,
            systemInsets.bottom,
        )

        binding.keyboardOptions.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Example: IME bottom 900, nav bar 48, keyboardRoot height 600 gives max(852, 600) =
            // 852; before API 30 with the IME visible the margin is 0.
            val margin = if (InsetsAnimationCallback.isApi30OrHigher || !insets.isVisible(WindowInsetsCompat.Type.ime())) {
                max(imeInsets.bottom - systemInsets.bottom, binding.keyboardRoot.height)
            } else {
                0
            }

            bottomMargin = margin
        }

        if (imeInsets.bottom > 0) {
            // When the IME appears while keyboardRoot is gone, an animator runs from the IME
            // height to 0 over 150 ms and KeyboardExpandListener handles each frame.
            if (binding.keyboardRoot.isGone) {
                // Replicate slide animation:

                ValueAnimator.ofFloat(imeInsets.bottom.toFloat(), 0f).apply {
                    duration = 150L
                    addUpdateListener(KeyboardExpandListener(this@DerivationFragment))
                }.start()
            }

            // Here keyboardRoot is visible only on API 30 or higher; its height is the IME inset
            // minus the nav bar, e.g. 900 − 48 = 852.
            binding.keyboardRoot.isVisible = InsetsAnimationCallback.isApi30OrHigher
            binding.keyboardRoot.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = imeInsets.bottom - systemInsets.bottom
            }
        } else if (viewModel.isCustomKeyboard.value == true) {
            binding.keyboardRoot.isVisible = false

            // Replicate slide animation:

            ValueAnimator.ofFloat(0f, binding.keyboardOptions.marginBottom.toFloat()).apply {
                duration = 150L
                addUpdateListener(KeyboardCollapseListener(this@DerivationFragment))
            }.start()
        }

        // Top and bottom are zeroed because the root padding already applied them; left and right
        // still reach the children.
        val consumedUntilBottomInsets = Insets.of(
            /* left = */ systemInsets.left,
            /* top = */ 0,
            /* right = */ systemInsets.right,
            /* bottom = */ 0,
        )

        // Only the systemBars type is replaced; the IME insets in the returned object are left as
        // received.
        val consumedUntilBottomWindowInsets = WindowInsetsCompat.Builder(insets).apply {
            setInsets(
                WindowInsetsCompat.Type.systemBars(),
                consumedUntilBottomInsets,
            )
        }.build()

        return consumedUntilBottomWindowInsets
    }

    override fun onDestroyView() {
        // Removed from the window's observer it was added to in onViewCreated: this view has left the
        // window by now, so its own observer would be a new, empty one.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)

        super.onDestroyView()
    }

}

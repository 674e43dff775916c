/*
 * Runs a wallet personalization screen where the user edits a wallet name, picks a cover from one
 * horizontal list and a pattern from another, and sees a cross-faded preview card. Input flows one
 * way into the view model (typed name, preview taps, save), and the view model's observable states
 * flow back into text, button enablement, list rows and the preview image. On a cover change both
 * adapters are refilled from the view model, and only the affected rows are redrawn when the old
 * and new indices differ. Subclasses supply the concrete view model.
 */
package personalize

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomNavigationFragment
import app.common.ext.loadImageFromInfo
import app.util4.BrowserLauncher
import app.ui.span.ClickableLinkSpan
import app.text.lazyNone
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentPersonalizeWalletBinding

abstract class AbstractPersonalizeWalletFragment:
    BaseBottomNavigationFragment<FragmentPersonalizeWalletBinding, BasePersonalizeWalletViewModel>() {

    /**
     * Every listener and observer below reads and writes through this subclass-provided view
     * model.
     */
    abstract override val viewModel: BasePersonalizeWalletViewModel
    fun shouldObserveNetworkState() = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentPersonalizeWalletBinding = FragmentPersonalizeWalletBinding::inflate

    /**
     * NO_POSITION is -1, so the check drops only that value and passes any index of 0 or more on
     * to preview the chosen cover.
     */
    private val primaryAdapter = asAdapter(
        walletCoverAdapterDelegate(
            onClick = { index ->
                if(index>RecyclerView.NO_POSITION)
                    viewModel.previewWalletCover(index)
            }
        )
    )

    /**
     * Same guard as the cover list, but a valid tap previews a pattern colour instead.
     */
    private val secondaryAdapter = asAdapter(
        walletPatternAdapterDelegate(
            onClick = { index ->
                if(index>RecyclerView.NO_POSITION)
                    viewModel.previewWalletColor(index)
            }
        )
    )

    /**
     * Built on first access, which must happen while the fragment is attached because
     * requireContext throws otherwise; 200 ms replaces the platform fade length.
     */
    private val fadeInAnimation by lazyNone {
        AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in).apply {
            duration = 200
        }
    }

    private val fadeOutAnimation by lazyNone {
        AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out).apply {
            duration = 200
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            walletNameTextInput.run {
                // The listener receives the whole binding, not just the input field.
                onFocusChangeListener = PersonalizeFocusListener(this@with)
                addOnTextChangedListener {
                    val value = it.toString()
                    // A blank entry such as "" or "   " falls back to personalizedName, so
                    // typedName is not set to a blank value here.
                    val resolvedValue = if (value.isBlank()) {
                        viewModel.personalizedName
                    } else {
                        value
                    }
                    viewModel.typedName = resolvedValue
                }
            }
            doneButton.setOnClickListener {
                viewModel.saveWalletContent()
            }

            walletNameTextInput.setText(viewModel.walletName)
            // GONE removes the agreement text and its space from the layout when no agreement is
            // required.
            termsLinksText.visibility = if (viewModel.showAgreement) View.VISIBLE else View.GONE
        }

        with(binding.walletCoversRecycler) {
            adapter = primaryAdapter
            isNestedScrollingEnabled = false
            // Without an item animator, payload updates redraw rows at once instead of running the
            // default change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Fixed size tells the list that adapter changes never alter its own bounds, so it
            // skips re-measuring.
            setHasFixedSize(true)
        }

        with(binding.walletPatternsRecycler) {
            adapter = secondaryAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }

        // Both lists are filled once here, before the index observers start refilling them.
        primaryAdapter.items = viewModel.getCoverItems()
        secondaryAdapter.items = viewModel.getColorItems()
        val termsOfUse = getString(R.string.wallet_terms_of_use)
        val privacyPolicy = getString(R.string.wallet_privacy_policy)
        val resolvedString = getString(
            R.string.text_terms_user_agree,
            termsOfUse,
            privacyPolicy
        )
        val startTermsOfUse = resolvedString.indexOf(termsOfUse)
        val startPrivacyPolicy = resolvedString.indexOf(privacyPolicy)
        val spannableString = SpannableStringBuilder(resolvedString).apply {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a label outside its link.
            setSpan(
                ClickableLinkSpan(true, false) {
                    BrowserLauncher.openUrl(
                        requireContext(),
                        "https://wallet-provider.example/assets/wallet/wallet_terms_of_service.html"
                    )
                },
                startTermsOfUse,
                startTermsOfUse + termsOfUse.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ClickableLinkSpan(true, false) {
                    BrowserLauncher.openUrl(
                        requireContext(),
                        "https://wallet-provider.example/assets/wallet/wallet_privacy_policy.html")
                },
                startPrivacyPolicy,
                startPrivacyPolicy + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.termsLinksText.apply {
            text = spannableString
            // Clickable spans receive taps only with LinkMovementMethod set.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // walletNameState is shown on the address card line, while resolvedWalletNameState fills
        // the name line.
        viewModel.walletNameState.observe(viewLifecycleOwner, binding.walletAddressCardText::setText)
        viewModel.resolvedWalletNameState.observe(viewLifecycleOwner, binding.walletNameCardText::setText)
        viewModel.personalizedNameState.observe(viewLifecycleOwner, binding.walletNameTextInput::setText)
        viewModel.canContinueState.observe(viewLifecycleOwner, binding.doneButton::setEnabled)
        // When pos equals previousCoverIndex, the whole cover list is redrawn and scrolled to pos;
        // otherwise only two rows are rebound with PictureSwapPayload, e.g. previous 2 and new 5.
        viewModel.coverIndexState.observe(viewLifecycleOwner) { pos ->
            primaryAdapter.items = viewModel.getCoverItems()
            secondaryAdapter.items = viewModel.getColorItems()
            val previousCoverIndex = viewModel.previousCoverIndex
            when (pos) {
                previousCoverIndex -> {
                    primaryAdapter.notifyDataSetChanged()
                    pos?.run { binding.walletCoversRecycler.scrollToPosition(this) }
                }
                else -> {
                    primaryAdapter.notifyItemChanged(
                        pos!!,
                        PictureSwapPayload
                    )
                    primaryAdapter.notifyItemChanged(
                        previousCoverIndex,
                        PictureSwapPayload
                    )
                }
            }
            // After any cover change, every pattern row from 0 to size − 1 is rebound with
            // CoverChangedPayload.
            secondaryAdapter.notifyItemRangeChanged(0, viewModel.getColorItems().size, CoverChangedPayload)
        }
        // Mirrors the cover observer for the pattern list only; the cover list is left untouched
        // here.
        viewModel.colorIndexState.observe(viewLifecycleOwner) { pos ->
            secondaryAdapter.items = viewModel.getColorItems()
            val previousColorIndex = viewModel.previousColorIndex
            when (previousColorIndex) {
                pos -> {
                    secondaryAdapter.notifyDataSetChanged()
                    pos?.run { binding.walletPatternsRecycler.scrollToPosition(this) }
                }
                else -> {
                    secondaryAdapter.notifyItemChanged(
                        previousColorIndex,
                        PictureSwapPayload
                    )
                    secondaryAdapter.notifyItemChanged(
                        pos!!,
                        PictureSwapPayload
                    )
                }
            }
        }

        // These 200 ms alpha animations make showNext cross-fade the outgoing and incoming preview
        // images.
        with(binding.walletCoverImage) {
            inAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 200
            }
            outAnimation = AlphaAnimation(1f, 0f).apply {
                duration = 200
            }
        }
        viewModel.coverPreview.observe(viewLifecycleOwner) {
            // Resource id 0 means no resource on Android, so a preview missing either layer is
            // ignored.
            if (it.foregroundResId == 0 || it.backgroundResId == 0) return@observe
            // Nothing is drawn until both selection indices have emitted a value.
            val coverIndex = viewModel.coverIndexState.value ?: return@observe
            val colorIndex = viewModel.colorIndexState.value ?: return@observe
            // Unchanged selection redraws the shown image; a new one is loaded into the next view and faded in
            when {
                (coverIndex != viewModel.previousCoverIndex || colorIndex != viewModel.previousColorIndex) -> {
                    binding.walletCoverImage.run {
                        (nextView as ImageView).loadImageFromInfo(it)
                        showNext()
                    }
                }
                else -> {
                    (binding.walletCoverImage.currentView as ImageView).loadImageFromInfo(
                        it
                    )
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // super runs first so the base class handles the insets before the system bar values are
        // read.
        val systemBarsInsets = super.onApplyWindowInsets(v, insets)
        val systemBars = systemBarsInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The toolbar absorbs the status bar height as top padding.
        binding.toolbar.updatePadding(top = systemBars.top)
        // Returns the original insets with the system bar top set to zero, so views below do not
        // pad for the status bar again; left 0, top 24, right 0, bottom 48 becomes 0, 0, 0, 48.
        return WindowInsetsCompat.Builder(insets)
            .apply {
                setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(
                    systemBars.left,
                    0,
                    systemBars.right,
                    systemBars.bottom
                ))
            }.build()
    }
}

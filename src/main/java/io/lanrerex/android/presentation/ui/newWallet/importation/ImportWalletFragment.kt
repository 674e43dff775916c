/*
 * Drives the wallet import screen by wiring a text input, three buttons and a candidate list to
 * ImportWalletViewModel. Typed text flows into the view model's inputFlow, and the view model
 * answers through observed LiveData: mode changes reset hint, title and text; candidate lists fill
 * the recycler; word highlights recolor the text; status values set color and error; and screening
 * states gate the import button. The import click sends the current text and whether the candidate
 * list is visible. Fragment result listeners for the scanner and watch-only info requests are set
 * up in onCreate, which runs before any view exists.
 */
package io.lanrerex.android.presentation.ui.newWallet.importation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.animateVisibility
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import adapters.DelegationAdapter
import listdelegate.BindingAdapterDelegate as ViewBindingAdapterDelegate
import app.util4.CrashReporter
import app.wallet.importation.CandidateBindingInflater
import app.wallet.importation.CandidateItemBinder
import app.wallet.importation.CandidateItemMatcher
import app.common.ext.ViewGroupInflater as CandidateLayoutProvider
import app.wallet.importation.ImportWalletFragmentBase
import app.wallet.importation.ImportWalletViewModel
import app.wallet.importation.ImageBuilder as ScreeningState
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentImportWalletBinding
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode

class ImportWalletFragment :
    ImportWalletFragmentBase<FragmentImportWalletBinding, ImportWalletViewModel>() {

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentImportWalletBinding =
        FragmentImportWalletBinding::inflate
    override val viewModel by viewModels<ImportWalletViewModel>()
    val hasNetworkState = true


    fun getViewId() = binding.importButton.id

    /**
     * Held as a field, so it outlives a single view and is reattached to each new recycler in
     * onViewCreated. The binder's first callback opens an item's link and the second selects the
     * item as the candidate, both through the view model.
     */
    private val adapter = DelegationAdapter<List<Any>>(
        ViewBindingAdapterDelegate(
            CandidateBindingInflater,
            CandidateItemMatcher(3),
            CandidateItemBinder(
                { item -> viewModel.openLink(item.link) },
                { item -> viewModel.selectCandidate(item) }
            ),
            CandidateLayoutProvider,
        )
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val errorColor = context.resolveThemeColor(R.attr.text_icons_error)
        val viewBinding = binding

        viewBinding.ensInfoRecycler.apply {
            this.adapter = this@ImportWalletFragment.adapter
            // Without an animator, a notifyItemChanged for a selection rebinds the row in place
            // instead of running a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        viewBinding.importButton.setOnClickListener {
            // The visibility flag is true only while addressCandidatesView last emitted a non-null
            // list, so the view model learns whether candidate suggestions were on screen at the
            // moment of the click.
            viewModel.importWallet(
                binding.walletCredentialsTextInput.text.toString(),
                binding.ensInfoRecycler.visibility == View.VISIBLE
            )
        }
        viewBinding.pasteButton.setOnClickListener {
            viewModel.pasteFromClipboard(requireContext())
        }
        viewBinding.scanQrButton.setOnClickListener {
            viewModel.scanQR()
        }

        val onTextUpdate = { text: CharSequence? ->
            // Multi-line input has its line breaks turned into spaces, is trimmed and set back;
            // the listener fires again with the result
            if (!text.isNullOrEmpty() && text.contains("\n")) {
                viewBinding.walletCredentialsTextInput.setText(text.toString().replace("\n", " ").trim())
            } else {
                // Only text without line breaks reaches inputFlow, so the view model never
                // receives the raw multi-line value.
                viewModel.inputFlow.value = text.toString()
            }
            val onBeforeLayout = text.isNullOrEmpty()
            viewBinding.pasteButton.animateVisibility(onBeforeLayout)
            viewBinding.scanQrButton.animateVisibility(onBeforeLayout)
        }
        viewBinding.walletCredentialsTextInput.addOnTextChangedListener(onTextUpdate)
        // This listener also drives the scan button, so whichever of the two listeners fires last
        // decides its visibility.
        viewBinding.walletCredentialsTextInput.setOnFocusChangeListener { _, hasFocus ->
            binding.scanQrButton.animateVisibility(hasFocus)
        }

        viewBinding.blacklistErrorView.setBottomButtonClickListener {
            viewModel.openLink("https://help.wallet.example/en/articles/address-screening")
        }

        viewModel.walletModeState.observe(viewLifecycleOwner) { mode ->
            val hint = when (mode) {
                ImportWalletMode.WATCH_ONLY -> R.string.text_public_address_or_domain
                ImportWalletMode.PRIVATE_OR_SEED -> R.string.text_import_wallet_private_or_recovery
            }
            binding.walletCredentialsTextInput.setHint(hint)
            binding.walletCredentialsTextInput.setText("")
            binding.readonlyWarningView.visibility =
                if (mode == ImportWalletMode.WATCH_ONLY) View.VISIBLE else View.GONE
            binding.toolbar.setTitle(
                if (mode == ImportWalletMode.WATCH_ONLY) {
                    R.string.title_add_watch_only
                } else {
                    R.string.title_import_wallet
                }
            )
        }

        viewModel.addressCandidatesView.observe(viewLifecycleOwner) { items ->
            binding.ensInfoRecycler.visibility =
                if (items != null) View.VISIBLE else View.GONE
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        viewModel.selectedPositionView.observe(viewLifecycleOwner) { position ->
            adapter.notifyItemChanged(position!!)
        }

        viewModel.scanResult.observe(viewLifecycleOwner) { result ->
            binding.walletCredentialsTextInput.setTextWithSelection(result)
        }

        viewModel.wordListState.observe(viewLifecycleOwner) { wordHighlightList ->
            val spannableCreds =
                SpannableStringBuilder(binding.walletCredentialsTextInput.text)
            spannableCreds.clearSpans()
            wordHighlightList!!.forEach { highlight ->
                if (spannableCreds.length < highlight.end) {
                    CrashReporter.logError("Invalid highlight index ${highlight.end} for words $spannableCreds")
                } else {
                    spannableCreds.setSpan(
                        ForegroundColorSpan(errorColor),
                        highlight.start,
                        highlight.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.walletCredentialsTextInput.setTextWithSelection(spannableCreds)
        }

        viewModel.importStatus.observe(viewLifecycleOwner) { status ->
            val walletNameColor =
                requireContext().resolveThemeColor(
                    if (status.isRecognized()) R.attr.static_brand else R.attr.text_icons_main
                )
            binding.walletCredentialsTextInput.setTextColor(walletNameColor)
            // Error states are matched by their position in the status enum
            val errorRes = when (status.ordinal) {
                2 -> R.string.error_import_wallet_wrong_symbols
                3 -> R.string.error_import_wallet_no_private_or_seed
                4 -> R.string.error_import_wallet_no_public
                5 -> R.string.error_import_wallet_already_imported
                else -> null
            }
            if (errorRes != null) {
                binding.walletCredentialsTextInput.setError(getString(errorRes))
            } else {
                binding.walletCredentialsTextInput.setError("")
            }
        }

        viewModel.restrictionEvents.observe(viewLifecycleOwner) { state ->
            val isAllowed = when (state) {
                ScreeningState.NO_INFO -> false
                ScreeningState.WHITE -> true
                else -> {
                    viewModel.preferencesReader.onAddressRestricted()
                    false
                }
            }
            binding.importButton.isEnabled = isAllowed
            binding.blacklistErrorView.visibility = when (state) {
                ScreeningState.NO_INFO,
                ScreeningState.WHITE -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both request keys deliver to the same view model, and registering them here ties the
        // listeners to the fragment instead of to each recreated view.
        listenForFragmentResult("import_scanner_request", viewModel)
        listenForFragmentResult("watch_only_info_request", viewModel)
    }

}

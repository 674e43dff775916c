/*
 * Shows a dialog with a toolbar, a message whose embedded phrase is a tappable link, and a
 * vertical list of verified providers. All wiring happens in onViewCreated. The message is
 * formatted and a link span is placed over the phrase. The scroll helper ties the toolbar to the
 * list, and the list is bound to a delegation adapter. The adapter's rows are set only from the
 * view model's providers stream, and each emission replaces the whole list.
 */
package io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.lanrerex.android.R
import io.lanrerex.android.databinding.DialogPelvaVioBinding
import app.pelvavio.BaseDialogFragment
import app.pelvavio.ItemVerifiedProviderBindingInflater
import app.pelvavio.LayoutInflaterProvider
import app.pelvavio.TokenListsLinkClickListener
import app.pelvavio.VerifiedProviderAdapterDelegate
import app.pelvavio.VerifiedProviderItemPredicate
import app.pelvavio.PelvaVioViewModel
import app.util4.ScrollAttachment
import app.ui.span.ClickableLinkSpan
import adapters.DelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.pelvavio.VerifiedProviderItem
import io.lanrerex.android.databinding.ItemVerifiedProviderBinding

@AndroidEntryPoint
class PelvaVioDialog : BaseDialogFragment<DialogPelvaVioBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPelvaVioBinding =
        DialogPelvaVioBinding::inflate

    override val viewModel by viewModels<PelvaVioViewModel>()
    override val hasToolbar: Boolean = true

    private val toolbarHelper = ScrollAttachment(this, 2)

    /**
     * Holds untyped rows. Each row that VerifiedProviderItemPredicate accepts is inflated and
     * bound as an ItemVerifiedProviderBinding by the single delegate.
     */
    private val adapter =
        DelegationAdapter<List<Any>>(
            adapterDelegateViewBinding<VerifiedProviderItem, Any, ItemVerifiedProviderBinding>(
                viewBinding = ItemVerifiedProviderBindingInflater,
                on = VerifiedProviderItemPredicate(),
                block = VerifiedProviderAdapterDelegate,
                layoutInflater = LayoutInflaterProvider
            )
        )

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clickableText = getString(R.string.msg_token_lists_clickable)
        val msgTokenLists = getString(R.string.msg_token_lists, clickableText)
        val spanned = SpannableString(msgTokenLists)
        val tokenListsCellLinkClickHandler =
            ClickableLinkSpan(true, false, TokenListsLinkClickListener(this))
        // Only the clickable part of the message acts as a link
        val spanStart = spanned.indexOf(clickableText)
        // indexOf returns the first match, so the span covers the first occurrence of the phrase
        // in the formatted message.
        spanned.setSpan(
            tokenListsCellLinkClickHandler,
            spanStart,
            spanStart + clickableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the span are not dispatched to its click handler.
        binding.tokenListsText.movementMethod = LinkMovementMethod.getInstance()
        binding.tokenListsText.setText(spanned, TextView.BufferType.SPANNABLE)

        val toolbar = binding.toolbar
        val recyclerView = binding.recyclerView

        toolbarHelper.attach(recyclerView, listOf(toolbar))
        binding.recyclerView.apply {
            adapter = this@PelvaVioDialog.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Declares that the list's own bounds do not change when its items change.
            setHasFixedSize(true)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission replaces every row and redraws all of them, which the lint suppression on
        // onViewCreated allows.
        viewModel.providers.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Drives a seed-phrase confirmation screen where the user taps shuffled word chips in order, and
 * each tap is checked against the next expected word. Taps reach the MnemonicCheckDelegate
 * callback in selectedPhraseAdapter. That callback rewrites the view model's currentOptions,
 * shuffledOptions and currentIndex, then posts a WordSearchState to stateLiveData. The observer
 * set up in onViewCreated pushes that state into both lists and the status view, tinting it by
 * highlight and shaking it on error. Both adapters are created with the fragment, while the
 * observer is tied to each view's lifecycle.
 */
package io.lanrerex.android.presentation.ui.newWallet.generate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.adapters.SeedPhraseCheckItem
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.databinding.ItemMnemonicCheckBinding
import io.lanrerex.android.databinding.ItemMnemonicConfirmedBinding
import app.adapters.ColorsDelegateSetup
import app.adapters.MnemonicCheckBindingInflater
import app.adapters.MnemonicCheckDelegate
import app.adapters.MnemonicCheckPredicate
import app.adapters.MnemonicCheckViewCreator
import app.adapters.MnemonicConfirmedBindingInflater
import app.adapters.MnemonicConfirmedPredicate
import app.adapters.MnemonicConfirmedViewCreator
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.wallet.backup.ConfirmBackupPhraseBase
import app.wallet.backup.ConfirmBackupPhraseViewModel
import app.wallet.backup.ArrowRotateRunnable
import com.google.android.flexbox.FlexboxLayoutManager
import derivation.WordHighlight
import derivation.WordSearchState
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.FragmentConfirmBackupPharseBinding

class ConfirmBackupPhraseFragment() : ConfirmBackupPhraseBase<FragmentConfirmBackupPharseBinding, ConfirmBackupPhraseViewModel>() {

    /**
     * Passed to the base class as the inflate function; the Boolean is the attach-to-parent flag
     * of the generated binding's inflate.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConfirmBackupPharseBinding =
        FragmentConfirmBackupPharseBinding::inflate

    /**
     * Scoped to this fragment through viewModels(), so currentIndex and both option lists live in
     * the fragment's ViewModelStore rather than in the view.
     */
    override val viewModel: ConfirmBackupPhraseViewModel by viewModels()

    val shouldShowBackButton: Boolean = true

    fun shouldObserveNetworkState(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both tints are resolved once per view, so the observer reuses them for every state
        // instead of resolving them on each emission.
        val errorColor = requireContext().resolveThemeColor(R.attr.bg_error_2ry)
        val infoColor = requireContext().resolveThemeColor(R.attr.bg_info_2ry)
        binding.wordsInputList.apply {
            // A two-column grid holds the phrase slots; item animations are switched off so the
            // whole-list updates sent on each state do not animate cells.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = phraseGridAdapter
            itemAnimator = null
        }
        binding.wordsSuggestionsList.apply {
            // Flexbox wraps the word chips, whose widths vary, across as many lines as needed.
            layoutManager = FlexboxLayoutManager(requireContext())
            adapter = selectedPhraseAdapter
        }
        // Bound to viewLifecycleOwner so updates stop with the view; every state replaces the
        // status text and both lists before the highlight picks the colours.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.statusView.setText(state.query)
            selectedPhraseAdapter.setItemsAndNotify(state.suggestions)
            phraseGridAdapter.setItemsAndNotify(state.inputWords)
            when (state.highlight) {
                WordHighlight.ERROR -> {
                    binding.statusView.backgroundTintList = ColorStateList.valueOf(errorColor)
                    binding.statusView.setColorFilter(
                        requireContext().resolveThemeColor(R.attr.text_icons_error
                        )
                    )
                    // Shake effect: rotate to 5 degrees over 100 ms, then to -5 degrees over 100
                    // ms, then hand off to ArrowRotateRunnable, which receives the fragment.
                    binding.statusView.animate()
                        .rotation(5f)
                        .setDuration(100)
                        .withEndAction {
                            binding.statusView.animate().rotation(-5f).setDuration(100)
                                .withEndAction(ArrowRotateRunnable(this)).start()
                        }
                        .start()
                }

                // NEXT and SUCCESS share the info tint and brand icon colour; only ERROR looks
                // different.
                WordHighlight.NEXT -> {
                    binding.statusView.backgroundTintList = ColorStateList.valueOf(infoColor)
                    binding.statusView.setColorFilter(
                        requireContext().resolveThemeColor(R.attr.static_brand
                        )
                    )
                }

                WordHighlight.SUCCESS -> {
                    binding.statusView.backgroundTintList = ColorStateList.valueOf(infoColor)
                    binding.statusView.setColorFilter(
                        requireContext().resolveThemeColor(R.attr.static_brand
                        )
                    )
                }
            }
        }
    }

    /**
     * Fed from state.inputWords; it is created with the fragment, so it outlives any single view
     * and is reattached in onViewCreated.
     */
    private val phraseGridAdapter = ListDelegationAdapter<List<SeedPhraseCheckItem>>(
        adapterDelegateViewBinding<SeedPhraseCheckItem, SeedPhraseCheckItem, ItemMnemonicConfirmedBinding>(
            MnemonicConfirmedBindingInflater,
            MnemonicConfirmedPredicate(),
            MnemonicConfirmedViewCreator,
            ColorsDelegateSetup,
        )
    )
    /**
     * Fed from state.suggestions; the callback below holds all the checking logic for the screen.
     */
    private val selectedPhraseAdapter = ListDelegationAdapter<List<SeedPhraseCheckItem>>(
        adapterDelegateViewBinding<SeedPhraseCheckItem, SeedPhraseCheckItem, ItemMnemonicCheckBinding>(
            MnemonicCheckBindingInflater,
            MnemonicCheckPredicate(),
            MnemonicCheckViewCreator,
            // Compares the tapped word with the next expected one and publishes the resulting state.
            MnemonicCheckDelegate { item ->
                if (viewModel.currentIndex < viewModel.currentOptions.size) {
                    // The guard above turns taps into no-ops once currentIndex reaches the list
                    // size, which happens both after success and after the error branch.
                    val correct = viewModel.currentOptions[viewModel.currentIndex]
                    // Matching is by word text only, so any chip carrying the same word counts as
                    // correct.
                    val selected = item.word == correct.word
                    // Example with options a, b, c and currentIndex 0: tapping a sets slot 0 to
                    // selected and hidden, slot 1 isError true and slot 2 isError false, then the
                    // index becomes 1 and the state is NEXT. Tapping c next leaves slot 1 visible
                    // and unselected, the index stays 1, and the state is ERROR.
                    val updated = viewModel.currentOptions
                        .mapIndexed { index, entry ->
                            if (index == viewModel.currentIndex) {
                                entry.copy(
                                    isVisible = !selected,
                                    isSelected = selected,
                                    isError = false
                                )
                            } else {
                                // Every other slot's isError is recomputed here: it is true only
                                // for the slot right after the expected one, and only when the tap
                                // matched.
                                entry.copy(
                                    isError = selected && index == viewModel.currentIndex + 1
                                )
                            }
                        }
                    viewModel.currentOptions = updated
                    // The tapped chip is found by equality of the whole item; if nothing matches,
                    // index is -1 and no chip changes.
                    val index = viewModel.shuffledOptions.indexOf(item)
                    val optionsUpdated = viewModel.shuffledOptions
                        .mapIndexed { i, phrase ->
                            if (i == index) {
                                // A matched chip is hidden and unselected, while a wrong chip
                                // stays visible and is marked selected.
                                phrase.copy(
                                    isVisible = !selected,
                                    isSelected = !selected
                                )
                            } else {
                                phrase
                            }
                        }
                    viewModel.shuffledOptions = optionsUpdated.toList()
                    // The index advances only on a match, and before newState is chosen, so the
                    // final correct tap brings currentIndex up to the list size.
                    if (selected) {
                        viewModel.currentIndex++
                    }
                    // Branch order matters: completion is tested first, so the last correct tap
                    // gives SUCCESS rather than NEXT. A miss never advances the index, so it falls
                    // through to else.
                    val newState = when {
                        viewModel.currentIndex >= viewModel.currentOptions.size -> {
                            viewModel.analytics.track(AnalyticsEvent.BackupPhraseSuccess)

                            // Completion is persisted through launchJob, and the success state is
                            // built in the same tap.
                            viewModel.launchJob { viewModel.markBackupComplete() }

                            WordSearchState(
                                inputWords =
                                viewModel.interleaveOptions(
                                        viewModel.currentOptions
                                ),
                                suggestions = viewModel.shuffledOptions,
                                query = viewModel.application.getString(R.string.seed_phrase_success_word),
                                highlight = WordHighlight.SUCCESS
                            )
                        }

                        selected -> {
                            val placeholder = viewModel.buildPlaceholderText()
                            val text = viewModel.application.getString(R.string.seed_phrase_check_next, placeholder)
                            val boldSpan = SpannableStringBuilder(text)
                            // The placeholder is located inside the formatted string so only that
                            // part is bold; SPAN_EXCLUSIVE_INCLUSIVE also extends the span over
                            // text inserted at its end.
                            val start = boldSpan.indexOf(placeholder)
                            val end = start + placeholder.length
                            boldSpan.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            viewModel.resetSelection()
                            WordSearchState(
                                inputWords =
                                viewModel.interleaveOptions(
                                        viewModel.currentOptions
                                ),
                                suggestions = viewModel.shuffledOptions,
                                query = boldSpan,
                                highlight = WordHighlight.NEXT
                            )
                        }

                        else -> {
                            viewModel.analytics.track(
                                AnalyticsEvent.BackupPhraseError
                            )
                            viewModel.launchJob {
                                viewModel.markBackupError()
                            }
                            val placeholder = viewModel.buildPlaceholderText()
                            val text = viewModel.application.getString(R.string.seed_phrase_check_error, placeholder)
                            val boldSpan = SpannableStringBuilder(text)
                            val start = boldSpan.indexOf(placeholder)
                            val end = start + placeholder.length
                            boldSpan.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // Setting the index to the list size ends the check: later taps fail
                            // the guard, so one wrong word keeps the screen in the ERROR state.
                            viewModel.currentIndex = viewModel.currentOptions.size
                            WordSearchState(
                                inputWords =
                                viewModel.interleaveOptions(
                                        viewModel.currentOptions
                                ),
                                suggestions = viewModel.shuffledOptions,
                                query = boldSpan,
                                highlight = WordHighlight.ERROR
                            )
                        }
                    }
                    // Publishing the state triggers the observer from onViewCreated, which redraws
                    // both lists and the status view from this state.
                    viewModel.stateLiveData.value = newState
                }
            }
        )
    )
}

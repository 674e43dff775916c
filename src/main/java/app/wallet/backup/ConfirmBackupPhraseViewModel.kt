/*
 * Quizzes the user on their wallet's recovery phrase. After the phrase loads, four distinct random
 * positions are chosen, and for each one the user picks the right word from three shuffled
 * options. prepareQuestion fills correctIndexes and currentOptions, which buildShuffledOptions and
 * buildPlaceholderText then index by currentIndex, so it has to run first. Each question posts one
 * WordSearchState carrying the four asked items in two-column order, the options and a prompt with
 * the word number in bold.
 */
package app.wallet.backup

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.adapters.SeedPhraseCheckItem
import app.base.BaseViewModel
import derivation.WordHighlight
import derivation.WordSearchState
import app.drive.DriveBackupRestoreUseCase
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import java.util.Random
import mnemonic.GenerateNewMnemonicUseCase
import wallets.WalletsRepository

class ConfirmBackupPhraseViewModel(
    val walletsRepository: WalletsRepository,
    val application: Application,
    val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    private val generateNewMnemonicUseCase: GenerateNewMnemonicUseCase,
    val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
) : BaseViewModel() {

    val stateLiveData = MutableLiveData<WordSearchState>()

    /**
     * Construction fails when the address key is missing or null.
     */
    val address: String = if (savedStateHandle.contains("address")) {
        savedStateHandle.get<String>("address")
            ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
    } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
    }

    /**
     * Filled once in init. Because availableWords is lazy, its first read inside
     * buildShuffledOptions comes after this list is filled, so it excludes the phrase's own words.
     */
    private val mnemonicWords = mutableListOf<String>()

    // Wrong answer candidates: words of two generated phrases that are not in the wallet's phrase
    private val availableWords by lazy {
        (generateNewMnemonicUseCase() + generateNewMnemonicUseCase())
            .filterNot { it in mnemonicWords }
    }

    /**
     * Which of the four asked words is current; prepareQuestion resets it to 0.
     */
    var currentIndex = 0
    private var correctIndexes: List<Int> = mutableListOf()
    var currentOptions: List<SeedPhraseCheckItem> = emptyList()
    var shuffledOptions: List<SeedPhraseCheckItem> = emptyList()
    private val random = Random()

    init {
        launchJob {
            walletsRepository.getMnemonic(address)?.let {
                mnemonicWords.addAll(it.split(" "))
                prepareQuestion()
            }
        }
    }

    fun prepareQuestion() {
        currentIndex = 0

        val indexes = mutableListOf<Int>()
        // Repeats are rejected, so four distinct positions come out; sorting then asks them in
        // phrase order.
        while (indexes.size < 4 && mnemonicWords.isNotEmpty()) {
            val next = random.nextInt(mnemonicWords.size)
            if (next !in indexes) indexes.add(next)
        }
        correctIndexes = indexes.sorted()

        val correctWords: List<Pair<Int, String>> = correctIndexes.map { index ->
            index to mnemonicWords[index]
        }

        // Only the item at the first asked position gets isError: for indexes [2, 5, 8, 10] that
        // is the word at 2.
        currentOptions = correctWords.map { (index, word) ->
            SeedPhraseCheckItem(word, index, isError = correctWords[0].first == index)
        }

        buildShuffledOptions()

        val placeholderText = buildPlaceholderText()
        val nextText = application.getString(R.string.seed_phrase_check_next, placeholderText)
        val spannableString = SpannableStringBuilder(nextText)
        // Bolds just the inserted number text. SPAN_EXCLUSIVE_INCLUSIVE extends the bold to text
        // inserted at its end.
        val startOffset = spannableString.indexOf(placeholderText)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startOffset,
            startOffset + placeholderText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        stateLiveData.postValue(WordSearchState(
            inputWords = interleaveOptions(currentOptions),
            suggestions = shuffledOptions,
            query = spannableString,
            highlight = WordHighlight.NEXT,
        ))
    }

    /**
     * Reorders for a two-column layout: even items fill the first half, odd ones move past the first
     * half. For four items the keys are 0, 2, 1, 3, giving A, C, B, D.
     */
    fun interleaveOptions(list: List<SeedPhraseCheckItem>): List<SeedPhraseCheckItem> {
        val sortedList = list.mapIndexed { index, item ->
            if (index % 2 == 0) {
                (index / 2) to item
            } else {
                (index / 2 + list.size / 2) to item
            }
        }.sortedBy { it.first }

        return sortedList.map {
            it.second
        }
    }

    /**
     * Shows the stored position plus one, so phrase index 4 is asked as word 5.
     */
    fun buildPlaceholderText(): String =
        application.getString(R.string.seed_phrase_check_placeholder, currentOptions[currentIndex].position + 1)

    fun buildShuffledOptions() {
        val correctIndex = correctIndexes[currentIndex]
        val correctWord = mnemonicWords[correctIndex]

        val options = mutableListOf<SeedPhraseCheckItem>()
        // The right word carries currentIndex, while each distractor carries its index in
        // availableWords.
        options.add(SeedPhraseCheckItem(correctWord, currentIndex))

        while (options.size < 3 && mnemonicWords.isNotEmpty()) {
            val next = random.nextInt(availableWords.size)
            // A draw is skipped when its availableWords index equals an asked phrase position. The
            // drawn word itself is never a phrase word.
            if (next !in correctIndexes) {
                val word = availableWords[next]
                options.add(SeedPhraseCheckItem(word, next))
            }
        }

        // Shuffles a copy so the right word is not always first.
        shuffledOptions = options.toMutableList().apply {
            shuffle()
        }
    }

    /** All words picked right: the phrase counts as backed up. */
    suspend fun markBackupComplete() = finishPhraseBackup(this)

    /** A wrong word: after a short buzz and a pause, a new question. */
    suspend fun markBackupError() = retryAfterWrongWord(this)

    /** After a right word, new choices for the next one. */
    fun resetSelection() = buildShuffledOptions()
}

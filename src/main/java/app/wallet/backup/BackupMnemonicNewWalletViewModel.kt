/*
 * Loads the phrase of the wallet whose address comes from saved state, turns it into numbered word
 * items and posts them to words in grid order. The work runs in a launched job, so words stays
 * unset until it finishes. A null phrase leaves it unset.
 */
package app.wallet.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.adapters.SeedPhraseWordItem
import app.base.BaseViewModel
import io.lanrerex.android.analytics.AnalyticsTracker
import wallets.WalletsRepository

class BackupMnemonicNewWalletViewModel(
    walletsRepository: WalletsRepository,
    val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * loadingLiveData and wordsLiveData are the same mutable objects, not read-only views.
     */
    val loading = MutableLiveData(false)
    val loadingLiveData = loading
    val words  = MutableLiveData<List<SeedPhraseWordItem>>()
    val wordsLiveData = words

    /**
     * Construction fails with IllegalArgumentException when the key is missing or holds null.
     */
    val address: String = if (savedStateHandle.contains("address")) {
        savedStateHandle.get<String>("address")
            ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
    } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
    }

    init {
        launchJob {
            walletsRepository.getMnemonic(address)?.let {
                val wordsList = it.split(" ").mapIndexed { index, word ->
                    SeedPhraseWordItem(
                        index = 1 + index,
                        word = word,
                    )
                }
                // Orders words so that a two-column grid lists them in sequence down each column
                words.postValue(wordsList.sortedWith(
                    compareBy({
                        (it.index - 1) % (wordsList.size / 2)
                    }, {
                        // Ties are broken by number. With 12 words the keys are (index-1)%6,
                        // giving 1,7,2,8,…,6,12, so rows of two read 1–6 down the left column.
                        it.index
                    })
                ))
            }
        }
    }
}

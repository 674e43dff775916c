/*
 * Loads the token provider portfolios in a background job and publishes them as list items for the
 * dialog. An item is checked when its name appears in the checked_providers argument. That
 * argument is read from saved state with the same missing and null checks as
 * PelvaVioDialogArgs.fromBundle. Checked providers come first, then providers are ordered by name.
 */
package app.pelvavio

import android.app.Application
import app.base.BaseViewModel
import data.tokenproviders.TokenProvidersRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class PelvaVioViewModel(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    private val tokenProvidersRepository: TokenProvidersRepository
) : BaseViewModel() {
    private val args: PelvaVioDialogArgs = run {
        if (!savedStateHandle.contains("checked_providers")) {
            throw IllegalArgumentException("Required argument \"checked_providers\" is missing and does not have an android:defaultValue")
        }
        val checkedProviders = savedStateHandle.get<Array<String>>("checked_providers")
            ?: throw IllegalArgumentException("Argument \"checked_providers\" is marked as non-null but was passed a null value")
        PelvaVioDialogArgs(checkedProviders)
    }
    private val mutableProviders = MutableLiveData<List<VerifiedProviderItem>>()
    val providers: MutableLiveData<List<VerifiedProviderItem>> = mutableProviders

    init {
        launchJob {
            val selectedIds = args.checkedProviders
            val list: List<VerifiedProviderItem> =
                tokenProvidersRepository.getPortfolios().map { provider ->
                    val name = provider.name
                    // Names must match exactly, so an entry that matches no provider checks
                    // nothing.
                    VerifiedProviderItem(name, provider.logoUrl, selectedIds.contains(name))
                }
            // For example, with B checked and A and C unchecked, the order is B, A, C. postValue
            // delivers the list to observers on the main thread.
            mutableProviders.postValue(
                list.sortedWith(
                    compareBy(
                        UncheckedProviderFilter,
                        ProviderNameSelector,
                    )
                )
            )
        }
    }
}

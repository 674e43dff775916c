/*
 * A view model for a transaction dialog that reads a required DalraNoInfo argument from saved
 * state and exposes display data as a DalraNoItem through LiveData. During construction it
 * publishes the domains passed in the argument. If both addresses are present and either domain is
 * missing, it looks the missing ones up concurrently and publishes again. The click handlers
 * share, copy or open the transaction using the full hash and the chain id.
 */
package app.dalraNo

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.asyncSafe
import app.common.ext.copyToClipboard
import app.common.ext.shortenAddress
import app.diff.FetchMode
import service.LookupService
import app.drawable.HexagonPlaceholderDrawable
import app.network.NetworkConfig
import app.util4.BrowserLauncher
import app.util4.IntentUtils
import wallets.WalletsRepository
import io.lanrerex.android.data.entities.tx.DalraNoInfo
import io.lanrerex.android.data.wallets.api.model.WalletData
import java.io.Serializable
import kotlinx.coroutines.awaitAll

class DalraNoDialogViewModel(
    val application: Application,
    private val domainsRepository: LookupService,
    private val walletsRepository: WalletsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    // Read the required "info" navigation argument
    private val info: DalraNoInfo = run {
        // require throws IllegalArgumentException when the key is absent, so a missing argument
        // fails construction immediately.
        require(savedStateHandle.contains("info")) {
            "Required argument \"info\" is missing and does not have an android:defaultValue"
        }
        // This is a reflective type check: if DalraNoInfo implemented neither interface, every
        // construction would throw here.
        if (!Parcelable::class.java.isAssignableFrom(DalraNoInfo::class.java) &&
            !Serializable::class.java.isAssignableFrom(DalraNoInfo::class.java)
        ) {
            throw UnsupportedOperationException(
                DalraNoInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<DalraNoInfo>("info")
            ?: throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value")
    }

    private val senderAddress: String? = info.senderAddress
    private val receiverAddress: String? = info.receiverAddress
    /**
     * Only the shortened hash is exposed for display; the click handlers read the full
     * info.trxHash.
     */
    val trxHash = info.trxHash.shortenAddress()
    /**
     * The avatar is seeded by the full receiver address, and it is null when there is no receiver.
     */
    val receiverAddressModel = receiverAddress?.let { HexagonPlaceholderDrawable(seed = it) }
    /**
     * The placeholder shows shortened addresses with no secondary lines, cover or receiver model;
     * updateDomains in init replaces it right away.
     */
    private val mutableState = MutableLiveData(
        DalraNoItem(
            senderAddress?.shortenAddress(),
            null,
            receiverAddress?.shortenAddress(),
            null,
            null,
            null,
            info.isReceiverRestricted
        )
    )
    val state: LiveData<DalraNoItem> = mutableState
    val subtitle = info.subtitle

    /**
     * A known domain becomes the primary text and the shortened address moves to the secondary
     * line; with no domain, the shortened address is primary and the secondary line is "". For
     * example, senderDomain "a.eth" gives primary "a.eth" and the shortened sender address as
     * secondary.
     */
    fun updateDomains(senderDomain: String?, receiverDomain: String?) {
        val receiver = receiverAddress
        val from = senderAddress
        // With neither address present, the placeholder state is left unchanged.
        if (from.isNullOrEmpty() && receiver.isNullOrEmpty()) return

        // get wallet for avatar
        val wallet: WalletData? = from?.let { walletsRepository.getWallet(from) }

        val fromAddressFormatted = if (senderDomain == null) {
            from?.shortenAddress()
        } else {
            senderDomain
        }
        val secondaryFrom = when {
            senderDomain == null -> ""
            else -> from?.shortenAddress()
        }
        val toAddressFormatted = if (receiverDomain == null) {
            receiver?.shortenAddress()
        } else {
            receiverDomain
        }
        val secondaryTo = when {
            receiverDomain == null -> ""
            else -> receiver?.shortenAddress()
        }
        val cover = when {
            senderDomain == null -> null
            else -> wallet?.cover
        }

        val receiverModel = when {
            receiverDomain == null -> null
            else -> receiverAddressModel
        }
        mutableState.value = DalraNoItem(
            fromAddressFormatted,
            secondaryFrom,
            toAddressFormatted,
            secondaryTo,
            cover,
            receiverModel,
            info.isReceiverRestricted
        )
    }

    init {
        // This init block must stay below the property declarations, because updateDomains writes
        // to mutableState, which would not be initialized yet if the block ran earlier.
        updateDomains(info.senderDomain, info.receiverDomain)

        // Launch a new job to fetch ENSes if they are not passed in arguments
        if (!senderAddress.isNullOrEmpty() && !receiverAddress.isNullOrEmpty() &&
            (info.senderDomain == null || info.receiverDomain == null)) {
            // The lookups run only when both addresses are non-empty and at least one domain is
            // missing.
            launchJob {

                // Launch both jobs concurrently.
                val senderScope = asyncSafe {
                    // A domain passed in the argument is returned as is, with no lookup.
                    info.senderDomain?.let {
                        return@asyncSafe it
                    }
                    // Only the first lookup result's domain is used; an empty or null result
                    // yields null, so the address stays primary.
                    val domainLookup = domainsRepository.lookupEns(senderAddress, FetchMode.CACHE_OR_API)
                    domainLookup?.firstOrNull()?.domain
                }

                val receiverScope = asyncSafe {
                    info.receiverDomain?.let {
                        return@asyncSafe it
                    }

                    val domainLookup = domainsRepository.lookupEns(receiverAddress, FetchMode.CACHE_OR_API)
                    domainLookup?.firstOrNull()?.domain
                }

                // wait for both jobs to complete
                awaitAll(senderScope, receiverScope)

                // getCompleted is called only after awaitAll, so both results are already
                // available.
                updateDomains(senderScope.getCompleted(), receiverScope.getCompleted())
            }
        }
    }

    fun onShareClicked() {
        // The chain id selects the network used to build the explorer URL that is shared as text.
        val chain = NetworkConfig.ChainLookup.lookup(info.chainId)
        val url = BrowserLauncher.transactionUrl(
            network = chain,
            txHash = info.trxHash
        )
        IntentUtils.shareText(application, url)
    }

    /** Copies the full hash. */
    fun onHashClicked() = application.copyToClipboard(info.trxHash)

    /** Opens the transaction on its network's block explorer. */
    fun onOpenExplorerClicked() =
        BrowserLauncher.openTransactionUrl(application, NetworkConfig.ChainLookup.lookup(info.chainId), info.trxHash)
}

/*
 * Drives the screen where a wallet is named and given a cover and pattern before it is saved.
 * Construction reads requestKey and info from the SavedStateHandle and settles the wallet address,
 * either from info or derived from a fresh mnemonic. A job then loads the stored wallet's name and
 * cover, or picks a default name and cover. Cover and color choices are indexes held in LiveData,
 * updated only through selectCover and selectColor, which feed coverPreview and the picker item
 * lists. saveWalletContent turns the current choices into a WalletData and hands it to the
 * subclass through onPersonalized.
 */
package personalize

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.drive.DriveBackupRestoreUseCase
import app.base.BaseViewModel
import app.common.ext.addressFromMnemonic
import app.common.ext.shortenAddress
import app.address.SaveTempDataUseCase
import credentials.AddressType
import app.domain.addwallet.FinishPersonalizeUseCase
import mnemonic.GenerateNewMnemonicUseCase
import app.model2.WalletCover
import wallets.WalletCoversProvider
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

abstract class BasePersonalizeWalletViewModel(
    val application: Application,
    val walletsRepository: WalletsRepository,
    protected val finishPersonalizeUseCase: FinishPersonalizeUseCase,
    val analytics: AnalyticsTracker,
    val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    generateNewMnemonicUseCase: GenerateNewMnemonicUseCase,
    val saveTempDataUseCase: SaveTempDataUseCase,
    val walletCoversProvider: WalletCoversProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val covers = walletCoversProvider.getBigCovers()
    private val coverIds = covers.map { it.alternateDrawableRes }

    private val colors = walletCoversProvider.getSmallCovers()
    private val colorIds = colors.map { it.alternateDrawableRes }

    /**
     * Throws when requestKey or info is absent or null, so the view model cannot be built without
     * both; the Parcelable/Serializable test checks the class, not the stored value. It must stay
     * above the fields that read it, because Kotlin runs property initializers in declaration
     * order.
     */
    val personalizeArgs: PersonalizeArgs = run {
        if (!savedStateHandle.contains("requestKey")) {
            throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
        }
        val requestKey = savedStateHandle.get<String>("requestKey")
            ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("info")) {
            throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java) &&
            !Serializable::class.java.isAssignableFrom(PersonalizeWalletInfo::class.java)
        ) {
            throw UnsupportedOperationException(
                PersonalizeWalletInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        val info = savedStateHandle.get<PersonalizeWalletInfo>("info")
            ?: throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value")
        PersonalizeArgs(requestKey, info)
    }

    protected val walletInfo = personalizeArgs.info
    val walletName = walletInfo.walletName
    val showAgreement = walletInfo.showAgreement
    private val isImport = walletInfo.isImport

    /**
     * With no address in info, a new mnemonic is joined with single spaces and passed to
     * saveTempDataUseCase.resolveAddress inside launchJob. The address itself is derived here
     * through HDWallet for Ethereum with an empty passphrase, without waiting for that job.
     */
    val walletAddress: String = walletInfo.address ?: generateNewMnemonicUseCase().joinToString(" ").let { mnemonic ->
        launchJob { saveTempDataUseCase.resolveAddress(mnemonic, AddressType.MNEMONIC) }
        HDWallet(mnemonic, "").getAddressForCoin(CoinType.ETHEREUM)
    }

    val walletNameState = MutableLiveData("")

    /**
     * Holds the index that was current before the latest selection. On the first selection it
     * equals the new index: a first pick of 3 leaves both at 3, and a later pick of 5 makes
     * previous 3 and current 5.
     */
    var previousCoverIndex: Int = 0
        private set
    var previousColorIndex: Int = 0
        private set

    private val coverIndex = MutableLiveData<Int>()
    val coverIndexState: LiveData<Int> = coverIndex

    private val colorIndex = MutableLiveData<Int>()
    val colorIndexState: LiveData<Int> = colorIndex

    /**
     * Emits only once both indexes hold a value, since the inner map has nothing to map until
     * colorIndex is set. A new cover index resubscribes to colorIndex, and distinctUntilChanged
     * drops a WalletCover equal to the last one emitted.
     */
    val coverPreview = coverIndexState.switchMap { coverPos ->
        colorIndex.map { colorPos ->
            WalletCover(
                backgroundResId = covers[coverPos].drawableRes,
                foregroundResId = colors[colorPos].drawableRes,
                backgroundPlaceholderResId = walletCoversProvider.getAlternateDrawable(covers[coverPos].drawableRes),
            )
        }
    }.distinctUntilChanged()

    private val resolvedWalletName = MutableLiveData<String>()
    val resolvedWalletNameState: LiveData<String> = resolvedWalletName

    private val personalizedNameInput = MutableLiveData<String>()
    val personalizedNameState: LiveData<String> = personalizedNameInput

    protected val canContinue = MutableLiveData(true)
    val canContinueState: LiveData<Boolean> = canContinue

    var personalizedName = ""
        protected set

    init {
        // Shows the shortened address until a name is known.
        walletNameState.value = walletAddress.shortenAddress()

        // A wallet already stored at this address keeps its name and cover and returns early,
        // skipping the default name and cover. postValue may be called from any thread, but
        // selectCover and selectColor set LiveData values directly, which must happen on the main
        // thread, hence withContext(Dispatchers.Main).
        launchJob {
            walletsRepository.getWallet(walletAddress)?.let { walletData ->
                resolvedWalletName.postValue(walletData.name)

                withContext(Dispatchers.Main) {
                    selectCover(walletData.cover.backgroundResId)
                    selectColor(walletData.cover.foregroundResId)
                }

                return@launchJob
            }

            // The default name uses the next number, so with two stored wallets the resource gets
            // "3"; a name given in info takes precedence.
            val walletNumber = walletsRepository.getWalletsCount() + 1
            personalizedName = walletInfo.walletName ?: application.getString(
                R.string.personalize_wallet_card_name_default,
                walletNumber.toString(),
            )

            personalizedNameInput.postValue(personalizedName)

            loadDefaultCovers()
        }
    }

    // Without a preset cover, picks a random one not yet used by another wallet.
    private suspend fun loadDefaultCovers() {
        val usedCoverIds = walletsRepository.getWalletIndexes()

        // Choice order is the preset background in info, then a random cover whose drawableRes is
        // not among the stored wallets' indexes, then the first cover when all are taken. first()
        // throws if covers is empty. A preset id that matches no cover leaves the index unset, so
        // coverPreview does not emit.
        val coverResId: Int = walletInfo.cover?.backgroundResId
            ?: covers.filter { !usedCoverIds.contains(it.drawableRes) }.randomOrNull()?.drawableRes
            ?: covers.first().drawableRes

        // Color has no random step: it is the preset foreground or the first color.
        val colorResId: Int = walletInfo.cover?.foregroundResId ?: colors.first().drawableRes

        withContext(Dispatchers.Main) {
            selectCover(coverResId)
            selectColor(colorResId)
        }
    }

    /**
     * Items use each cover's alternate drawable as background and 0 as foreground. Before any
     * selection coverIndex is null, so no item is marked picked.
     */
    fun getCoverItems() = coverIds.mapIndexed { index, coverId ->
        WalletCoverItem(
            cover = WalletCover(
                backgroundResId = coverId,
                foregroundResId = 0,
                backgroundPlaceholderResId = walletCoversProvider.getAlternateDrawable(coverId),
            ),
            isPicked = coverIndex.value == index,
        )
    }

    /**
     * Every pattern item is drawn over the current cover's alternate drawable, falling back to the
     * first cover when none is selected.
     */
    fun getColorItems(): List<WalletPatternItem> {
        val coverId = coverIds[coverIndex.value ?: 0]
        return colorIds.mapIndexed { index, colorId ->
            WalletPatternItem(
                cover = WalletCover(
                    backgroundResId = coverId,
                    foregroundResId = colorId,
                    backgroundPlaceholderResId = walletCoversProvider.getAlternateDrawable(coverId),
                ),
                isPicked = colorIndex.value == index,
            )
        }
    }

    /**
     * Called from saveWalletContent's job with the finished WalletData and the screen taken from
     * info; subclasses decide what follows.
     */
    protected abstract fun onPersonalized(walletData: WalletData, screen: AnalyticsEvent.Screen)

    /** The name typed on the screen; blank keeps the default or stored name. */
    var typedName: String = ""

    /**
     * An index outside covers throws. Routing through selectCover keeps previousCoverIndex in
     * step.
     */
    fun previewWalletCover(index: Int) = selectCover(covers[index].drawableRes)

    fun previewWalletColor(index: Int) = selectColor(colors[index].drawableRes)

    /**
     * Done: the wallet with the typed name and the chosen cover and color. A wallet already stored
     * for the address keeps its record and only takes the new name and cover.
     */
    fun saveWalletContent() {
        // The cover is built from the indexes at call time, before the job starts, so a later
        // selection does not change this save. Unset indexes fall back to the first entry.
        val background = covers[coverIndex.value ?: 0].drawableRes
        val cover = WalletCover(
            backgroundResId = background,
            foregroundResId = colors[colorIndex.value ?: 0].drawableRes,
            backgroundPlaceholderResId = walletCoversProvider.getAlternateDrawable(background),
        )
        launchJob {
            // A blank typed name, such as only spaces, falls back to the stored wallet's name and
            // then to the default name set in init.
            val name = typedName.ifBlank { resolvedWalletName.value ?: personalizedName }
            val data = walletsRepository.getWallet(walletAddress)?.copy(name = name, cover = cover) ?: WalletData(
                id = WalletData.generateId(),
                base = when {
                    // The checks run in order, so info matching both isRalvaVik and isReadOnly
                    // gets 4.
                    walletInfo.isRalvaVik() -> 4
                    walletInfo.isReadOnly -> 2
                    else -> 0
                },
                name = name,
                walletAddress = walletAddress,
                // A seed wallet is its own root, as the start-up migration gives it (WalletRepositoryMigrations).
                rootAddress = walletsRepository.getMnemonic("temp_wallet")?.let(::addressFromMnemonic),
                shortenedAddress = walletAddress.shortenAddress(),
                cover = cover,
                isRestricted = walletInfo.isRestricted,
                // A new seed is not backed up yet; an imported one is already kept by its owner.
                isPhraseBackedUp = walletInfo.isImport,
                hwFingerprint = walletInfo.hwFingerprint,
            )
            onPersonalized(data, walletInfo.analyticsScreen)
        }
    }

    /**
     * Accepts either the main or the alternate drawable id, so ids from stored wallets and from
     * picker items both resolve. An id matching no cover gives -1 and leaves both indexes
     * untouched.
     */
    fun selectCover(coverResId: Int) = covers.indexOfFirst {
        coverResId == it.drawableRes || coverResId == it.alternateDrawableRes
    }.let {
        if (it != -1) {
            previousCoverIndex = coverIndex.value ?: it
            coverIndex.value = it
        }
    }

    /**
     * Uses the same matching and the same no-match rule as selectCover, applied to the colors
     * list.
     */
    fun selectColor(colorResId: Int) = colors.indexOfFirst {
        colorResId == it.drawableRes || colorResId == it.alternateDrawableRes
    }.let {
        if (it != -1) {
            previousColorIndex = colorIndex.value ?: it
            colorIndex.value = it
        }
    }
}

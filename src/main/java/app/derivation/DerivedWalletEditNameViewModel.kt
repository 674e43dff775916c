/*
 * Backs the screen where derived wallets are named before they are created. Construction reads the
 * navigation arguments from the SavedStateHandle into editState, then a job builds the starting
 * list, with names and covers taken from the root wallet, and publishes it through wallets. Edits
 * returned by a child fragment, swipe removals and the create click all read and replace that same
 * list. Creation itself is handed to DerivedWalletCreator together with this view model.
 */
package app.derivation

import android.os.Bundle
import android.os.Parcelable


import app.drive.DriveBackupRestoreUseCase
import app.base.BaseViewModel
import app.model2.WalletCover
import wallets.WalletCoversProvider
import wallets.WalletsRepository


import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.presentation.model.DerivedWalletModel

import java.io.Serializable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/** View model for editing derived wallet names screen */
public class DerivedWalletEditNameViewModel
constructor(
  internal val walletsRepository: WalletsRepository,
  internal val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
  private val walletCoversProvider: WalletCoversProvider,
  internal val analytics: AnalyticsTracker,
  savedState: SavedStateHandle
) : BaseViewModel() {
  // Navigation arguments read from the saved state
  internal val editState: EditNamesState = run {
    // Each argument is checked in turn: a missing key and a null value both throw
    // IllegalArgumentException, so the view model cannot be built without all three arguments.
    if (!savedState.contains("fromScreen")) {
      throw IllegalArgumentException(
        "Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
    }
    if (!Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) &&
      !Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
      throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name +
        " must implement Parcelable or Serializable or must be an Enum.")
    }
    val fromScreen = savedState.get<AnalyticsEvent.Screen>("fromScreen")
      ?: throw IllegalArgumentException(
        "Argument \"fromScreen\" is marked as non-null but was passed a null value")
    if (!savedState.contains("wallet")) {
      throw IllegalArgumentException(
        "Required argument \"wallet\" is missing and does not have an android:defaultValue")
    }
    if (!Parcelable::class.java.isAssignableFrom(WalletData::class.java) &&
      !Serializable::class.java.isAssignableFrom(WalletData::class.java)) {
      throw UnsupportedOperationException(WalletData::class.java.name +
        " must implement Parcelable or Serializable or must be an Enum.")
    }
    val wallet = savedState.get<WalletData>("wallet")
      ?: throw IllegalArgumentException(
        "Argument \"wallet\" is marked as non-null but was passed a null value")
    if (!savedState.contains("selectedWallets")) {
      throw IllegalArgumentException(
        "Required argument \"selectedWallets\" is missing and does not have an android:defaultValue")
    }
    // DerivationToEditNamesAction stores this array with putParcelableArray, so it comes back as
    // Array<Parcelable> and each element is cast back to DerivedWalletModel.
    val selectedWallets = savedState.get<Array<Parcelable>>("selectedWallets")
      ?.map { it as DerivedWalletModel }
      ?.toTypedArray()
      ?: throw IllegalArgumentException(
        "Argument \"selectedWallets\" is marked as non-null but was passed a null value")
    EditNamesState(fromScreen, wallet, selectedWallets)
  }

  // The list is backed by the saved state under "wallets", so it survives recreation; the init job
  // still overwrites it with a freshly built list.
  public val wallets: MutableLiveData<List<DerivedWalletModel>> =
    savedState.getLiveData("wallets")
  internal val walletsSource = wallets
  public val buttonState: MutableLiveData<LoadingPrimaryButton.State> =
    MutableLiveData<LoadingPrimaryButton.State>(LoadingPrimaryButton.State.DEFAULT)

  init {
    launchJob {
      val rootWallet = editState.wallet
      val covers = walletCoversProvider.getSmallCovers()
      // indexOfFirst gives -1 when no small cover matches the root wallet's foreground, and
      // coerceAtLeast turns that into 0.
      val startIndex = covers.indexOfFirst { it.drawableRes == rootWallet.cover.foregroundResId }.coerceAtLeast(0)

      // Sorting by derivation index before mapping fixes the cover and position each wallet gets.
      // The name uses the original index, while the stored index becomes the list position. For
      // example, selected indexes 4 and 1 give "Root #2" at position 0 and "Root #5" at position
      // 1.
      val wallets =
        editState.selectedWallets
          .sortedWith { wallet1, wallet2 -> compareValues(wallet1.index, wallet2.index) }
          .mapIndexed { itemIndex, wallet ->
            val coverIndex = startIndex + itemIndex
            // Each wallet takes the cover after the root's, wrapping around the list: with
            // startIndex 2 and 5 covers, items 0 to 3 get covers 3, 4, 0 and 1.
            val index = (coverIndex + 1) % covers.size
            wallet.copy(
              index = itemIndex,
              name = "${rootWallet.name} #${wallet.index + 1}",
              cover = WalletCover(backgroundResId = rootWallet.cover.backgroundResId, foregroundResId = covers[index].drawableRes)
            )
          }

      // postValue is used because this may run off the main thread.
      walletsSource.postValue(wallets)
    }
  }

  /** Update wallet name and cover after edit */
  public override fun onFragmentResult(requestKey: String, result: Bundle) {
    super.onFragmentResult(requestKey, result)
    // A result without "wallet_data" leaves the list unchanged.
    val wallet: WalletData? = result.getParcelable("wallet_data")
    wallet?.let {
      val currentWallets = mutableListOf<DerivedWalletModel>().apply {
        walletsSource.value?.let { addAll(it) }
      }
      // The entry to replace is matched by address rather than by position.
      val index = currentWallets.indexOfFirst { it.address == wallet.walletAddress }
      currentWallets[index] =
        currentWallets[index].copy(name = wallet.name, cover = wallet.cover)
      // A new list is assigned so that observers receive a changed instance; a direct assignment
      // like this needs the main thread.
      walletsSource.value = currentWallets
    }
  }

  /** A wallet swiped off the list is not created; a position no longer in the list is ignored. */
  public fun removeWallet(position: Int) {
    val currentWallets = walletsSource.value.orEmpty()
    if (position !in currentWallets.indices) return
    walletsSource.value = currentWallets.filterIndexed { index, _ -> index != position }
  }

  /** Stores the listed wallets, then the success screen; the button is reset on a failure. */
  public fun onCreateClicked() {
    val derivedWallets = walletsSource.value.orEmpty()
    if (derivedWallets.isEmpty()) return
    val onError = ButtonResetLambda(this)
    // Errors thrown by the creation job go to this handler, which passes them to onError.
    launchJob(context = Dispatchers.Main, handler = CoroutineExceptionHandler { _, error -> onError(error) }) {
      DerivedWalletCreator(this@DerivedWalletEditNameViewModel, derivedWallets).run()
    }
  }
}

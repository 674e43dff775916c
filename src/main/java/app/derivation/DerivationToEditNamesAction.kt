/*
 * Packs the wallet, the screen it came from and the chosen derived wallets into a Bundle for the
 * R.id.toEditNames navigation action. The keys "fromScreen", "wallet" and "selectedWallets" are
 * the ones DerivedWalletEditNameViewModel reads back from its SavedStateHandle, so renaming a key
 * on one side breaks the other. equals, hashCode and toString all treat the array by its contents.
 */
package app.derivation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.model.DerivedWalletModel

import java.io.Serializable

public class DerivationToEditNamesAction(
  public val fromScreen: AnalyticsEvent.Screen,
  public val wallet: WalletData,
  public val selectedWallets: Array<DerivedWalletModel>,
) : NavDirections {
  public override val actionId: Int = R.id.toEditNames

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is made on the declared class, not on the instance, so the same branch is taken
      // on every call; Parcelable is chosen when a type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
        result.putParcelable("fromScreen", this.fromScreen as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
        result.putSerializable("fromScreen", this.fromScreen as Serializable)
      } else {
        throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(WalletData::class.java)) {
        result.putParcelable("wallet", this.wallet as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WalletData::class.java)) {
        result.putSerializable("wallet", this.wallet as Serializable)
      } else {
        throw UnsupportedOperationException(WalletData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // The array is stored as a Parcelable array, which is why the view model reads it as
      // Array<Parcelable> and casts each element back.
      result.putParcelableArray("selectedWallets", this.selectedWallets)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DerivationToEditNamesAction) return false

    if (this.fromScreen != other.fromScreen) return false
    if (this.wallet != other.wallet) return false
    // Arrays compare by content here, so two actions holding equal contents in different arrays
    // are equal, matching hashCode.
    if (!this.selectedWallets.contentEquals(other.selectedWallets)) return false

    return true
  }

  public override fun hashCode(): Int {
    // The usual 31-multiplier combination runs over the same three fields that equals compares.
    var result = fromScreen.hashCode()
    result = 31 * result + wallet.hashCode()
    result = 31 * result + selectedWallets.contentHashCode()
    return result
  }

  /**
   * contentToString prints the elements instead of the array's identity.
   */
  public override fun toString(): String =
      "ToEditNames(fromScreen=${fromScreen}, wallet=${wallet}, selectedWallets=${selectedWallets.contentToString()})"
}

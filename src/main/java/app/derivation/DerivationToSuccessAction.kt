/*
 * Builds the R.id.toSuccess navigation action, which carries a wallet address and two boolean
 * flags in a Bundle.
 */
package app.derivation

import android.os.Bundle

import androidx.navigation.NavDirections

import io.lanrerex.android.R

public class DerivationToSuccessAction(
  public val address: String,
  public val ralvaVik: Boolean,
) : NavDirections {
  /**
   * This is not a constructor parameter, so every instance sends true; it still takes part in
   * equals and hashCode, where it can never differ between two instances.
   */
  public val seedBackedUp: Boolean = true

  public override val actionId: Int = R.id.toSuccess

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("address", this.address)
      // Bundle keys differ from property names; the destination reads "isSeedBackedUp" and
      // "isRalvaVik".
      result.putBoolean("isSeedBackedUp", this.seedBackedUp)
      result.putBoolean("isRalvaVik", this.ralvaVik)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DerivationToSuccessAction) return false

    if (this.address != other.address) return false
    if (this.seedBackedUp != other.seedBackedUp) return false
    if (this.ralvaVik != other.ralvaVik) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = address.hashCode()
    result = 31 * result + seedBackedUp.hashCode()
    result = 31 * result + ralvaVik.hashCode()
    return result
  }

  /**
   * The labels use the Bundle key names rather than the property names.
   */
  public override fun toString(): String =
      "ToSuccess(address=${address}, isSeedBackedUp=${seedBackedUp}, isRalvaVik=${ralvaVik})"
}

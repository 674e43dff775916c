/*
 * Navigation action to the scam filters screen. It carries the filters under the key "filters",
 * and equality and hashing are based on that one value.
 */
package history3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import java.io.Serializable

public class ToScamFiltersDirections(
  public val filters: LantaVanFilters,
) : NavDirections {
  override val actionId: Int
    get() = R.id.toScamFilters

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The storage method is chosen from the declared LantaVanFilters class, with Parcelable
      // checked first. A class implementing neither interface makes every read of arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(LantaVanFilters::class.java)) {
        result.putParcelable("filters", this.filters as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LantaVanFilters::class.java)) {
        result.putSerializable("filters", this.filters as Serializable)
      } else {
        throw UnsupportedOperationException(LantaVanFilters::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToScamFiltersDirections) return false
    if (filters != other.filters) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashing only the filters keeps this consistent with equals.
    return filters.hashCode()
  }

  override fun toString(): String = "ToScamFilters(filters=$filters)"
}

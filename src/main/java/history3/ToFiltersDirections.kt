/*
 * Navigation action to the filters screen. It packs the filter settings and the availability flag
 * into a Bundle under the keys "filters" and "isActiveAvailable". equals and hashCode cover both
 * fields, so two instances with the same arguments compare equal.
 */
package history3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import java.io.Serializable

public class ToFiltersDirections(
  public val filters: HistoryFiltersSettings,
  public val isActiveAvailable: Boolean,
) : NavDirections {
  override val actionId: Int
    get() = R.id.toFilters

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the declared class, not on the instance, and Parcelable wins when both
      // interfaces are implemented. If neither is implemented, reading arguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(HistoryFiltersSettings::class.java)) {
        result.putParcelable("filters", this.filters as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HistoryFiltersSettings::class.java)) {
        result.putSerializable("filters", this.filters as Serializable)
      } else {
        throw UnsupportedOperationException(HistoryFiltersSettings::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isActiveAvailable", this.isActiveAvailable)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToFiltersDirections) return false
    if (filters != other.filters) return false
    if (isActiveAvailable != other.isActiveAvailable) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the two field hashes with the usual multiplier of 31, matching the fields compared
    // in equals.
    var result = filters.hashCode()
    result = 31 * result + isActiveAvailable.hashCode()
    return result
  }

  override fun toString(): String =
      "ToFilters(filters=$filters, isActiveAvailable=$isActiveAvailable)"
}

/*
 * Navigation action to the period picker. It carries the analytics screen under the key "screen",
 * and equality and hashing are based on that single value.
 */
package history3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import java.io.Serializable

public class ToPeriodPickerDirections(
  public val screen: Screen,
) : NavDirections {
  override val actionId: Int
    get() = R.id.toPeriodPicker

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable takes priority over Serializable. This test checks the declared Screen class,
      // so if that class implements neither, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(Screen::class.java)) {
        result.putParcelable("screen", this.screen as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Screen::class.java)) {
        result.putSerializable("screen", this.screen as Serializable)
      } else {
        throw UnsupportedOperationException(Screen::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToPeriodPickerDirections) return false
    if (screen != other.screen) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashing only the screen keeps this consistent with equals, which compares nothing else.
    return screen.hashCode()
  }

  override fun toString(): String = "ToPeriodPicker(screen=$screen)"
}

package app.backup2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToPopupMenuAction(
    val items: Array<String>
) : NavDirections {
    /**
     * Always false and not a constructor parameter, so every popup opened through this action
     * passes false for the flag.
     */
    val isCloseOnSelect: Boolean = false

    override val actionId: Int
        get() = R.id.toPopupMenuDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Item order is the position later reported back on selection, so the receiver maps
            // clicks by index.
            result.putStringArray("items", items)
            result.putBoolean("isCloseOnSelect", isCloseOnSelect)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPopupMenuAction) {
            return false
        }
        // Arrays are compared by reference here, not by content
        if (items != other.items) {
            return false
        }
        if (isCloseOnSelect != other.isCloseOnSelect) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes by content while equals compares the array by reference, so equal objects still
        // share a hash code, but two actions with equal item lists are not equal.
        var result = items.contentHashCode()
        result = 31 * result + isCloseOnSelect.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToPopupMenuDialog(" +
            "items=${items.contentToString()}, " +
            "isCloseOnSelect=$isCloseOnSelect)"
    }
}

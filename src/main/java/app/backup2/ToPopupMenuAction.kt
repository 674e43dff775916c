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
        // Arrays are compared by content here, not by reference
        if (!items.contentEquals(other.items)) {
            return false
        }
        if (isCloseOnSelect != other.isCloseOnSelect) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes by content, as equals compares the array by content, so equal objects
        // share a hash code.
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

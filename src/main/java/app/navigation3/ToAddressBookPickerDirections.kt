/*
 * Builds navigation to the address-book picker and always passes the fixed request id "receiver"
 * under the key "requestId".
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToAddressBookPickerDirections : NavDirections {

    /**
     * Fixed and not a constructor argument, so every instance carries the same value. Every
     * instance therefore equals every other and hashes to "receiver".hashCode().
     */
    val requestId: String = "receiver"

    override val actionId: Int
        get() = R.id.toAddressBookPicker

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("requestId", this.requestId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToAddressBookPickerDirections) return false
        if (requestId != other.requestId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + requestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToAddressBookPicker(requestId=$requestId)"
    }
}

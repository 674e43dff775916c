/*
 * Parcelable sealed state that is either connected with a number string or disconnected.
 */
package app.wallet.connection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConnectionState : Parcelable {

    @Parcelize data class Connected(val number: String) : ConnectionState()

    @Parcelize object Disconnected : ConnectionState()
}

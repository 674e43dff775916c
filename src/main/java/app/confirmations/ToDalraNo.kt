/*
 * Navigation action to the toDalraNo destination carrying the hash; arguments builds a fresh
 * Bundle on each access.
 */
package app.confirmations

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToDalraNo(
    val hash: String
) : NavDirections {

    override val actionId = R.id.toDalraNo

    override val arguments get() = Bundle().apply {
        putString("hash", hash)
    }
}

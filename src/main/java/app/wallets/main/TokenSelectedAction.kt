package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * Navigation action to an NFT's details (written from its caller, the assets' NFT tap), carrying
 * the arguments NftDetailsViewModel reads: the stored NFT's "id", its content "color" and
 * "contentRatio".
 */
data class TokenSelectedAction(val id: Long, val color: Int, val contentRatio: Float) : NavDirections {
    override val actionId: Int
        get() = R.id.toNftDetails

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("id", id)
            putInt("color", color)
            putFloat("contentRatio", contentRatio)
        }
}

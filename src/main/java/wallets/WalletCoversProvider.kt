package wallets

import app.model2.CoverOption

/**
 * Wallet covers: maps the cover ids stored for a wallet to their drawables and back, and lists
 * the covers a user can pick.
 */
interface WalletCoversProvider {
    fun getCoverDrawableRes(coverDrawableIndex: Int): Int

    fun findBigCoverId(coverDrawableRes: Int): Int

    fun findSmallCoverId(smallCoverDrawableRes: Int): Int

    fun getCoverColors(coverDrawableRes: Int): IntArray?

    fun getSmallCoverDrawable(smallCoverDrawableIndex: Int): Int

    fun getAlternateDrawable(smallCoverDrawableRes: Int): Int

    fun getBigCovers(): Array<CoverOption>

    fun getSmallCovers(): Array<CoverOption>
}

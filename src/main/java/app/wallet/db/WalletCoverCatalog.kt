/*
 * Maps integer cover ids, as stored with cached wallets, to drawable resources and colors, and
 * maps resources back to ids. Two ordered tables in the companion object hold the big covers (with
 * colors) and the small patterns, and every lookup reads them. The pickable lists are copied from
 * those tables once per instance, with entry 888 dropped. Id-to-resource lookups log an error and
 * substitute entry 0's drawable when the id is unknown, and resource-to-id lookups log and
 * substitute id 0, so bad input never throws here.
 */
package app.wallet.db

import app.model2.CoverOption
import wallets.WalletCoversProvider
import io.lanrerex.android.R
import app.log2.AppLogger

/**
 * Implements WalletCoversProvider without constructor state; every instance shares the companion
 * tables and holds only its own copies of the listed arrays.
 */
class WalletCoverCatalog : WalletCoversProvider {

    /**
     * Looks the id up in bigCoverMap; for example 4 gives wallet_cover_04_big, while an absent id
     * such as 21 or -1 logs an error and yields wallet_cover_00_big, the drawable of id 0.
     */
    override fun getCoverDrawableRes(coverDrawableIndex: Int): Int {
        return bigCoverMap[coverDrawableIndex]?.drawableRes ?: run {
            AppLogger.e("Illegal cover drawable index returned from the cached wallets database.")
            R.drawable.wallet_cover_00_big
        }
    }

    /**
     * Scans entries in insertion order and takes the first whose drawable matches, so a resource
     * listed twice resolves to the earlier key: wallet_cover_10_big is held by both 10 and 888,
     * and 10 wins. No match gives -1, which is logged and replaced by 0.
     */
    override fun findBigCoverId(coverDrawableRes: Int): Int {
        var coverId = bigCoverMap.entries.firstOrNull { it.value.drawableRes == coverDrawableRes }?.key ?: -1
        if (coverId < 0) {
            AppLogger.e("Unknown cover drawable res id provided")
            coverId = 0
        }
        return coverId
    }

    /**
     * Same linear scan as findBigCoverId, but over smallCoverMap; wallet_pattern_888 appears only
     * under 888, so that id can be returned here, and an unknown resource logs and yields 0.
     */
    override fun findSmallCoverId(smallCoverDrawableRes: Int): Int {
        var coverId = smallCoverMap.entries.firstOrNull { it.value.drawableRes == smallCoverDrawableRes }?.key ?: -1
        if (coverId < 0) {
            AppLogger.e("Unknown cover drawable res id provided")
            coverId = 0
        }
        return coverId
    }

    /**
     * Goes from resource to id to entry, so an unknown resource resolves to id 0 and returns entry
     * 0's colors instead of null. Because the 888 resource matches id 10 first, the colorless 888
     * entry is not reached through this path.
     */
    override fun getCoverColors(coverDrawableRes: Int): IntArray? {
        return bigCoverMap[findBigCoverId(coverDrawableRes)]?.colors
    }

    /**
     * Mirrors getCoverDrawableRes for patterns: ids 0 to 13 and 888 resolve, and any other id logs
     * and returns wallet_pattern_00.
     */
    override fun getSmallCoverDrawable(smallCoverDrawableIndex: Int): Int {
        return smallCoverMap[smallCoverDrawableIndex]?.drawableRes ?: run {
            AppLogger.e("Illegal cover drawable index returned from the cached wallets database.")
            R.drawable.wallet_pattern_00
        }
    }

    /**
     * The cases match big cover resources, whatever the parameter name says: covers 00 to 07, 09
     * and 10 map to themselves, and 08 and 11 to 20 map to their resource without the _big suffix.
     * Any other value, including every pattern resource, falls to wallet_cover_00_big.
     */
    override fun getAlternateDrawable(smallCoverDrawableRes: Int): Int {
        return when (smallCoverDrawableRes) {
            R.drawable.wallet_cover_00_big,
            R.drawable.wallet_cover_01_big,
            R.drawable.wallet_cover_02_big,
            R.drawable.wallet_cover_03_big,
            R.drawable.wallet_cover_04_big,
            R.drawable.wallet_cover_05_big,
            R.drawable.wallet_cover_06_big,
            R.drawable.wallet_cover_07_big,
            R.drawable.wallet_cover_09_big,
            R.drawable.wallet_cover_10_big -> smallCoverDrawableRes

            R.drawable.wallet_cover_08_big -> R.drawable.wallet_cover_08
            R.drawable.wallet_cover_11_big -> R.drawable.wallet_cover_11
            R.drawable.wallet_cover_12_big -> R.drawable.wallet_cover_12
            R.drawable.wallet_cover_13_big -> R.drawable.wallet_cover_13
            R.drawable.wallet_cover_14_big -> R.drawable.wallet_cover_14
            R.drawable.wallet_cover_15_big -> R.drawable.wallet_cover_15
            R.drawable.wallet_cover_16_big -> R.drawable.wallet_cover_16
            R.drawable.wallet_cover_17_big -> R.drawable.wallet_cover_17
            R.drawable.wallet_cover_18_big -> R.drawable.wallet_cover_18
            R.drawable.wallet_cover_19_big -> R.drawable.wallet_cover_19
            R.drawable.wallet_cover_20_big -> R.drawable.wallet_cover_20
            else -> {
                R.drawable.wallet_cover_00_big // default
            }
        }
    }

    /**
     * Built once per instance from the companion map; mutableMapOf keeps insertion order, so the
     * 21 covers follow the literal order 6, 4, 5, 3, 2, 7, 1, 0, 10, 9, 11, 16 and so on, not
     * numeric order.
     */
    private val bigCovers: Array<CoverOption> = run {
        val listedCovers = mutableMapOf<Int, CoverOption>()
        for ((key, value) in bigCoverMap) {
            // Entry 888 is left out of the listed covers.
            if (key != 888) {
                listedCovers[key] = value
            }
        }
        // The keys serve only for filtering; just the CoverOption values go into the array, in
        // insertion order.
        listedCovers.values.toTypedArray()
    }

    /**
     * Returns the same array instance on every call, so a change one caller makes to it is seen by
     * later callers of this instance.
     */
    override fun getBigCovers() = bigCovers

    /**
     * Same filtering as bigCovers; smallCoverMap lists keys 0 to 13 in numeric order, so this
     * yields 14 patterns in id order.
     */
    private val smallCovers: Array<CoverOption> = run {
        val listedCovers = mutableMapOf<Int, CoverOption>()
        for ((key, value) in smallCoverMap) {
            // Entry 888 is left out of the listed covers.
            if (key != 888) {
                listedCovers[key] = value
            }
        }
        listedCovers.values.toTypedArray()
    }

    /**
     * Shares one array across calls, just as getBigCovers does.
     */
    override fun getSmallCovers() = smallCovers

    companion object {
        /**
         * Keys are the stored cover ids and do not follow declaration order. Entries 8 and 11 to
         * 20 pass a second drawable, the same one getAlternateDrawable returns for them, while 0
         * to 7, 9 and 10 pass only the big drawable and colors. Every color array holds four ARGB
         * values, and entry 18 repeats entry 10's colors.
         */
        private val bigCoverMap = linkedMapOf(
            6 to CoverOption(
                R.drawable.wallet_cover_06_big,
                colors = intArrayOf(0xFF661ADE.toInt(), 0xFFDF72FE.toInt(), 0xFF510DAB.toInt(), 0xFF4005CA.toInt())
            ),
            4 to CoverOption(
                R.drawable.wallet_cover_04_big,
                colors = intArrayOf(0xFF006BE2.toInt(), 0xFF00ABE8.toInt(), 0xFF004E97.toInt(), 0xFF001392.toInt())
            ),
            5 to CoverOption(
                R.drawable.wallet_cover_05_big,
                colors = intArrayOf(0xFF11326E.toInt(), 0xFF38A0DB.toInt(), 0xFF092854.toInt(), 0xFF070F4B.toInt())
            ),
            3 to CoverOption(
                R.drawable.wallet_cover_03_big,
                colors = intArrayOf(0xFF00577E.toInt(), 0xFF00CFDE.toInt(), 0xFF00435B.toInt(), 0xFF002558.toInt())
            ),
            2 to CoverOption(
                R.drawable.wallet_cover_02_big,
                colors = intArrayOf(0xFF1E6C15.toInt(), 0xFF079200.toInt(), 0xFF15570A.toInt(), 0xFF071205.toInt())
            ),
            7 to CoverOption(
                R.drawable.wallet_cover_07_big,
                colors = intArrayOf(0xFFFB70BB.toInt(), 0xFFFA8ED1.toInt(), 0xFFDB1B7E.toInt(), 0xFFC90048.toInt())
            ),
            1 to CoverOption(
                R.drawable.wallet_cover_01_big,
                colors = intArrayOf(0xFFFF3B00.toInt(), 0xFFFF4B00.toInt(), 0xFFC00000.toInt(), 0xFF5A0000.toInt())
            ),
            0 to CoverOption(
                R.drawable.wallet_cover_00_big,
                colors = intArrayOf(0xFF680004.toInt(), 0xFF640004.toInt(), 0xFF740004.toInt(), 0xFF130002.toInt())
            ),
            10 to CoverOption(
                R.drawable.wallet_cover_10_big,
                colors = intArrayOf(0xFF586B7F.toInt(), 0xFF92B0C1.toInt(), 0xFF313F4D.toInt(), 0xFF0E1315.toInt())
            ),
            9 to CoverOption(
                R.drawable.wallet_cover_09_big,
                colors = intArrayOf(0xFF2D2D30.toInt(), 0xFFAEADB5.toInt(), 0xFF2D2C30.toInt(), 0xFF111112.toInt())
            ),

            11 to CoverOption(
                R.drawable.wallet_cover_11_big,
                R.drawable.wallet_cover_11,
                colors = intArrayOf(0xFF002451.toInt(), 0xFF1D79D2.toInt(), 0xFFB41FD6.toInt(), 0xFF0D0C64.toInt())
            ),
            16 to CoverOption(
                R.drawable.wallet_cover_16_big,
                R.drawable.wallet_cover_16,
                colors = intArrayOf(0xFFB25FD3.toInt(), 0xFFBD7BED.toInt(), 0xFF482380.toInt(), 0xFF120B80.toInt())
            ),
            13 to CoverOption(
                R.drawable.wallet_cover_13_big,
                R.drawable.wallet_cover_13,
                colors = intArrayOf(0xFF431B55.toInt(), 0xFFD569DD.toInt(), 0xFF4C1A69.toInt(), 0xFF3F0577.toInt())
            ),
            12 to CoverOption(
                R.drawable.wallet_cover_12_big,
                R.drawable.wallet_cover_12,
                colors = intArrayOf(0xFF008518.toInt(), 0xFF008549.toInt(), 0xFF008C0C.toInt(), 0xFF031408.toInt())
            ),
            17 to CoverOption(
                R.drawable.wallet_cover_17_big,
                R.drawable.wallet_cover_17,
                colors = intArrayOf(0xFF9E9828.toInt(), 0xFF98CC59.toInt(), 0xFF00813D.toInt(), 0xFF005100.toInt())
            ),
            8 to CoverOption(
                R.drawable.wallet_cover_08_big,
                R.drawable.wallet_cover_08,
                colors = intArrayOf(0xFF92601C.toInt(), 0xFFE5D582.toInt(), 0xFF95651E.toInt(), 0xFF915400.toInt())
            ),
            14 to CoverOption(
                R.drawable.wallet_cover_14_big,
                R.drawable.wallet_cover_14,
                colors = intArrayOf(0xFF691231.toInt(), 0xFFE5385B.toInt(), 0xFF580825.toInt(), 0xFF4B0009.toInt())
            ),
            18 to CoverOption(
                R.drawable.wallet_cover_18_big,
                R.drawable.wallet_cover_18,
                colors = intArrayOf(0xFF586B7F.toInt(), 0xFF92B0C1.toInt(), 0xFF313F4D.toInt(), 0xFF0E1315.toInt())
            ),
            15 to CoverOption(
                R.drawable.wallet_cover_15_big,
                R.drawable.wallet_cover_15,
                colors = intArrayOf(0xFFCD064F.toInt(), 0xFFBD42C9.toInt(), 0xFF2E154A.toInt(), 0xFF110834.toInt())
            ),
            19 to CoverOption(
                R.drawable.wallet_cover_19_big,
                R.drawable.wallet_cover_19,
                colors = intArrayOf(0xFFDD506E.toInt(), 0xFFF4BBD7.toInt(), 0xFF2539BA.toInt(), 0xFF060C8E.toInt())
            ),
            20 to CoverOption(
                R.drawable.wallet_cover_20_big,
                R.drawable.wallet_cover_20,
                colors = intArrayOf(0xFFAA441E.toInt(), 0xFFC9703E.toInt(), 0xFF3C3028.toInt(), 0xFF0C0A08.toInt()),
            ),

            // Entry 888 is kept for lookups only and has no colors.
            888 to CoverOption(
                R.drawable.wallet_cover_10_big
            )
        )

        /**
         * Each pattern passes its own _alt resource as the second argument, except 888, which
         * passes the same resource twice.
         */
        private val smallCoverMap = linkedMapOf(
            0 to CoverOption(R.drawable.wallet_pattern_00, R.drawable.wallet_pattern_00_alt),
            1 to CoverOption(R.drawable.wallet_pattern_01, R.drawable.wallet_pattern_01_alt),
            2 to CoverOption(R.drawable.wallet_pattern_02, R.drawable.wallet_pattern_02_alt),
            3 to CoverOption(R.drawable.wallet_pattern_03, R.drawable.wallet_pattern_03_alt),
            4 to CoverOption(R.drawable.wallet_pattern_04, R.drawable.wallet_pattern_04_alt),
            5 to CoverOption(R.drawable.wallet_pattern_05, R.drawable.wallet_pattern_05_alt),
            6 to CoverOption(R.drawable.wallet_pattern_06, R.drawable.wallet_pattern_06_alt),
            7 to CoverOption(R.drawable.wallet_pattern_07, R.drawable.wallet_pattern_07_alt),
            8 to CoverOption(R.drawable.wallet_pattern_08, R.drawable.wallet_pattern_08_alt),
            9 to CoverOption(R.drawable.wallet_pattern_09, R.drawable.wallet_pattern_09_alt),
            10 to CoverOption(R.drawable.wallet_pattern_10, R.drawable.wallet_pattern_10_alt),
            11 to CoverOption(R.drawable.wallet_pattern_11, R.drawable.wallet_pattern_11_alt),
            12 to CoverOption(R.drawable.wallet_pattern_12, R.drawable.wallet_pattern_12_alt),
            13 to CoverOption(R.drawable.wallet_pattern_13, R.drawable.wallet_pattern_13_alt),

            888 to CoverOption(R.drawable.wallet_pattern_888, R.drawable.wallet_pattern_888)
        )
    }
}

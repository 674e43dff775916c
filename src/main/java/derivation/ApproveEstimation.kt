package derivation

import java.math.BigInteger

/**
 * Pairs an estimated amount with the approve type it applies to.
 */
data class ApproveEstimation(val value: BigInteger, val type: ApproveType)

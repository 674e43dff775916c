package derivation

import java.math.BigInteger

/**
 * Pairs an estimated amount with the approve type it applies to.
 */
data class ApproveEstimation(val value: BigInteger, val type: ApproveType)

/** SIMPLE: one approve for the maximum; RESET: the allowance is set to zero first. */
enum class ApproveType { SIMPLE, RESET }

package io.lanrerex.android.data.blockchain.gas

import java.math.BigDecimal

/**
 * A network fee: a legacy gas price at a speed, or EIP-1559 amounts at a priority (wei).
 */
sealed class GasFee {

    data class Legacy(
        val value: BigDecimal,
        val speed: GasFeeSpeed,
    ) : GasFee()

    data class Eip1559(
        val baseFee: BigDecimal,
        val maxPriorityFee: BigDecimal,
        val maxFee: BigDecimal,
        val priority: GasFeePriority,
    ) : GasFee()

    /**
     * Ordinals are stored in preferences; keep the order.
     */
    enum class GasFeeSpeed { STANDARD, FAST, INSTANT, CUSTOM }

    enum class GasFeePriority { LOW, MEDIUM, HIGH, CUSTOM, INSTANT }

    /**
     * The same preset: a legacy fee of the same speed, or an EIP-1559 fee of the same priority,
     * whatever the amounts.
     */
    fun isSame(other: GasFee): Boolean = when (this) {
        is Legacy -> other is Legacy && other.speed == speed
        is Eip1559 -> other is Eip1559 && other.priority == priority
    }

    companion object {
        /**
         * A preset without amounts; they are taken from the fetched fees of its speed.
         */
        fun fromSpeed(speed: GasFeeSpeed): GasFee = Legacy(BigDecimal.ZERO, speed)

        fun fromPriority(priority: GasFeePriority): GasFee =
            Eip1559(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, priority)
    }
}

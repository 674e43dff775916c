package io.lanrerex.android.data.blockchain.gas

import android.content.Context
import android.os.Parcelable
import io.lanrerex.android.R
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * A network fee: a legacy gas price at a speed, or EIP-1559 amounts at a priority (wei).
 */
sealed class GasFee : Parcelable {

    @Parcelize
    data class Legacy(
        val value: BigDecimal,
        val speed: GasFeeSpeed,
    ) : GasFee()

    @Parcelize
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

    val isSupportEIP1559: Boolean get() = this is Eip1559

    /** The fee's row icon in the fee list: a clock for a preset, the gas pump for a custom fee. */
    val iconRes: Int
        get() = if (this is Legacy && speed == GasFeeSpeed.CUSTOM || this is Eip1559 && priority == GasFeePriority.CUSTOM) {
            R.drawable.ic_gas_16
        } else {
            R.drawable.ic_clock_24
        }

    /** The preset's name, lower case ("instant"). */
    fun getStringValue(context: Context): String = context.getString(
        when (this) {
            is Legacy -> when (speed) {
                GasFeeSpeed.STANDARD -> R.string.gas_fee_standard
                GasFeeSpeed.FAST -> R.string.gas_fee_fast
                GasFeeSpeed.INSTANT -> R.string.gas_fee_instant
                GasFeeSpeed.CUSTOM -> R.string.gas_fee_custom
            }
            is Eip1559 -> when (priority) {
                GasFeePriority.LOW -> R.string.gas_fee_low
                GasFeePriority.MEDIUM -> R.string.gas_fee_medium
                GasFeePriority.HIGH -> R.string.gas_fee_high
                GasFeePriority.CUSTOM -> R.string.gas_fee_custom
                GasFeePriority.INSTANT -> R.string.gas_fee_instant
            }
        }
    )

    companion object {
        /**
         * A preset without amounts; they are taken from the fetched fees of its speed.
         */
        fun fromSpeed(speed: GasFeeSpeed): GasFee = Legacy(BigDecimal.ZERO, speed)

        fun fromPriority(priority: GasFeePriority): GasFee =
            Eip1559(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, priority)
    }
}

/*
 * Shows EIP-1559 gas fee choices: low, medium, high and instant presets, plus a custom max fee and
 * tip. It reports the user's pick through the onItemClick callback. showGasFees fills the preset
 * labels, syncs the checked preset or the custom inputs to the given fee, and wires the click and
 * text listeners on the first call that stores fees. Custom input goes through validateCustomFee,
 * which scales the typed gwei values to wei, checks them against the stored fees and, if they are
 * valid, emits a CUSTOM fee. setAdvanced switches between the basic and advanced panels, and that
 * flag survives instance-state save and restore.
 */
package app.ui.gas

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.common.ext.formatInBillions
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.databinding.GasEip1559ViewBinding
import java.math.BigDecimal

class Eip1559GasView(context: Context) : FrameLayout(context, null), GasFeeSelector {

    private val binding = GasEip1559ViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds only the Eip1559 entries of the latest list given to showGasFees. It stays empty until
     * the first such list, and showGasFees uses that emptiness to detect its first run.
     */
    private var fees: ArrayList<GasFee.Eip1559> = arrayListOf()
    private var onItemClick: ((GasFee) -> Unit)? = null
    /**
     * Records whether the advanced panel is showing. onSaveInstanceState saves it under
     * isAdvanced.
     */
    private var advanced = false
    /**
     * The last fee applied by showGasFees. Later updates with the same priority are skipped
     * because of it.
     */
    private var selectedFee: GasFee.Eip1559? = null
    /**
     * When true, validateCustomFee drops the minimum-tip check and derives the base fee from the
     * typed values instead of the stored fees.
     */
    private var lowGasActive = false

    init {
        // Tapping the fee range text opens a dialog that explains the max fee.
        binding.feeRange.setOnClickListener { AlertDialog.Builder(context).setMessage(R.string.max_fee_explain).show() }
        binding.basicSettings.clipToOutline = true
    }

    override fun showGasFees(fee: GasFee?, gasFee: List<GasFee>) {
        // This is computed before fees is replaced, so it is true only while no Eip1559 fees have
        // been stored yet.
        val shouldSetupListener = fees.isEmpty()
        fees = ArrayList(gasFee.filterIsInstance<GasFee.Eip1559>())
        fees.forEach {
            when (it.priority) {
                GasFee.GasFeePriority.LOW -> {
                    // Only the LOW entry fills the estimated tip label and the base fee label.
                    binding.lowValue.text = it.maxFee.formatInBillions(2)
                    binding.baseFeePriority.text = context.getString(
                        R.string.gas_fee_estimated,
                        it.maxPriorityFee.formatInBillions(2)
                    )
                    binding.baseFee.text = context.getString(
                        R.string.gas_fee_estimated,
                        it.baseFee.formatInBillions(2)
                    )
                }
                GasFee.GasFeePriority.MEDIUM -> binding.mediumValue.text =
                    it.maxFee.formatInBillions(2)
                GasFee.GasFeePriority.HIGH -> binding.highValue.text =
                    it.maxFee.formatInBillions(2)
                GasFee.GasFeePriority.INSTANT -> binding.instantValue.text =
                    it.maxFee.formatInBillions(2)
                else -> {
                    // Ignore
                }
            }
        }

        // The selection is re-applied only when the priority changes, so repeated updates with the
        // same priority leave the checkboxes and inputs untouched. A null or legacy fee changes
        // nothing.
        if (fee is GasFee.Eip1559 && (selectedFee == null || selectedFee?.priority != fee.priority)) {
            selectedFee = fee
            // All checkboxes are cleared first, so at most one preset ends up checked.
            binding.mediumCheckbox.isChecked = false
            binding.lowCheckbox.isChecked = false
            binding.highCheckbox.isChecked = false
            binding.instantCheckbox.isChecked = false

            when (fee.priority) {
                GasFee.GasFeePriority.LOW -> {
                    setAdvanced(false)
                    binding.lowCheckbox.isChecked = true
                }
                GasFee.GasFeePriority.MEDIUM -> {
                    setAdvanced(false)
                    binding.mediumCheckbox.isChecked = true
                }
                GasFee.GasFeePriority.HIGH -> {
                    setAdvanced(false)
                    binding.highCheckbox.isChecked = true
                }
                GasFee.GasFeePriority.INSTANT -> {
                    setAdvanced(false)
                    binding.instantCheckbox.isChecked = true
                }
                GasFee.GasFeePriority.CUSTOM -> {
                    // Ignore if user is doing manual input
                    if (!binding.maxFeeInput.hasFocus() && !binding.maxPriorityFeeInput.hasFocus()) {
                        setAdvanced(true)
                        binding.maxFeeInput.setText(fee.maxFee.formatInBillions(2))
                        binding.maxPriorityFeeInput.setText(fee.maxPriorityFee.formatInBillions(2))
                    }
                }
            }
        }

        // Listeners are attached only once. The preset lambdas read fees when they are tapped, so
        // they use the newest list.
        if (shouldSetupListener && fees.isNotEmpty()) {
            binding.base.setOnClickListener { setAdvanced(false) }
            binding.advanced.setOnClickListener { setAdvanced(true) }

            binding.instant.setOnClickListener {
                setAdvanced(false)
                onItemClick?.invoke(fees.first { item -> item.priority == GasFee.GasFeePriority.INSTANT })
            }

            binding.high.setOnClickListener {
                setAdvanced(false)
                onItemClick?.invoke(fees.first { item -> item.priority == GasFee.GasFeePriority.HIGH })
            }

            binding.low.setOnClickListener {
                setAdvanced(false)
                onItemClick?.invoke(fees.first { item -> item.priority == GasFee.GasFeePriority.LOW })
            }

            binding.medium.setOnClickListener {
                setAdvanced(false)
                onItemClick?.invoke(fees.first { item -> item.priority == GasFee.GasFeePriority.MEDIUM })
            }

            // A change in either field revalidates both values together.
            binding.maxFeeInput.setOnTextChangedListener { validateCustomFee() }
            binding.maxPriorityFeeInput.setOnTextChangedListener { validateCustomFee() }
        }
    }

    fun getOnItemClick(): ((GasFee) -> Unit)? = onItemClick

    override fun setOnItemClick(listener: ((GasFee) -> Unit)?) {
        onItemClick = listener
    }

    fun setLowGasActive(lowGasActive: Boolean) {
        this.lowGasActive = lowGasActive
    }

    private fun validateCustomFee() {
        // The reference fee is the LOW entry, or else the last entry. With no fees, nothing is
        // validated.
        val baseFee =
            fees.firstOrNull {
                it.priority == GasFee.GasFeePriority.LOW
            } ?: fees.lastOrNull() ?: return // at worst, base fee at least is required

        val minPriorityValue = baseFee.maxPriorityFee // wei
        var baseFeeValue = baseFee.baseFee // wei
        // An empty or non-numeric tip stops validation and leaves any earlier errors in place. For
        // example, a typed 1.5 becomes 1500000000 wei.
        val maxPriorityFee = binding.maxPriorityFeeInput.text.toString().toBigDecimalOrNull()
            ?.movePointRight(9) // to wei
            ?: return // tip

        // Outside low-gas mode, the tip must be at least the reference tip. A lower tip shows only
        // the tip error, and the max fee is not checked at all.
        if (!lowGasActive && maxPriorityFee < minPriorityValue) {
            binding.maxPriorityFeeInput.error = context.getString(
                R.string.max_fee_priority_to_low,
                minPriorityValue.formatInBillions(2)
            )
        } else {
            binding.maxPriorityFeeInput.error = null

            val enteredMaxFee = binding.maxFeeInput.text.toString().toBigDecimalOrNull()
                ?.movePointRight(9) // to wei
                ?: return
            var maxFee: BigDecimal? = enteredMaxFee

            // For example, a max fee of 30 gwei with a tip of 2 gwei gives a derived base fee of
            // 28 gwei. The base-plus-tip check below then compares 30 with 30 and passes.
            if (lowGasActive) {
                // Adjust based on custom data
                baseFeeValue = (enteredMaxFee - maxPriorityFee).coerceAtLeast(BigDecimal.ZERO)
            }

            when {
                // The checks run in order, and only the first failure sets its error. For example,
                // with base 20 gwei, tip 2 gwei and max 21 gwei, the first two checks pass and the
                // last fails, because 21 is less than 22.
                maxPriorityFee > enteredMaxFee -> {
                    maxFee = null
                    binding.maxFeeInput.error =
                        context.getString(R.string.max_fee_lower_priority)
                }
                enteredMaxFee < baseFeeValue -> {
                    maxFee = null
                    binding.maxFeeInput.error = context.getString(R.string.max_fee_too_low)
                }
                enteredMaxFee < baseFeeValue + maxPriorityFee -> {
                    maxFee = null
                    binding.maxFeeInput.error = context.getString(R.string.max_fee_less_base_tip)
                }
            }

            // maxFee stays non-null only if every check passed. The range label then shows base
            // plus tip as the low end and the max fee as the high end.
            if (maxFee != null) {
                binding.maxFeeInput.error = null

                binding.feeRange.text = context.getString(
                    R.string.fee_range_pattern,
                    (baseFeeValue + maxPriorityFee).formatInBillions(2),
                    maxFee.formatInBillions(2)
                )

                // Clean previous picked option
                binding.mediumCheckbox.isChecked = false
                binding.lowCheckbox.isChecked = false
                binding.highCheckbox.isChecked = false
                binding.instantCheckbox.isChecked = false

                // The emitted fee always has CUSTOM priority, and selectedFee is not changed here.
                // A later showGasFees call with this fee therefore re-applies it, unless an input
                // has focus.
                onItemClick?.invoke(
                    GasFee.Eip1559(
                        baseFee = baseFeeValue,
                        maxPriorityFee = maxPriorityFee,
                        maxFee = maxFee,
                        priority = GasFee.GasFeePriority.CUSTOM
                    )
                )
            }
        }
    }

    /**
     * Shows exactly one of the two panels and moves the selector background onto the matching tab.
     * It does not clear checkboxes or emit a fee.
     */
    internal fun setAdvanced(show: Boolean) {
        advanced = show
        binding.basicSettings.isVisible = !advanced
        binding.advancedSettings.isVisible = advanced

        if (advanced) {
            binding.advanced.setBackgroundResource(R.drawable.bkg_gas_selector)
            binding.base.background = null
        } else {
            binding.advanced.background = null
            binding.base.setBackgroundResource(R.drawable.bkg_gas_selector)
        }
    }

    /**
     * Reads back the Bundle written by onSaveInstanceState. Any other state is passed unchanged to
     * the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("superState"))
            setAdvanced(state.getBoolean("isAdvanced", false))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state together with the advanced flag, under the keys that
     * onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            "superState" to super.onSaveInstanceState(),
            "isAdvanced" to advanced
        )
    }

    private companion object {
        const val DEFAULT_ZERO = 0
    }
}

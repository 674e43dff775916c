/*
 * Shows legacy gas price choices, namely standard, fast and instant presets plus a custom value.
 * Preset taps only move the highlight through setSelected. The custom field emits fees through its
 * focus listener and through the shared LegacyCustomValueWatcher. showGasFees refreshes the preset
 * labels and re-syncs the highlight from the incoming fee. When it writes a custom value back into
 * the field, it detaches the watcher first.
 */
package app.ui.gas

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.ext.GIGA
import app.common.ext.MathPrecision
import app.common.ext.formatInBillions
import app.numberformat.NumberFormatter
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.databinding.GasLegacyViewBinding

class LegacyGasView(context: Context) : FrameLayout(context, null), GasFeeSelector {

    private val binding = GasLegacyViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClick: ((GasFee) -> Unit)? = null
    private var selectedSpeed: GasFee.GasFeeSpeed? = null
    /**
     * Kept as a field so the same instance can be removed and re-added around text that the code
     * sets itself.
     */
    private val valueWatcher = LegacyCustomValueWatcher(this)

    init {
        binding.customValue.addTextChangedListener(valueWatcher)

        // Preset taps only change the highlight; they never call onItemClick here.
        binding.normal.setOnClickListener {
            setSelected(GasFee.GasFeeSpeed.STANDARD)
        }
        binding.fast.setOnClickListener {
            setSelected(GasFee.GasFeeSpeed.FAST)
        }
        binding.instant.setOnClickListener {
            setSelected(GasFee.GasFeeSpeed.INSTANT)
        }
        // Gaining focus selects CUSTOM and, if the existing text parses, emits it at once, because
        // no text change may follow.
        binding.customValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val value = binding.customValue.text.toString().toBigDecimalOrNull()
                val speed = GasFee.GasFeeSpeed.CUSTOM
                setSelected(speed = speed)
                value?.let {
                    onItemClick?.invoke(
                        GasFee.Legacy(
                            speed = speed,
                            value = it * GIGA
                        )
                    )
                }
            }
        }
    }

    /**
     * Resets all four options to unhighlighted and clickable, then marks only the chosen one. A
     * chosen preset becomes unclickable so repeat taps do nothing, while custom stays clickable. A
     * null speed leaves nothing highlighted.
     */
    private fun setSelected(speed: GasFee.GasFeeSpeed?) {
        binding.normal.background = null
        binding.fast.background = null
        binding.instant.background = null
        binding.custom.background = null
        binding.normal.isClickable = true
        binding.fast.isClickable = true
        binding.instant.isClickable = true
        binding.custom.isClickable = true

        selectedSpeed = speed
        when (speed) {
            GasFee.GasFeeSpeed.STANDARD -> {
                binding.normal.isClickable = false
                binding.normal.setBackgroundResource(R.drawable.bkg_gas_selector)
            }
            GasFee.GasFeeSpeed.FAST -> {
                binding.fast.isClickable = false
                binding.fast.setBackgroundResource(R.drawable.bkg_gas_selector)
            }
            GasFee.GasFeeSpeed.INSTANT -> {
                binding.instant.isClickable = false
                binding.instant.setBackgroundResource(R.drawable.bkg_gas_selector)
            }
            GasFee.GasFeeSpeed.CUSTOM -> {
                binding.custom.setBackgroundResource(R.drawable.bkg_gas_custom_selector)
            }
            else -> {}
        }
    }

    override fun showGasFees(fee: GasFee?, gasFee: List<GasFee>) {
        gasFee.filterIsInstance<GasFee.Legacy>().forEach {
            when (it.speed) {
                GasFee.GasFeeSpeed.STANDARD -> binding.normalValue.text = it.value.formatInBillions(2)
                GasFee.GasFeeSpeed.FAST -> binding.fastValue.text = it.value.formatInBillions(2)
                GasFee.GasFeeSpeed.INSTANT -> binding.instantValue.text =
                    it.value.formatInBillions(2)
                else -> {
                    // Ignore
                }
            }
        }

        val legacy = fee is GasFee.Legacy
        val speed = (fee as? GasFee.Legacy)?.speed

        // The highlight follows the incoming fee on the first call, and later only when the speed
        // differs and the custom field is not focused. A null or EIP-1559 fee gives a null speed,
        // which clears the highlight.
        if (selectedSpeed == null ||
            (selectedSpeed != speed && !binding.customValue.hasFocus())) {
            setSelected(speed)
            if (legacy && (fee as GasFee.Legacy).speed == GasFee.GasFeeSpeed.CUSTOM) {
                // Detach the watcher so setting the text does not report a new fee
                binding.customValue.removeTextChangedListener(valueWatcher)
                // The wei value is divided by GIGA for display. If the formatted result does not
                // parse as a Double or is not positive, the field is left empty; for example, a
                // value of 0 shows an empty field.
                val value = NumberFormatter.formatWithSuffix(fee.value.divide(GIGA), MathPrecision.PRECISE)
                val valueDouble = value.toDoubleOrNull() ?: -1.0
                binding.customValue.setText(if (valueDouble > 0) value else "")
                binding.customValue.addTextChangedListener(valueWatcher)
            }
        }
    }

    /**
     * LegacyCustomValueWatcher reads this on every edit, so a listener set later still receives
     * typed values.
     */
    fun getOnItemClick(): ((GasFee) -> Unit)? = onItemClick

    override fun setOnItemClick(listener: ((GasFee) -> Unit)?) {
        onItemClick = listener
    }

    private companion object {
        const val DEFAULT_ZERO = 0
    }
}

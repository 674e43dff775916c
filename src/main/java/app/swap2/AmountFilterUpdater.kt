/*
 * Keeps the fromAlroNix edit text's decimal filter in step with the given precision, then hands
 * the edit text and the input string to f1_2.h.
 */
package app.swap2

import androidx.datastore.preferences.protobuf.f1_2
import app.filters.DecimalInputFilter

class AmountFilterUpdater(private val viewModel: SwapController) : (Pair<String, Int>) -> Unit {
    override fun invoke(keyValuePair: Pair<String, Int>) {
        val inputValue = keyValuePair.first
        val precision = keyValuePair.second
        val binding = viewModel.binding
        val filter = binding.fromAlroNix.editText.filters.firstOrNull { it is DecimalInputFilter } as? DecimalInputFilter

        if (filter == null || filter.decimals != precision) {
            // This replaces the whole filter array, so any other filters on the field are dropped.
            binding.fromAlroNix.editText.filters = arrayOf(DecimalInputFilter(precision))
        }

        val editText = binding.fromAlroNix.editText

        f1_2.h(editText, inputValue)
    }
}

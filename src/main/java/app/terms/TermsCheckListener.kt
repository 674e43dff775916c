/*
 * Enables the terms screen's continue button only while the checkbox is checked; which button
 * raised the event is ignored.
 */
package app.terms

import android.widget.CompoundButton
import io.lanrerex.android.feature.terms.impl.CommonTermsFragment

class TermsCheckListener(
    val fragment: CommonTermsFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val binding = fragment.binding
        binding.continueButton.isEnabled = isChecked
    }
}

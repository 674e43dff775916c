package settings

import io.lanrerex.android.databinding.ItemSettingsInfoBinding
import xl.a_2

class InfoItemBinder(
    private val holder: a_2<InfoSettingsItem, ItemSettingsInfoBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored; the full text is rebound each time.
        holder.Z.warningView.text = holder.x().text
    }
}

package settings

import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemSettingsUpdateItemBinding
import xl.a_2

class UpdateItemBinder(
    private val holder: a_2<SettingsUpdateItem, ItemSettingsUpdateItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The version is formatted into the update-available string resource each time the holder
        // binds.
        holder.Z.msgUpdateText.text = holder.b0.getString(R.string.msg_app_update_available, holder.x().versionText)
    }
}

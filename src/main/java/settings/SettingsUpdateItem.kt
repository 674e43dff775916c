/*
 * A differ treats two items as the same row when their versionText matches, and as unchanged when
 * both fields match. It produces no change payload.
 */
package settings

import app.diff.ItemDiffer

data class SettingsUpdateItem(
    val versionText: String,
    val downloadUrl: String
) : ItemDiffer {
    override fun areItemTheSame(item: Any?): Boolean {
        return item is SettingsUpdateItem && item.versionText == versionText
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        return this == item
    }

    override fun getChangePayload(item: Any?): Any? {
        return null
    }
}

/*
 * Avatar row that the list differ matches by address and treats as changed only when its check
 * flag flips.
 */
package app.addressbook.inject

import app.diff.ItemDiffer

data class EnsAvatar(
    val url: String,
    val address: String,
    val addressName: String,
    val ensName: String,
    val isChecked: Boolean,
) : ItemDiffer {
    override fun areItemTheSame(item: Any?): Boolean {
        return (item as? EnsAvatar)?.address == address
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        // A change of url or names alone does not count as a content change.
        return item is EnsAvatar && isChecked == item.isChecked
    }

    override fun getChangePayload(item: Any?): Any? = null
}

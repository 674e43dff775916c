/*
 * List item for an editable raw field, keyed by its hint.
 */
package ui.delegates

import app.diff.ItemDiffer

data class TxEditableRawItem(val hint: String, val data: String?, val onEditText: (String) -> Unit) : ItemDiffer {
    override fun areItemTheSame(other: Any): Boolean = (other as? TxEditableRawItem)?.hint == hint

    /**
     * Always true, so a new data value is not reported as a change.
     */
    override fun areContentsTheSame(other: Any): Boolean = true
    override fun getChangePayload(other: Any): Any? = null
}

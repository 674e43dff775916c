package app.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding

/** The rows of a confirm request, each a title and its value; a tap hands the row on. */
class ConfirmRowsAdapter(
    private val onClick: (Any) -> Unit,
) : RecyclerView.Adapter<ConfirmRowsAdapter.Holder>() {

    private var items: List<Any> = emptyList()

    class Holder(val binding: CellKeyValueBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CellKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val (title, value) = when (item) {
            is ConfirmRow -> item.title to item.value
            is RawDataRow -> item.title to item.content
            is ui.cells.ChipItem -> item.keyText.toString() to item.valueText?.toString().orEmpty()
            else -> "" to item.toString()
        }
        holder.binding.leftTextView.text = title
        holder.binding.rightTextView.text = value
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}

package cells

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

/**
 * Scam protection's warning line: its verdict text beside its icon.
 */
class ImageCaptureController(
    val text: String,
    val image: Image,
)

/**
 * One threat found by scam protection.
 */
class ReasonCell(
    val title: String,
    val subtitle: String,
)

fun warningCellDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ImageCaptureController, Any, ViewBinding>(
        { inflater, parent -> inflater.inflate(R.layout.cell_scam_warning, parent, false).let { root -> ViewBinding { root } } }
    ) {
        bind {
            binding.root.findViewById<TextView>(R.id.title).text = item.text
            val icon = binding.root.findViewById<ImageView>(R.id.icon)
            icon.setImageResource(item.image.drawableRes)
            item.image.drawableTint?.let(icon::setColorFilter)
        }
    }

fun reasonCellDelegate(onClick: (ReasonCell) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ReasonCell, Any, ViewBinding>(
        { inflater, parent -> inflater.inflate(R.layout.cell_scam_reason, parent, false).let { root -> ViewBinding { root } } }
    ) {
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.root.findViewById<TextView>(R.id.title).text = item.title
            binding.root.findViewById<TextView>(R.id.subtitle).text = item.subtitle
        }
    }

/**
 * One option of the scam report sheet.
 */
class ReportOption(
    val id: Int,
    val icon: Int,
    val title: String,
)

/**
 * The report sheet's option rows; a tap gives the option's position (and whether its icon shows).
 */
fun channel(showIcon: Boolean, onClick: (position: Int, showIcon: Boolean) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ReportOption, Any, ViewBinding>(
        { inflater, parent -> inflater.inflate(R.layout.cell_scam_report_option, parent, false).let { root -> ViewBinding { root } } }
    ) {
        binding.root.setOnClickListener { onClick(item.id, showIcon) }
        bind {
            binding.root.findViewById<TextView>(R.id.title).text = item.title
            val icon = binding.root.findViewById<ImageView>(R.id.icon)
            if (showIcon) icon.setImageResource(item.icon)
        }
    }

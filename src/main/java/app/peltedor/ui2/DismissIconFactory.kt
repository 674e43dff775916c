/*
 * Creates the center-cropped dismiss icon.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.lanrerex.android.R

class DismissIconFactory(private val context: Context, private val owner: WarmUpAlroNixCoroutine) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            // Kind 0 makes a click call owner.dismiss(KeyCellClickHandler.Default).
            setOnClickListener(DismissClickListener(0, owner))
        }
    }
}

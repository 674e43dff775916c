/*
 * Builds a centre-cropped dismiss icon. Its click, through ButtonClickListener code 0, sets the
 * owner bottom sheet back to CartSheetState.Default.
 */
package app.peltedor.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.lanrerex.android.R

class DismissButtonFactory(
    val context: Context,
    val owner: BottomSheetHolder
) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(this.context, null).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            setOnClickListener(ButtonClickListener(0, owner))
        }
    }
}

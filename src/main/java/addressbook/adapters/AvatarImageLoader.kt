/*
 * Loads a contact's round avatar into an ImageView with Glide, using a placeholder made from the
 * contact's name or a generic profile icon.
 */
package addressbook.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import com.bumptech.glide.Glide
import app.ui.gas.TokenIconSource
import selbenor.EnsRequest
import io.lanrerex.android.R

object AvatarImageLoader {
    fun loadAvatar(iv: ImageView, contactName: String, avatarAddress: String?) {
        // isBlank is true for empty or whitespace-only names, so a name made only of spaces gets
        // the tinted profile icon instead of a name-based circle.
        val placeholder = if (!contactName.isBlank()) {
            TokenIconSource.create(
                iv.context,
                contactName,
                TokenIconSource.Shape.CIRCLE
            )
        } else {
            iv.context.getTintedDrawable(
                R.drawable.ic_profile,
                iv.context.resolveThemeColor(R.attr.static_white)
            )
        }

        // A null avatarAddress is turned into an empty request by orEmpty. Glide shows the
        // placeholder while it loads, and circleCrop makes the result round.
        Glide.with(iv.context)
            .`as`(Drawable::class.java).load(EnsRequest(avatarAddress.orEmpty()))
            .placeholder(placeholder)
            .circleCrop()
            .into(iv)
    }
}

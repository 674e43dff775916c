package popup

import androidx.annotation.DrawableRes

/**
 * The explanation a setting can show in an anchored popup: a title, a message, an icon and a
 * button that opens [link].
 */
data class MessageDialogContent(
    val title: String?,
    val message: CharSequence,
    @DrawableRes val icon: Int? = null,
    val buttonText: String? = null,
    val link: String? = null,
)

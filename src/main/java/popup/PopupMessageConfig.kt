/*
 * Describes a message popup: its text, optional resource ids for icon, title, subtitle, gravity
 * and elevation, and an optional labeled action; durationMs and onDismiss are always null.
 */
package popup

class PopupMessageConfig(
    @JvmField val message: String, @JvmField val iconRes: Int? = null,
    @JvmField val titleRes: Int? = null, @JvmField val subtitleRes: Int? = null,
    @JvmField val gravityRes: Int? = null, @JvmField val elevationRes: Int? = null,
    @JvmField val action: PopupAction? = null
) : ButtonActions {

    @JvmField val durationMs: Int? = null
    @JvmField val onDismiss: (() -> Unit)? = null

    class PopupAction(
        @JvmField val label: String,
        @JvmField val iconRes: Int?,
        @JvmField val onClick: () -> Unit,
    )

}

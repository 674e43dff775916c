/*
 * Carries the text and click handlers for a dialog-style popup; secondaryText and onDismiss are
 * always null, while onSecondaryClick comes from the constructor.
 */
package popup

class PopupDialogConfig(
    @JvmField val message: CharSequence,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val buttonText: String? = null,
    @JvmField val onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) : ButtonActions {

    @JvmField val secondaryText: String? = null
    @JvmField val onSecondaryClick: (() -> Unit)? = onSecondaryClick
    @JvmField val onDismiss: (() -> Unit)? = null

}

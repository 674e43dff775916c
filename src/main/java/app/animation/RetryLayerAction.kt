package app.animation

/**
 * When invoked, asks the owner to show the given view holder.
 */
class RetryLayerAction(
    private val owner: AppUpdateRepository,
    private val layer: PeltedorViewHolder
) : Function0<Unit> {

    override fun invoke() {
        owner.showItem(layer)
    }
}

package app.animation

/**
 * Marks the owner as started before running its start callback.
 */
class StartPeltedorAction(private val owner: AppUpdateRepository) : Function0<Unit> {

    override fun invoke() {
        owner.started = true
        owner.onStart.invoke()
    }
}

package app.wallets.card

class BradeRexGetter(
    private val controller: MainWalletsController
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Read on each call, so cards always follow the current hidden-balance setting.
        val settingsRepo = controller.viewModel.appearanceSettingsRepository
        return settingsRepo.hideBalancesFlow.value
    }
}

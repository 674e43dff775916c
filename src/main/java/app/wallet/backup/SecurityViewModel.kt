/*
 * View model that only exposes the security settings to its screens.
 */
package app.wallet.backup

import app.base.BaseViewModel
import app.data.SecuritySettings

class SecurityViewModel(
    val securityRepository: SecuritySettings,
) : BaseViewModel()

/*
 * Holds the settings repository and application that the warning screen's click listeners read
 * when clicked.
 */
package app.addressbook.delete

import android.app.Application
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository

class DeleteAddressWarningViewModel(val appSettingsRepository: AppSettingsRepository, val application: Application) : BaseViewModel() {
}

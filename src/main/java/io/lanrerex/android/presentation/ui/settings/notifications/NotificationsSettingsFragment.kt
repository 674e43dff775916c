/*
 * Hosts the notification settings screen and asks for the notification permission when the view
 * model requests it. In onCreate the view model gets a weak reference to the activity. Each
 * permissionRequest event launches a POST_NOTIFICATIONS request, and the launcher's result
 * callback calls onPermissionResult.
 */
package io.lanrerex.android.presentation.ui.settings.notifications

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.notifications.HiltNotificationsSettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import io.lanrerex.android.R
import java.lang.ref.WeakReference
import notifications.settings.NotificationsSettingsViewModel
import permissions.registerPermissionsLauncher

@AndroidEntryPoint
class NotificationsSettingsFragment : HiltNotificationsSettingsFragment() {

    override val viewModel: NotificationsSettingsViewModel by viewModels()

    override fun getTitle(): String = requireContext().getString(R.string.text_notifications)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A WeakReference lets the view model reach the activity without keeping it alive after it
        // is destroyed, for example across a configuration change.
        viewModel.activityReference = WeakReference(requireActivity())
    }

    private val notificationPermissionsLauncher by registerPermissionsLauncher {
        viewModel.onPermissionResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.permissionRequest.observe(viewLifecycleOwner) {
            // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU). On older releases the
            // event is ignored and onPermissionResult is not triggered from here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        }
    }
}

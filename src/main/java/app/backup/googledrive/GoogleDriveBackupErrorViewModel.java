package app.backup.googledrive;

import androidx.navigation.ActionOnlyNavDirections;

import app.base.BaseViewModel;

import io.lanrerex.android.R;

/**
 * The Drive backup error: Settings opens the Drive backup screen, Close only closes the dialog.
 */
public final class GoogleDriveBackupErrorViewModel extends BaseViewModel {

    public void onSettingsClicked() {
        // The navigation closes this dialog on its way to the screen.
        navigate(new ActionOnlyNavDirections(R.id.toGoogleDriveBackupFragment), null);
    }

    public void onCloseClicked() {
        navigateBack();
    }
}

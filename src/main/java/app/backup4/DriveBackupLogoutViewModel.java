package app.backup4;

import app.base.BaseViewModel;

/**
 * The logout question: a confirmed logout is handed to the Drive backup screen ("logout").
 */
public final class DriveBackupLogoutViewModel extends BaseViewModel {

    public void onLogoutClicked() {
        sendEmptyResult("logout");
        navigateBack();
    }

    public void onCancelClicked() {
        navigateBack();
    }
}

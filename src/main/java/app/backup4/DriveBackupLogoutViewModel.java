package app.backup4;

import app.base.BaseViewModel;

/**
 * Declares no members of its own; all behavior comes from BaseViewModel.
 */
public final class DriveBackupLogoutViewModel extends BaseViewModel {
}

package app.backup.googledrive;

import app.base.BaseViewModel;

/**
 * Has no state or behaviour beyond what BaseViewModel provides.
 */
public final class GoogleDriveBackupErrorViewModel extends BaseViewModel {}

/*
 * Runnable holding a result code and optional serializable data. Running it passes both unchanged
 * to the b method of mInstaller's b field, on whichever thread runs it.
 */
package app.startup;

import java.io.Serializable;

public final class ProfileInstallerResultTask implements Runnable {
    public final int mResultCode;
    public final androidx.profileinstaller.b_2 mInstaller;
    public final Object data;

    public ProfileInstallerResultTask(androidx.profileinstaller.b_2 installer, int resultCode, Serializable data) {
        mInstaller = installer;
        mResultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        mInstaller.b.b(mResultCode, data);
    }
}

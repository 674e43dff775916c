/*
 * Entry point through which the generated component injects a RawDataFullDialog.
 */
package app.dialog2;

import io.lanrerex.android.feature.raw_data_full.impl.RawDataFullDialog;

public interface DialogInjector {
    void inject(RawDataFullDialog rawDataFullDialog);
}

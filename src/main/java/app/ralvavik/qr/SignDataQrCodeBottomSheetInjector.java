/*
 * Declares the method that Hilt calls to fill a SignDataQrCodeBottomSheet's dependencies.
 */
package app.ralvavik.qr;

import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeBottomSheet;

public interface SignDataQrCodeBottomSheetInjector {
    void inject(SignDataQrCodeBottomSheet signDataQrCodeBottomSheet);
}

/*
 * Injection entry point: the base fragment casts its component to this type and passes itself in.
 */
package app.qrscanner;

import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment;

public interface ScanQrFragmentInjector {
    void injectScanQrFragment(ScanQrCodeFragment scanQrCodeFragment);
}

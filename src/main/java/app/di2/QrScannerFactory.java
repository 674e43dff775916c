/*
 * Factory creating a BarcodeAnalyzer bound to a camera preview and its scan overlay view.
 */
package app.di2;

import androidx.camera.view.PreviewView;

import app.qrscanner.BarcodeAnalyzer;

import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView;

public interface QrScannerFactory {
    BarcodeAnalyzer create(PreviewView previewView, ScanQrForegroundView scanQrForegroundView);
}

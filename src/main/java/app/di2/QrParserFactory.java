/*
 * Factory creating an AssetPopupMenuController from the camera preview, the scan overlay view, the
 * allowed parser types and a result handler.
 */
package app.di2;

import androidx.camera.view.PreviewView;

import app.qrscanner.AssetPopupMenuController;
import app.qrscanner.CameraResultHandler;

import io.lanrerex.android.data.entities.ScanQrParserType;
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView;

public interface QrParserFactory {
    AssetPopupMenuController create(PreviewView previewView, ScanQrForegroundView scanQrForegroundView, ScanQrParserType[] scanQrParserTypeArr, CameraResultHandler cameraResultHandler);
}

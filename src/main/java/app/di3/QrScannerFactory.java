/*
 * Builds a BarcodeAnalyzer for a camera preview and its overlay. ML Kit supplies a barcode scanner
 * limited to QR codes and a text recognizer with default Latin options, and both go to the
 * analyzer with the two views. Each call creates new clients.
 */
package app.di3;

import androidx.camera.view.PreviewView;

import app.qrscanner.BarcodeAnalyzer;

import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class QrScannerFactory implements app.di2.QrScannerFactory {
public final ApplicationComponentImpl.SwitchingProvider cameraComponent;
  public QrScannerFactory(ApplicationComponentImpl.SwitchingProvider cameraComponent){
    this.cameraComponent=cameraComponent;
  }
        @Override
      public BarcodeAnalyzer startScanning(PreviewView view,ScanQrForegroundView overlayView) {
          ApplicationComponentImpl.SwitchingProvider provider = cameraComponent;
          // The getClass() result is unused; the call only throws NullPointerException if the
          // module field is null, before any client is created.
          provider.component.qrScannerModule.getClass();
          // Limiting formats to QR means this scanner reports no other barcode types.
          BarcodeScannerOptions barcodeOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
          BarcodeScanner barcodeScanner = BarcodeScanning.getClient(barcodeOptions);
          provider.component.qrScannerModule.getClass();
          TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
          return new BarcodeAnalyzer(barcodeScanner, recognizer, view, overlayView);
      }

}

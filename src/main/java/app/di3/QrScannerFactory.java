package app.di3;

import androidx.camera.view.PreviewView;

import app.qrscanner.BarcodeAnalyzer;

import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView;

import java.util.concurrent.Executor;

import app.parcel.cg_2;
import app.parcel.og_2;
import app.parcel.zg_2;

import app.vision.metrics.ag_2;
import app.vision.metrics.qf_2;

/**
 * Creates a new barcode scanner and a new text recognizer on each startScanning call and pairs
 * them in one BarcodeAnalyzer.
 */
public final class QrScannerFactory implements app.di2.QrScannerFactory {
public final ApplicationComponentImpl.SwitchingProvider cameraComponent;
  public QrScannerFactory(ApplicationComponentImpl.SwitchingProvider cameraComponent){
    this.cameraComponent=cameraComponent;
  }
        @Override
      public BarcodeAnalyzer startScanning(PreviewView view,ScanQrForegroundView overlayView) {
          ApplicationComponentImpl.SwitchingProvider provider = cameraComponent;
          // getClass() on the module only makes the call throw NullPointerException if
          // qrScannerModule is null, before any scanner work begins.
          provider.component.qrScannerModule.getClass();
          el.b_2 barcodeOptions = new el.b_2(256);
          il.f_2 barcodeFactory = cl.g_2.c().a(il.f_2.class);
          barcodeFactory.getClass();
          il.i_2 barcodeDetector = (il.i_2) barcodeFactory.a.b(barcodeOptions);
          Executor barcodeExecutor = (Executor) barcodeFactory.b.a.get();
          // The name string depends on il.b_2.c() and is passed to the logger set up below.
          String libraryName = true != il.b_2.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning";
          og_2 logger;
          // Logger creation is synchronized on zg_2.class, so two scanners starting at once both
          // go through this block one after the other.
          synchronized (zg_2.class) {
            // both required logger properties are always set here
            byte setFlags = (byte) ((byte) 1 | 2);
            // setFlags is always 3, so this branch never runs and nothing is thrown here.
            if (setFlags != 3) {
              StringBuilder builder = new StringBuilder();
              if ((setFlags & 1) == 0) {
                builder.append(" enableFirelog");
              }
              if ((setFlags & 2) == 0) {
                builder.append(" firelogEventType");
              }
              String message = "Missing required properties:".concat(builder.toString());
              throw new IllegalStateException(message);
            }
            logger = zg_2.p(new cg_2(libraryName, true, 1));
          }
          il.a_2 barcodeScanner = new il.a_2(barcodeOptions, barcodeDetector, barcodeExecutor, logger);
          provider.component.qrScannerModule.getClass();
          ol.a_2 recognizerOptions = ol.a_2.c;
          nl.o_2 recognizerFactory = cl.g_2.c().a(nl.o_2.class);
          recognizerFactory.getClass();
          nl.d_2 recognizerDetector = (nl.d_2) recognizerFactory.a.b(recognizerOptions);
          // An executor set in the recognizer options takes priority; only when none is set is the
          // factory's executor used.
          Executor recognizerExecutor = recognizerOptions.b;
          cl.d_2 executorSource = recognizerFactory.b;
          if (recognizerExecutor != null) {
            executorSource.getClass();
          } else {
            recognizerExecutor = (Executor) executorSource.a.get();
          }
          qf_2 recognizerList = ag_2.k(recognizerOptions.a());
          nl.c_2 recognizer = new nl.c_2(recognizerDetector, recognizerExecutor, recognizerList, recognizerOptions);
          return new BarcodeAnalyzer(barcodeScanner, recognizer, view, overlayView);
      }

}

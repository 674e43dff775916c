// Stand-in for ML Kit's BarcodeScanning/BarcodeScanner, written from its callers (the scanner's
// gallery decode): process() finds the QR codes in an image; the decoding is ZXing's (served).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.ArrayList;
import java.util.List;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }

    public static final class BarcodeScanner {
        public Task<List<Barcode>> process(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            List<Barcode> found = new ArrayList<>();
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
                found.add(new Barcode(result.getText()));
            } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
                // no readable QR code: an empty list, as ML Kit gives
            }
            return Tasks.forResult(found);
        }
    }
}

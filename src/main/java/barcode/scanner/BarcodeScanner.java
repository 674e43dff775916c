/*
 * Decodes barcodes in image buffers with a BarhopperV3 recognizer. The recognition options are
 * built once from the scanner options in the constructor and reused for every decode.
 * createBarcode turns a decoded barcode and its text into an l_2, adding a value matched from the
 * text.
 */
package barcode.scanner;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.barcode.proto.a_2;
import app.barcode.proto.q_2;

import xe.o_2;

public final class BarcodeScanner extends h0_2 {
   public static final double[][] ASPECT_RATIOS = new double[][]{{0.075, 1.0}, {0.1, 1.0}, {0.125, 1.0}, {0.2, 2.0}, {0.2, 0.5}, {0.15, 1.0}, {0.2, 1.0}, {0.25, 1.0}, {0.35, 2.0}, {0.35, 0.5}, {0.35, 3.0}, {0.35, 0.3333}, {0.3, 1.0}, {0.4, 1.0}, {0.5, 1.0}, {0.5, 2.0}, {0.5, 0.5}, {0.5, 3.0}, {0.5, 0.3333}, {0.6, 1.0}, {0.8, 1.0}, {1.0, 1.0}, {0.65, 2.0}, {0.65, 0.5}, {0.65, 3.0}, {0.65, 0.3333}, {1.0, 1.0}, {0.8, 2.0}, {0.8, 0.5}, {0.8, 3.0}, {0.8, 0.3333}, {1.0, 1.0}, {0.95, 2.0}, {0.95, 0.5}, {0.95, 3.0}, {0.95, 0.3333}};
   /**
    * The constructor leaves this unset; decodeBuffer uses whatever it holds at call time.
    */
   public BarhopperV3 barhopper;
   public static final int[] CODE_WIDTHS = new int[]{5, 7, 7, 7, 5, 5};
   public final Context context;
   /**
    * Filled from options.e and options.q in the constructor, then passed unchanged to every decode
    * call.
    */
   public final RecognitionOptions recognitionOptions;

   public BarcodeScanner(Context context, z_2 options) {
      super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
      this.recognitionOptions = new RecognitionOptions();
      this.context = context;
      this.recognitionOptions.a(options.e);
      this.recognitionOptions.b(options.q);
   }

   public final a_2 decodeBuffer(ByteBuffer buffer, r0_2 frameMetadata) {
      BarhopperV3 barhopper = this.barhopper;
      o_2.i(barhopper);
      a_2 result;
      // A null buffer throws NullPointerException before the recognizer is called.
      if (buffer != null) {
         RecognitionOptions options = this.recognitionOptions;
         int height = frameMetadata.s;
         int width = frameMetadata.q;
         // A direct buffer goes to barhopper.c without being copied.
         if (buffer.isDirect()) {
            result = barhopper.c(width, height, buffer, options);
         } else if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            result = barhopper.j(width, height, buffer.array(), options);
         } else {
            // Any other buffer, such as a slice with a nonzero array offset, has its bytes from
            // position to limit copied into a new array. This copy advances the buffer's position.
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            result = barhopper.j(width, height, bytes, options);
         }

         return result;
      } else {
         throw new NullPointerException("null reference");
      }
   }

   // Builds the result for a detected barcode, adding the first group the pattern captures from the text.
   public static l_2 createBarcode(q_2 barcode, String text, String pattern) {
      // A null barcode or null text gives null.
      if (barcode != null && text != null) {
         // The pattern is compiled on every call. It must have at least one capturing group, or
         // group(1) throws whenever find succeeds.
         Matcher matcher = Pattern.compile(pattern).matcher(text);
         // If the pattern matches nowhere in the text, the last argument is null.
         return new l_2(barcode.x(), barcode.v(), barcode.s(), barcode.t(), barcode.u(), barcode.w(), barcode.B(), matcher.find() ? matcher.group(1) : null);
      }
      return null;
   }
}

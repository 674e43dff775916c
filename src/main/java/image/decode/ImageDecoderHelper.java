/*
 * Passes 0, ImageDecoder's low-RAM memory policy constant, to the given decoder's
 * setMemorySizePolicy.
 */
package image.decode;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
   public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
      imageDecoder.setMemorySizePolicy(0);
   }
}

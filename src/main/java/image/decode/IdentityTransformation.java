/*
 * Glide Transformation shared as one instance that returns the resource unchanged whatever the
 * requested width and height, and writes nothing into the disk cache key digest.
 */
package image.decode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;
import android.content.Context;

public final class IdentityTransformation<T> implements Transformation<T> {
   public static final IdentityTransformation instance = new IdentityTransformation();

   @Override
   public final Resource transform(Context glideContext, Resource resource, int width, int height) {
      return resource;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }
}

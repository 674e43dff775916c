package image.decode;

import engine.Resource;

import load.Transformation;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
   public static final IdentityTransformation instance = new IdentityTransformation();

   @Override
   public final Resource transform(com.bumptech.glide.d_2 glideContext, Resource resource, int width, int height) {
      return resource;
   }

   /**
    * Adds nothing to the digest, so cache keys are unchanged.
    */
   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }
}

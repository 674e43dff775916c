/*
 * Classifies a media source into a content type. firstExtension takes the first non-null extension
 * from the file name, the alternate file name, the URL, then the fallback URL. resolve tests that
 * string against a fixed chain of suffixes and, if none fits, parses it as a URI before defaulting
 * to IMAGE.
 */
package app.model3;

import android.net.Uri;

import app.common.ext.StringUtilsKt;

import ui.delegates.NftContentType;

import com.google.android.gms.internal.play_billing.j0_2;

import kotlin.text.StringsKt;

public interface MediaSource {

    /**
     * Any of the four getters may return null; such a source is skipped during resolution.
     */
    String getUrl();

    String getFallbackUrl();

    String getFileName();

    String getAltFileName();

    final class MediaTypeResolver {

        public static NftContentType resolve(MediaSource mediaSource) {
            String fileOrUrl = firstExtension(mediaSource);

            // The j0_2.e check runs before every suffix test, so when it accepts the string the
            // result is IMAGE whatever the suffix; otherwise the first matching branch wins.
            if (j0_2.e(fileOrUrl)) {
                return NftContentType.IMAGE;
            } else if (StringsKt.endsWith(fileOrUrl, ".mp4", false) ||
                       StringsKt.endsWith(fileOrUrl, ".m4v", false) ||
                       StringsKt.endsWith(fileOrUrl, ".mov", false)) {
                return NftContentType.VIDEO;
            } else if (StringsKt.endsWith(fileOrUrl, ".mp3", false)) {
                return NftContentType.MUSIC;
            } else if (StringsKt.endsWith(fileOrUrl, ".gif", false)) {
                return NftContentType.GIF;
            } else if (StringsKt.endsWith(fileOrUrl, ".glb", false)) {
                return NftContentType.MODEL_3D;
            } else {
                // The suffix tests pass ignoreCase false, so "CLIP.MP4" matches none of the suffix
                // branches and lands here.
                Uri uri = StringUtilsKt.parseUriOrNull(fileOrUrl);
                if (uri != null) {
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment != null) {
                        int lastDotIndex = StringsKt.lastIndexOf(lastPathSegment, '.', StringsKt.getLastIndex(lastPathSegment), false);
                        // The dot must sit within the last ten characters of the segment. For
                        // "clip.webm" (length 9) the dot is at 4, and 4 >= -1 gives UNKNOWN. For
                        // "a.0123456789ab" (length 14) the dot is at 1, which is below 4, so it
                        // falls through to IMAGE.
                        if (lastDotIndex != -1 && lastDotIndex >= lastPathSegment.length() - 10) {
                            return NftContentType.UNKNOWN;
                        }
                    }
                }

                return NftContentType.IMAGE;
            }
        }

        // Tries the file names first, then the URLs; each source is only read while nothing was found yet
        private static String firstExtension(MediaSource mediaSource) {
            String extension = null;

            //fileName
            String fileName = mediaSource.getFileName();
            if (fileName != null)
                extension = StringUtilsKt.getFileExtension(fileName);

            //altFileName
            if (extension == null) {
                String altFileName = mediaSource.getAltFileName();
                if (altFileName != null)
                    extension = StringUtilsKt.getFileExtension(altFileName);
            }

            //url
            if (extension == null) {
                String url = mediaSource.getUrl();
                if (url != null)
                    extension = StringUtilsKt.getFileExtension(url);
            }

            //fallbackUrl
            if (extension == null) {
                String fallbackUrl = mediaSource.getFallbackUrl();
                if (fallbackUrl != null)
                    extension = StringUtilsKt.getFileExtension(fallbackUrl);
            }

            return extension == null ? "" : extension;
        }
    }
}

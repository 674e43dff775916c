// Stand-in for androidx.emoji2:emoji2-bundled's BundledEmojiCompatConfig, written from its caller
// (LanreRexApp): the bundled emoji font isn't available, so its loader reports failure, EmojiCompat
// stays off and the app runs with the system emoji.
package androidx.emoji2.bundled;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

  public BundledEmojiCompatConfig(Context context) {
    super(new Loader());
  }

  private static final class Loader implements EmojiCompat.MetadataRepoLoader {
    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
      loaderCallback.onFailed(new IllegalStateException("bundled emoji font not available"));
    }
  }
}

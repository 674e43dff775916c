package app.hilt.stories;

import io.lanrerex.android.presentation.ui.stories.HideAllStoriesAfterReadDialog;

/**
 * Cast target of generatedComponent in HideAllStoriesAfterReadDialogBase, used for one-time
 * injection.
 */
public interface HideAllStoriesAfterReadDialogInjector {
  void injectHideAllStoriesAfterReadDialog(
      HideAllStoriesAfterReadDialog hideAllStoriesAfterReadDialog);
}

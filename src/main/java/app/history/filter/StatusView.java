package app.history.filter;

/**
 * Interface for controlling a status view.
 */
public interface StatusView {
  /**
   * Shows or hides the loading indicator.
   *
   * @param loading {@code true} to show the loading indicator, {@code false} to hide it
   */
  void setLoading(boolean loading);

  /**
   * Shows the given message.
   *
   * @param errorMessage the message to show
   */
  void showMessage(String errorMessage);

  /**
   * Dismisses the status view.
   */
  void dismiss();

  /**
   * The filters button of the history's filter group was tapped.
   */
  void onSettingsClicked();
}

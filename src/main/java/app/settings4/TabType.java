package app.settings4;

/**
 * The notification settings tabs; key is the preference that stores whether the tab is on.
 */
public enum TabType {
  WC("notifications_wc"),
  MESSAGES("notifications_messages");

  public final String key;

  TabType(String key) {
    this.key = key;
  }
}

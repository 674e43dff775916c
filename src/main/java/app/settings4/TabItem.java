/*
 * Represents a tab together with whether it is active; each concrete tab ties itself to one
 * TabType constant in its constructor. The abstract getTab and isActive let callers handle both
 * tabs alike. equals and hashCode depend only on isActive within the same class. The no-argument
 * constructors give inactive tabs.
 */
package app.settings4;

public abstract class TabItem {
  public abstract TabType getTab();

  public abstract boolean isActive();

  public static final class MessagesTab extends TabItem {
    public final boolean isActive;
    public final TabType tab;

    public MessagesTab() {
      this(false);
    }

    @Override
    public TabType getTab() {
      return tab;
    }

    @Override
    public boolean isActive() {
      return isActive;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof MessagesTab)) {
          return false;
        } else {
          MessagesTab that = (MessagesTab)other;
          // tab is not compared because it is the same constant for every instance of this class.
          return this.isActive == that.isActive;
        }
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // 1231 for active and 1237 for inactive, the same values Boolean.hashCode gives.
      return isActive ? 1231 : 1237;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed name is Messages rather than the class name MessagesTab.
      return builder.append("Messages(isActive=").append(this.isActive).append(")").toString();
    }

    public MessagesTab(boolean isActive) {
      this.isActive = isActive;
      this.tab = TabType.MESSAGES;
    }
  }

  public static final class WalletConnectTab extends TabItem {
    public final boolean isActive;
    public final TabType tab;

    public WalletConnectTab() {
      this(false);
    }

    @Override
    public TabType getTab() {
      return tab;
    }

    @Override
    public boolean isActive() {
      return isActive;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof WalletConnectTab)) {
          return false;
        } else {
          WalletConnectTab that = (WalletConnectTab)other;
          return this.isActive == that.isActive;
        }
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      return isActive ? 1231 : 1237;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("WalletConnect(isActive=").append(this.isActive).append(")").toString();
    }

    public WalletConnectTab(boolean isActive) {
      this.isActive = isActive;
      // Every instance reports TabType.WC whatever its isActive value.
      this.tab = TabType.WC;
    }
  }
}

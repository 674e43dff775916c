/*
 * Models a boolean setting as a preference key plus an active flag, with three concrete toggles.
 * Each toggle fixes its own key string in its constructor, and callers read any toggle through the
 * abstract getKey and isActive pair. Equality and hashing in each subclass look only at the exact
 * class and the active flag, so the key takes no part. The no-argument constructors create
 * inactive toggles.
 */
package app.settings4;

public abstract class SettingToggle {
  public abstract String getKey();
  public abstract boolean isActive();

  /**
   * Toggle stored under settings_allow_low_gas; the key is assigned in the constructor rather than
   * passed in, so every instance has the same key.
   */
  public static final class AllowLowGas extends SettingToggle {
    public final boolean isActive;
    public final String key;

    public AllowLowGas() {
      this(false);
    }

    @Override
    public boolean isActive() {
      return isActive;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof AllowLowGas)) {
          return false;
        } else {
          AllowLowGas that = (AllowLowGas)other;
          // Only isActive is compared, since key is the same constant for every instance of this
          // class.
          return this.isActive == that.isActive;
        }
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // 1231 for active and 1237 for inactive, matching Boolean.hashCode and consistent with
      // equals comparing only isActive.
      return isActive ? 1231 : 1237;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("AllowLowGas(isActive=").append(this.isActive).append(")").toString();
    }

    public AllowLowGas(boolean isActive) {

      this.isActive = isActive;
      key = "settings_allow_low_gas";
    }

    @Override
    public String getKey() {
      return key;
    }
  }

  /**
   * Same shape as AllowLowGas, keyed settings_show_hex_data. Toggles of different classes are
   * never equal even with the same flag, because equals checks the class first.
   */
  public static final class ShowHexData extends SettingToggle {
    public final boolean isActive;
    public final String key;

    public ShowHexData() {
      this(false);
    }

    @Override
    public boolean isActive() {
      return isActive;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof ShowHexData)) {
          return false;
        } else {
          ShowHexData that = (ShowHexData)other;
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
      return builder.append("ShowHexData(isActive=").append(this.isActive).append(")").toString();
    }

    @Override
    public String getKey() {
      return key;
    }

    public ShowHexData(boolean isActive) {
      this.isActive = isActive;
      key = "settings_show_hex_data";
    }
  }

  /**
   * Same shape again, keyed settings_show_nonce.
   */
  public static final class ShowNonce extends SettingToggle {
    public final boolean isActive;
    public final String key;

    public ShowNonce() {
      this(false);
    }

    @Override
    public boolean isActive() {
      return isActive;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof ShowNonce)) {
          return false;
        } else {
          ShowNonce that = (ShowNonce)other;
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
      return builder.append("ShowNonce(isActive=").append(this.isActive).append(")").toString();
    }

    public ShowNonce(boolean isActive) {
      this.isActive = isActive;
      key = "settings_show_nonce";
    }

    @Override
    public String getKey() {
      return key;
    }
  }
}

/*
 * An immutable value holding four on/off choices for the asset list; the no-argument constructor
 * sets all four to false. equals and hashCode both use all four flags, so instances with the same
 * flags are equal and share a hash. toString lists the flags by name.
 */
package app.settings4;

public final class AssetsListGlobalSettings {
  public final boolean isFiatSortedLowToHigh;
  public final boolean isGroupAssetsByNetwork;
  public final boolean isNonListedShown;
  public final boolean isSmallBalancesHidden;

  public AssetsListGlobalSettings() {
    this(false, false, false, false);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof AssetsListGlobalSettings)) {
        return false;
      } else {
        AssetsListGlobalSettings that = (AssetsListGlobalSettings)other;
        // Flags are compared in the same order in which hashCode mixes them, and the first
        // difference makes the objects unequal.
        if (this.isSmallBalancesHidden != that.isSmallBalancesHidden) {
          return false;
        } else if (this.isNonListedShown != that.isNonListedShown) {
          return false;
        } else if (this.isFiatSortedLowToHigh != that.isFiatSortedLowToHigh) {
          return false;
        } else {
          return this.isGroupAssetsByNetwork == that.isGroupAssetsByNetwork;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Each flag adds 1231 when true and 1237 when false, the same values as Boolean.hashCode,
    // folded with the multiply-by-31 scheme. With all four false: 1237*31+1237 = 39584, then
    // 39584*31+1237 = 1228341, then 1228341*31+1237 = 38079808.
    return (((isSmallBalancesHidden ? 1231 : 1237) * 31 + (isNonListedShown ? 1231 : 1237)) * 31
        + (isFiatSortedLowToHigh ? 1231 : 1237)) * 31 + (isGroupAssetsByNetwork ? 1231 : 1237);
  }

  @Override
  public String toString() {
    return "AssetsListGlobalSettings(isSmallBalancesHidden=" + isSmallBalancesHidden + ", isNonListedShown=" + isNonListedShown + ", isFiatSortedLowToHigh=" + isFiatSortedLowToHigh + ", isGroupAssetsByNetwork=" + isGroupAssetsByNetwork + ")";
  }

  public AssetsListGlobalSettings(boolean isSmallBalancesHidden, boolean isNonListedShown, boolean isFiatSortedLowToHigh, boolean isGroupAssetsByNetwork) {
    this.isSmallBalancesHidden = isSmallBalancesHidden;
    this.isNonListedShown = isNonListedShown;
    this.isFiatSortedLowToHigh = isFiatSortedLowToHigh;
    this.isGroupAssetsByNetwork = isGroupAssetsByNetwork;
  }
}

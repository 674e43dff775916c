/*
 * Compares two AssetTabItem objects by looking up each tabId in rankByKey and handing both Integer
 * ranks, possibly null, to ComparatorUtils.compareNullable.
 */
package app.wallets.assets;

import java.util.Comparator;
import java.util.Map;

import app.assets.tab.AssetTabItem;
import app.ntp.ComparatorUtils;

public final class AssetRankComparator<T> implements Comparator {
    public final Map rankByKey;

    public AssetRankComparator(Map map) {
        this.rankByKey = map;
    }

    @Override
    public final int compare(Object t, Object t2) {
        String str = ((AssetTabItem) t).tabId;
        Map map = this.rankByKey;
        return ComparatorUtils.compareNullable((Integer) map.get(str), (Integer) map.get(((AssetTabItem) t2).tabId));
    }
}

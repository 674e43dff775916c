/*
 * Stores, returns and clears one saved SntpClient response.
 */
package app.ntp;

import com.lyft.kronos.internal.ntp.SntpClient;

public interface TimeCache {
    SntpClient.Response get();

    void save(SntpClient.Response snapshot);

    void clear();
}

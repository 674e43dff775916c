/*
 * Immutable display data for one option, holding a name and symbol, a boxed badge color that may
 * be null, and an icon, all fixed at construction.
 */
package app.token;

import android.graphics.drawable.Drawable;

public final class PeriodOption {
    public final Drawable icon;
    public final Integer badgeColor;
    public final String name;
    public final String symbol;

    public PeriodOption(String name, String symbol, Integer badgeColor, Drawable icon) {
        this.name = name;
        this.symbol = symbol;
        this.badgeColor = badgeColor;
        this.icon = icon;
    }
}

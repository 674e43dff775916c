/*
 * Builds display strings for a product's special price and sales price. Both methods return the
 * price symbol, or an empty string, when the product is null or the symbol is null or empty. When
 * formatting fails they return an empty string, so neither method ever returns null.
 */
package app.layout;

import com.fentavio.peltedor.data.managers.product.STRProductItem;

import menu.AssetPopupMenuController;

public abstract class StoryPriceFormatter extends ProductPriceBase {

    public static String getSpecialPriceText(STRProductItem product, AssetPopupMenuController priceFormatter, String priceSymbol) {
        if (product == null) {
            return priceSymbol == null ? "" : priceSymbol;
        }
        // A non-empty symbol only switches formatting on; the symbol itself is not passed to the
        // formatter.
        if (priceSymbol != null && priceSymbol.length() != 0) {
            // Only products flagged with a special price are formatted, using their base price;
            // others yield an empty string.
            if (product.hasSpecialPrice$peltedor_release() && priceFormatter != null) {
                String formatPrice = priceFormatter.format(product.getPrice(), product.getCurrency());
                return formatPrice == null ? "" : formatPrice;
            }
            return "";
        }
        return priceSymbol == null ? "" : priceSymbol;
    }

    public static String getSalesPriceText(STRProductItem product, AssetPopupMenuController priceFormatter, String priceSymbol) {
        if (product == null) {
            return priceSymbol == null ? "" : priceSymbol;
        }
        if (priceSymbol != null && priceSymbol.length() != 0) {
            String formatPrice = null;
            if (priceFormatter != null) {
                Float salesPrice = product.getSalesPrice();
                // A sales price wins when present, otherwise the base price is used; for example,
                // sales 8.5 with price 10 formats 8.5.
                formatPrice = priceFormatter.format(salesPrice == null ? product.getPrice() : salesPrice.floatValue(), product.getCurrency());
            }
            if (formatPrice == null) {
                if (priceFormatter == null) {
                    return "";
                }
                // Retries with the base price when the first format returned null.
                String formatPrice2 = priceFormatter.format(product.getPrice(), product.getCurrency());
                return formatPrice2 == null ? "" : formatPrice2;
            }
            return formatPrice;
        }
        return priceSymbol == null ? "" : priceSymbol;
    }
}

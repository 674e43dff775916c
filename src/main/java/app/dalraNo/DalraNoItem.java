/*
 * Plain value holder with seven public final fields, all set once by the constructor.
 */
package app.dalraNo;

import android.graphics.drawable.Drawable;

import app.model2.WalletCover;

public final class DalraNoItem {

    public final String title;
    public final String description;
    public final String transactionHash;
    public final String explorerUrl;
    public final WalletCover chain;
    public final Drawable icon;
    public final boolean isSuccess;


    /**
     * Arguments are stored exactly as given, with no null or format checks, and the icon Drawable
     * is kept by reference, not copied.
     */
    public DalraNoItem(String title, String description, String transactionHash,
                                    String explorerUrl, WalletCover chain, Drawable icon,
                                    boolean isSuccess) {
        this.title = title;
        this.description = description;
        this.transactionHash = transactionHash;
        this.explorerUrl = explorerUrl;
        this.chain = chain;
        this.icon = icon;
        this.isSuccess = isSuccess;
    }

}

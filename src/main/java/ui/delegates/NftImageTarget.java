/*
 * Image-load callback for an NFT list row. Once a bitmap drawable arrives, it clears the
 * background of the row's image view; the start of loading needs no action.
 */
package ui.delegates;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.common.ext.DrawableCallback;
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding;

public final class NftImageTarget implements DrawableCallback {
    public final AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding> holder;

    public NftImageTarget(AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding> holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadStarted() {}

    @Override
    public final void onImageReady(Drawable drawable) {
        // Other drawable types leave the background in place.
        if (drawable instanceof BitmapDrawable) {
            holder.getBinding().imageView.setBackground(null);
        }
    }
}

/*
 * Caps a Web3 section header's title width at the width of its flow view, once, after that view
 * has been laid out.
 */
package app.web3.bookmark;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import io.lanrerex.android.databinding.ItemWeb3SectionHeaderBinding;

public final class SectionHeaderWidthListener implements View.OnLayoutChangeListener {
    /**
     * View holder whose binding must be an ItemWeb3SectionHeaderBinding, or the cast in
     * onLayoutChange throws ClassCastException.
     */
    public final AdapterDelegateViewBindingViewHolder headerBinding;

    public SectionHeaderWidthListener(AdapterDelegateViewBindingViewHolder holder) {
        this.headerBinding = holder;
    }

    @Override  // android.view.View$OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first makes the listener fire only once; later layout changes keep the
        // first measured limit.
        view.removeOnLayoutChangeListener(this);
        // Limit the title width to the flow's width after the first layout
        ViewBinding binding = this.headerBinding.getBinding();
        ((ItemWeb3SectionHeaderBinding)binding).title.setMaxWidth(((ItemWeb3SectionHeaderBinding)binding).flow.getWidth());
    }
}

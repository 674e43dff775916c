/*
 * Binds the request page layout: a ConstraintLayout with an amount entry, its currency and label
 * texts, a second amount text, a share view, and a token area made of a frame, an image, a code
 * and a name. inflate checks thirteen views one after another in a fixed order, including two
 * Barriers and a Space that are checked for presence but not kept. Each null result ends inflate
 * with an exception naming that view, so a binding exists only when the full layout is present.
 * The ten fields then give callers typed references without further lookups.
 */
package io.lanrerex.android.feature.receive.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

/**
 * Each field is final and non-null once constructed, because inflate passes only views that were
 * found.
 */
public final class PageRequestBinding implements ViewBinding {
    public final TextView amountCurrencyText;
    public final AppCompatEditText amountEditText;
    public final TextView amountLabel;
    public final ConstraintLayout rootView;
    public final TextView secondAmountText;
    public final TextView shareButton;
    public final TextView tokenCodeText;
    public final ImageView tokenImage;
    public final FrameLayout tokenLayout;
    public final TextView tokenNameText;

    /**
     * Arguments follow field-name order, not lookup order. When adding a view, keep this signature
     * and the call in inflate in step.
     */
    public PageRequestBinding(ConstraintLayout rootView, TextView amountCurrencyText, AppCompatEditText amountEditText, TextView amountLabel, TextView secondAmountText, TextView shareButton, TextView tokenCodeText, ImageView tokenImage, FrameLayout tokenLayout, TextView tokenNameText) {
        this.rootView = rootView;
        this.amountCurrencyText = amountCurrencyText;
        this.amountEditText = amountEditText;
        this.amountLabel = amountLabel;
        this.secondAmountText = secondAmountText;
        this.shareButton = shareButton;
        this.tokenCodeText = tokenCodeText;
        this.tokenImage = tokenImage;
        this.tokenLayout = tokenLayout;
        this.tokenNameText = tokenNameText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PageRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent is used only for layout params here. The optional addView comes before the
        // lookups, so a failed lookup leaves the tree attached.
        View rootView = inflater.inflate(R.layout.page_request, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // id always names the view currently being looked up. Tracing a layout that has everything
        // up to tokenLayout but lacks tokenNameText, the last assignment sets id to
        // R.id.tokenNameText, and the exception reports that name.
        int id = R.id.amountCurrencyText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.amountCurrencyText);
        if (textView != null) {
            id = R.id.amountEditText;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.amountEditText);
            if (appCompatEditText != null) {
                id = R.id.amountLabel;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.amountLabel);
                if (textView2 != null) {
                    // This barrier, the space, and the barrier after it are required to exist, but
                    // their references are dropped after the check.
                    id = R.id.bottomBarrier;
                    if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.bottomBarrier)) != null) {
                        id = R.id.bottomSpace;
                        if (((Space) ViewBindings.findChildViewById(rootView, R.id.bottomSpace)) != null) {
                            id = R.id.firstLineBarrier;
                            if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.firstLineBarrier)) != null) {
                                id = R.id.secondAmountText;
                                // The three locals numbered after textView follow lookup order,
                                // and the constructor call below maps them to amountLabel,
                                // secondAmountText, shareButton and tokenCodeText.
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondAmountText);
                                if (textView3 != null) {
                                    id = R.id.shareButton;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareButton);
                                    if (textView4 != null) {
                                        id = R.id.tokenCodeText;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tokenCodeText);
                                        if (textView5 != null) {
                                            id = R.id.tokenImage;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tokenImage);
                                            if (imageView != null) {
                                                id = R.id.tokenLayout;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tokenLayout);
                                                if (frameLayout != null) {
                                                    id = R.id.tokenNameText;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tokenNameText);
                                                    if (textView6 != null) {
                                                        // Reached only after all thirteen checks pass. The
                                                        // root cast requires the layout's top element to be
                                                        // a ConstraintLayout.
                                                        return new PageRequestBinding((ConstraintLayout) rootView, textView, appCompatEditText, textView2, textView3, textView4, textView5, imageView, frameLayout, textView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the last assigned id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

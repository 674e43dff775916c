/*
 * Wraps the fragment_wallet_derivation layout in an object whose public final fields point
 * straight at its child views, so callers do not have to look them up again. The static inflate
 * method is the way in. It inflates the layout, optionally attaches it to the parent, and then
 * looks up each required child id in a fixed order inside one labeled block. If every lookup
 * succeeds, the views go to the constructor, which only stores them. The first lookup that returns
 * null breaks out of the block and ends in a NullPointerException naming that id, while getRoot
 * hands back the stored root ConstraintLayout.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;
import io.lanrerex.android.presentation.ui.newWallet.derivation.keyboard.DerivationSpinnerKeyboard;

/**
 * Holds no state beyond the view references set in the constructor, and since every field is
 * final, nothing here can change them afterwards.
 */
public final class FragmentWalletDerivationBinding implements ViewBinding {
    /**
     * The layout's top view, and getRoot returns this same object. inflate casts the inflated root
     * to ConstraintLayout, so a layout whose root is another type fails with a ClassCastException
     * and never reaches this field.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonRetry;

    /**
     * Found under R.id.continue_btn, so searching the layout for the field name will not find this
     * view's id.
     */
    public final MaterialButton continueButton;

    public final TextView derivationTitle;

    /**
     * Found under R.id.error rather than an id matching the field name. It is a ConstraintLayout
     * Group, so visibility set on it is applied to the views the layout lists as its members.
     */
    public final Group errorGroup;

    public final MaterialSwitch hardened;

    public final LinearLayout keyboardOptions;

    public final FrameLayout keyboardRoot;

    public final ImageView keyboardType;

    public final ImageView minusSegment;

    public final ImageView nextPage;

    public final TextView path;

    public final LinearLayout pathType;

    public final ImageView plusSegment;

    public final TextView postPath;

    public final ImageView previousPage;

    public final NestedScrollView scroll;

    /**
     * Found under R.id.segment_1; segment2 and segment3 follow the same pattern, with an
     * underscore before the digit in the id.
     */
    public final EditText segment1;

    public final EditText segment2;

    public final EditText segment3;

    public final TextView selectedCount;

    /**
     * An app view type; the cast in inflate needs the layout to declare this class, or a subclass
     * of it, at R.id.spinner_keyboard.
     */
    public final DerivationSpinnerKeyboard spinnerKeyboard;

    public final RecyclerView walletsList;

    /**
     * Stores each argument as given, with no lookup and no null check, so only a binding built
     * through inflate is sure to have every field non-null.
     */
    public FragmentWalletDerivationBinding(ConstraintLayout rootView,
                                           MaterialButton buttonRetry, MaterialButton continueButton,
                                           TextView derivationTitle, Group errorGroup,
                                           MaterialSwitch hardened, LinearLayout keyboardOptions,
                                           FrameLayout keyboardRoot, ImageView keyboardType,
                                           ImageView minusSegment, ImageView nextPage,
                                           TextView path, LinearLayout pathType,
                                           ImageView plusSegment, TextView postPath,
                                           ImageView previousPage, NestedScrollView scroll,
                                           EditText segment1, EditText segment2,
                                           EditText segment3, TextView selectedCount,
                                           DerivationSpinnerKeyboard spinnerKeyboard,
                                           RecyclerView walletsList) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.continueButton = continueButton;
        this.derivationTitle = derivationTitle;
        this.errorGroup = errorGroup;
        this.hardened = hardened;
        this.keyboardOptions = keyboardOptions;
        this.keyboardRoot = keyboardRoot;
        this.keyboardType = keyboardType;
        this.minusSegment = minusSegment;
        this.nextPage = nextPage;
        this.path = path;
        this.pathType = pathType;
        this.plusSegment = plusSegment;
        this.postPath = postPath;
        this.previousPage = previousPage;
        this.scroll = scroll;
        this.segment1 = segment1;
        this.segment2 = segment2;
        this.segment3 = segment3;
        this.selectedCount = selectedCount;
        this.spinnerKeyboard = spinnerKeyboard;
        this.walletsList = walletsList;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, typed as View because the
     * ViewBinding interface declares it that way.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The binding's root is the inflated layout's own root, not parent. When attachToParent is
     * true, parent must be non-null, because addView is called on it directly.
     */
    public static FragmentWalletDerivationBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters for
        // the root without adding it. Attaching is done just below, so it happens once and only
        // when asked.
        View rootView = inflater.inflate(R.layout.fragment_wallet_derivation, parent, false);
        // This runs before any child lookup, so if a check below fails, the root has already been
        // added to parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child view must be present; otherwise the first missing id is reported.
        int id;
        // A break from any check jumps past the return to the code after this block, leaving id
        // set to the lookup that failed. For example, if segment_2 is absent, every check up to
        // segment_1 passes, id becomes R.id.segment_2, the lookup returns null, and control leaves
        // the block carrying that id.
        missingId: {
            // The order of these checks decides which id is reported when several are missing:
            // appbar is tested first, so it is named even if later views are also absent.
            id = R.id.appbar;
            // findChildViewById searches the views below rootView. A view of the wrong class at
            // this id throws ClassCastException from the cast instead of the missing-view error.
            AppToolbar appbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button_retry;
            MaterialButton buttonRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.continue_btn;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.derivation_title;
            TextView derivationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (derivationTitle == null) {
                break missingId;
            }

            id = R.id.error;
            Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.error_bg;
            View errorBg = ViewBindings.findChildViewById(rootView, id);
            if (errorBg == null) {
                break missingId;
            }

            id = R.id.error_image;
            ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_subtitle;
            TextView errorSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorSubtitle == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.hardened;
            MaterialSwitch hardened = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (hardened == null) {
                break missingId;
            }

            id = R.id.keyboard_options;
            LinearLayout keyboardOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardOptions == null) {
                break missingId;
            }

            id = R.id.keyboard_root;
            FrameLayout keyboardRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardRoot == null) {
                break missingId;
            }

            id = R.id.keyboard_type;
            ImageView keyboardType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (keyboardType == null) {
                break missingId;
            }

            id = R.id.minus_segment;
            ImageView minusSegment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (minusSegment == null) {
                break missingId;
            }

            id = R.id.next_page;
            ImageView nextPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextPage == null) {
                break missingId;
            }

            id = R.id.path;
            TextView path = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (path == null) {
                break missingId;
            }

            id = R.id.path_type;
            LinearLayout pathType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pathType == null) {
                break missingId;
            }

            id = R.id.plus_segment;
            ImageView plusSegment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (plusSegment == null) {
                break missingId;
            }

            id = R.id.post_path;
            TextView postPath = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (postPath == null) {
                break missingId;
            }

            id = R.id.previous_page;
            ImageView previousPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previousPage == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.segment_1;
            EditText segment1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (segment1 == null) {
                break missingId;
            }

            id = R.id.segment_2;
            EditText segment2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (segment2 == null) {
                break missingId;
            }

            id = R.id.segment_3;
            EditText segment3 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (segment3 == null) {
                break missingId;
            }

            id = R.id.selected_count;
            TextView selectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedCount == null) {
                break missingId;
            }

            id = R.id.spinner_keyboard;
            DerivationSpinnerKeyboard spinnerKeyboard = (DerivationSpinnerKeyboard) ViewBindings.findChildViewById(rootView, id);
            if (spinnerKeyboard == null) {
                break missingId;
            }

            id = R.id.wallets_list;
            RecyclerView walletsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (walletsList == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The root is cast here, after
            // the child checks, so a missing child is reported before a wrong root type would be.
            return new FragmentWalletDerivationBinding((ConstraintLayout) rootView, buttonRetry,
                    continueButton, derivationTitle, errorGroup, hardened, keyboardOptions,
                    keyboardRoot, keyboardType, minusSegment, nextPage, path, pathType, plusSegment,
                    postPath, previousPage, scroll, segment1, segment2, segment3, selectedCount,
                    spinnerKeyboard, walletsList);
        }
        // This point is reached only through a break, so id is always the id of a lookup that
        // returned null. The resource name, for example "io.lanrerex.android:id/segment_2", makes
        // the failure point straight at the XML that lost the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, and because inflate exits
        // by throwing, the caller never receives a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the dialog_transaction_submitted_2 layout to typed fields so callers can
 * reach them without repeated lookups. inflate builds the view tree and attaches it to a parent if
 * asked. It then resolves each required ID in a fixed order, and the first ID that cannot be found
 * aborts construction with an exception naming it. On success the resolved views go to the
 * constructor, which only stores them, and getRoot returns the ScrollView at the top of the tree.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

/**
 * Instances hold final references to views from a single inflation, so a new view tree needs a new
 * binding made by inflate.
 */
public final class DialogDalraNo2Binding implements ViewBinding {
    /**
     * Top of the inflated tree. inflate casts the layout root to ScrollView, so the layout's
     * outermost element must be a ScrollView or the cast throws ClassCastException.
     */
    public final ScrollView rootView;

    public final ConstraintLayout constraintLayout;

    public final MaterialButton explorerButton;

    public final ImageView image;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references at once, so setting this one field can show or hide the whole set of receiver
     * views.
     */
    public final Group receiverGroup;

    public final ImageView receiverImage;

    public final TextView receiverText;

    public final TextView receiverValueSubTitle;

    public final TextView receiverValueTitle;

    /**
     * Plays the same role as receiverGroup, for the sender views.
     */
    public final Group senderGroup;

    public final ImageView senderImage;

    public final TextView senderValueSubTitle;

    public final TextView senderValueTitle;

    public final MaterialButton shareButton;

    public final TextView subtitle;

    public final TextView transactionHashText;

    public final TextView transactionHashValue;

    /**
     * Stores the given views as they are, without checking them. Only inflate guarantees that none
     * is null, so a direct caller must supply non-null views itself.
     */
    public DialogDalraNo2Binding(ScrollView rootView, ConstraintLayout constraintLayout,
            MaterialButton explorerButton, ImageView image, Group receiverGroup,
            ImageView receiverImage, TextView receiverText, TextView receiverValueSubTitle,
            TextView receiverValueTitle, Group senderGroup, ImageView senderImage,
            TextView senderValueSubTitle, TextView senderValueTitle, MaterialButton shareButton,
            TextView subtitle, TextView transactionHashText, TextView transactionHashValue) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.explorerButton = explorerButton;
        this.image = image;
        this.receiverGroup = receiverGroup;
        this.receiverImage = receiverImage;
        this.receiverText = receiverText;
        this.receiverValueSubTitle = receiverValueSubTitle;
        this.receiverValueTitle = receiverValueTitle;
        this.senderGroup = senderGroup;
        this.senderImage = senderImage;
        this.senderValueSubTitle = senderValueSubTitle;
        this.senderValueTitle = senderValueTitle;
        this.shareButton = shareButton;
        this.subtitle = subtitle;
        this.transactionHashText = transactionHashText;
        this.transactionHashValue = transactionHashValue;
    }

    /**
     * Satisfies ViewBinding, so code written against that interface can reach the root without
     * knowing this concrete layout type.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed to the inflater even when not attaching, which gives the root layout
     * parameters suited to that parent. Attaching happens separately through addView, so the
     * returned root is the layout's own root rather than the parent.
     */
    public static DialogDalraNo2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_transaction_submitted_2, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added before any
        // lookup, so the lookups below run on the same tree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the ID being looked up. It is assigned before each lookup, so when a check fails
        // it still names the view that was missing.
        int id;
        // The labeled block acts as a single early exit: any break skips the return and lands on
        // the error path below, so no lookup needs its own throw.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first absent view. If both
            // constraintLayout and image were missing, only constraintLayout would be reported.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.explorerButton;
            MaterialButton explorerButton = ViewBindings.findChildViewById(root, id);
            if (explorerButton == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.receiverGroup;
            Group receiverGroup = ViewBindings.findChildViewById(root, id);
            if (receiverGroup == null) {
                break missingId;
            }

            id = R.id.receiverImage;
            ImageView receiverImage = ViewBindings.findChildViewById(root, id);
            if (receiverImage == null) {
                break missingId;
            }

            id = R.id.receiverText;
            TextView receiverText = ViewBindings.findChildViewById(root, id);
            if (receiverText == null) {
                break missingId;
            }

            // receiverValueLayout, senderText, senderValueLayout and title must also be present
            // for inflate to succeed, even though the constructor takes no parameter for them.
            id = R.id.receiverValueLayout;
            LinearLayout receiverValueLayout = ViewBindings.findChildViewById(root, id);
            if (receiverValueLayout == null) {
                break missingId;
            }

            id = R.id.receiverValueSubTitle;
            TextView receiverValueSubTitle = ViewBindings.findChildViewById(root, id);
            if (receiverValueSubTitle == null) {
                break missingId;
            }

            id = R.id.receiverValueTitle;
            TextView receiverValueTitle = ViewBindings.findChildViewById(root, id);
            if (receiverValueTitle == null) {
                break missingId;
            }

            id = R.id.senderGroup;
            Group senderGroup = ViewBindings.findChildViewById(root, id);
            if (senderGroup == null) {
                break missingId;
            }

            id = R.id.senderImage;
            ImageView senderImage = ViewBindings.findChildViewById(root, id);
            if (senderImage == null) {
                break missingId;
            }

            id = R.id.senderText;
            TextView senderText = ViewBindings.findChildViewById(root, id);
            if (senderText == null) {
                break missingId;
            }

            id = R.id.senderValueLayout;
            LinearLayout senderValueLayout = ViewBindings.findChildViewById(root, id);
            if (senderValueLayout == null) {
                break missingId;
            }

            id = R.id.senderValueSubTitle;
            TextView senderValueSubTitle = ViewBindings.findChildViewById(root, id);
            if (senderValueSubTitle == null) {
                break missingId;
            }

            id = R.id.senderValueTitle;
            TextView senderValueTitle = ViewBindings.findChildViewById(root, id);
            if (senderValueTitle == null) {
                break missingId;
            }

            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(root, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.transactionHashText;
            TextView transactionHashText = ViewBindings.findChildViewById(root, id);
            if (transactionHashText == null) {
                break missingId;
            }

            id = R.id.transactionHashValue;
            TextView transactionHashValue = ViewBindings.findChildViewById(root, id);
            if (transactionHashValue == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each argument is non-null here.
            return new DialogDalraNo2Binding((ScrollView) root, constraintLayout,
                    explorerButton, image, receiverGroup, receiverImage, receiverText,
                    receiverValueSubTitle, receiverValueTitle, senderGroup, senderImage,
                    senderValueSubTitle, senderValueTitle, shareButton, subtitle,
                    transactionHashText, transactionHashValue);
        }
        // Converts the numeric ID into its resource name for a readable message. For example, a
        // missing explorerButton gives text ending in "<package>:id/explorerButton".
        String missingId = root.getResources().getResourceName(id);
        // Throwing NullPointerException here makes a layout that lacks a required view fail at
        // inflation, instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

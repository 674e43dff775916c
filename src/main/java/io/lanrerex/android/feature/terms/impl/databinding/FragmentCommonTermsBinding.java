/*
 * Binds the fragment_common_terms layout to typed fields. inflate builds the view tree and looks
 * up each required child by ID. If every lookup succeeds, it returns a holder with the root
 * LinearLayout and six child views. A missing child ends inflation with a NullPointerException
 * that names it. Callers read the public final fields directly and hand getRoot() to whatever
 * hosts the view.
 */
package io.lanrerex.android.feature.terms.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class FragmentCommonTermsBinding implements ViewBinding {
  public final TextView bullets;

  public final CheckBox checkbox;

  public final MaterialButton continueButton;

  public final TextView description;

  public final TextView termsLinks;

  public final TextView title;

  public final LinearLayout rootView;

  /**
   * Only stores the references and does no lookup or check. A caller that builds the binding
   * directly must pass non-null views from one inflated tree.
   */
  public FragmentCommonTermsBinding(LinearLayout rootView, TextView bullets,
      CheckBox checkbox, MaterialButton continueButton,
      TextView description, TextView termsLinks, TextView title) {
    this.rootView = rootView;
    this.bullets = bullets;
    this.checkbox = checkbox;
    this.continueButton = continueButton;
    this.description = description;
    this.termsLinks = termsLinks;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCommonTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it without attaching the view. Attachment is done explicitly below, which means parent must
    // be non-null whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_common_terms, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing resource. For example, if terms_links is absent, id equals
    // R.id.terms_links when control reaches the throw.
    missingId: {
      id = R.id.bullets;
      TextView bullets = ViewBindings.findChildViewById(rootView, id);
      if (bullets == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.terms_links;
      TextView termsLinks = ViewBindings.findChildViewById(rootView, id);
      if (termsLinks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCommonTermsBinding((LinearLayout) rootView, bullets, checkbox,
          continueButton, description, termsLinks, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing title gives a message
    // ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the small news item layout, exposing its ConstraintLayout root, an ImageView and two
 * TextViews for the date and title. inflate finds the image, date and title in that order and
 * throws naming the first id absent from the inflated tree.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWeb3CatalogNewsItemSmolBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView image;

  public final TextView newsDate;

  public final TextView newsTitle;

  /**
   * The root comes last in the argument list, after the three child views.
   */
  public ItemWeb3CatalogNewsItemSmolBinding(ImageView image, TextView newsDate,
      TextView newsTitle, ConstraintLayout root) {
    this.root = root;
    this.image = image;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3CatalogNewsItemSmolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_catalog_news_item_smol, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each break leaves id at the lookup that failed, so with the image found but news_date
    // missing the message names news_date.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // All three children are passed in the constructor's order, with the inflated view cast to
      // ConstraintLayout as the root.
      return new ItemWeb3CatalogNewsItemSmolBinding(image, newsDate, newsTitle,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wide news item layout, which has the same image, date and title children as the small
 * variant but a LinearLayout root. inflate resolves those three ids in order and throws with the
 * resource name of the first one missing.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWeb3CatalogNewsItemWideBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView image;

  public final TextView newsDate;

  public final TextView newsTitle;

  /**
   * The root is the second argument, between the image and the date.
   */
  public ItemWeb3CatalogNewsItemWideBinding(ImageView image, LinearLayout root,
      TextView newsDate, TextView newsTitle) {
    this.root = root;
    this.image = image;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3CatalogNewsItemWideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_catalog_news_item_wide, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The block exits early with id at the failed lookup; news_title is checked only if image and
    // news_date were both found.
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemWeb3CatalogNewsItemWideBinding(image, (LinearLayout) rootView, newsDate,
          newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

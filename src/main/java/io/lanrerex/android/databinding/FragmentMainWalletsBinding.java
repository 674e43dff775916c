/*
 * Inflates the fragment_main_wallets layout and exposes its wallet card pager, assets pager and
 * category list, shimmers, banners, refresh header, toolbar and a PeltedorView as final fields.
 * The layout root is itself a NestedSwipeRefreshMotionLayout and is bound twice, as rootView and
 * as swipeRefreshLayout. inflate checks each child ID in a fixed order and only then calls the
 * constructor; several views are checked for presence but not kept. The first ID not found ends
 * the search with a NullPointerException that names it.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavio.peltedor.PeltedorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.NestedSwipeRefreshMotionLayout;
import io.lanrerex.android.design.customViews.ScrollingPagerIndicator;
import io.lanrerex.android.design.customViews.mainpullrefresh.MainScreenRefreshHeader;
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar;
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationView;
import io.lanrerex.android.utils.shimmer.ShimmerView;

public final class FragmentMainWalletsBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout when built by inflate; getRoot returns it, so the whole
   * fragment view is this motion layout.
   */
  @NonNull
  public final NestedSwipeRefreshMotionLayout rootView;

  @NonNull
  public final RecyclerView assetsCategoriesRecyclerView;

  /**
   * Typed as a plain View, so the layout element under this ID may be of any view class.
   */
  @NonNull
  public final View assetsCategoriesShadow;

  @NonNull
  public final ShimmerView assetsCategoriesShimmer;

  @NonNull
  public final ImageView assetsSettingsButton;

  @NonNull
  public final ShimmerView assetsTabsShimmer;

  @NonNull
  public final ViewPager2 assetsViewPager;

  @NonNull
  public final FrameLayout mainWalletsBanner;

  @NonNull
  public final ScrollingPagerIndicator mainWalletsCardPagerIndicator;

  /**
   * Not looked up by ID. inflate casts the root into it, because findChildViewById searches only
   * below the root and would never match the root itself.
   */
  @NonNull
  public final NestedSwipeRefreshMotionLayout swipeRefreshLayout;

  @NonNull
  public final TextView mainWalletsNetworkUnavailableErrorBanner;

  @NonNull
  public final TextView mainWalletsRefreshingErrorBanner;

  @NonNull
  public final MainScreenRefreshHeader pullRefreshHeader;

  @NonNull
  public final PeltedorView peltedorView;

  @NonNull
  public final NetworkWalletToolbar toolbar;

  @NonNull
  public final ViewPager2 walletCardPager;

  /**
   * Several parameters share a type (two ShimmerViews, two ViewPager2s, two TextViews, and the
   * root type twice), so argument order decides which view lands in which field; nothing is
   * checked here.
   */
  public FragmentMainWalletsBinding(
      @NonNull NestedSwipeRefreshMotionLayout rootView,
      @NonNull RecyclerView assetsCategoriesRecyclerView, @NonNull View assetsCategoriesShadow,
      @NonNull ShimmerView assetsCategoriesShimmer, @NonNull ImageView assetsSettingsButton,
      @NonNull ShimmerView assetsTabsShimmer, @NonNull ViewPager2 assetsViewPager,
      @NonNull FrameLayout mainWalletsBanner,
      @NonNull ScrollingPagerIndicator mainWalletsCardPagerIndicator,
      @NonNull NestedSwipeRefreshMotionLayout swipeRefreshLayout,
      @NonNull TextView mainWalletsNetworkUnavailableErrorBanner,
      @NonNull TextView mainWalletsRefreshingErrorBanner,
      @NonNull MainScreenRefreshHeader pullRefreshHeader, @NonNull PeltedorView peltedorView,
      @NonNull NetworkWalletToolbar toolbar, @NonNull ViewPager2 walletCardPager) {
    this.rootView = rootView;
    this.assetsCategoriesRecyclerView = assetsCategoriesRecyclerView;
    this.assetsCategoriesShadow = assetsCategoriesShadow;
    this.assetsCategoriesShimmer = assetsCategoriesShimmer;
    this.assetsSettingsButton = assetsSettingsButton;
    this.assetsTabsShimmer = assetsTabsShimmer;
    this.assetsViewPager = assetsViewPager;
    this.mainWalletsBanner = mainWalletsBanner;
    this.mainWalletsCardPagerIndicator = mainWalletsCardPagerIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.mainWalletsNetworkUnavailableErrorBanner = mainWalletsNetworkUnavailableErrorBanner;
    this.mainWalletsRefreshingErrorBanner = mainWalletsRefreshingErrorBanner;
    this.pullRefreshHeader = pullRefreshHeader;
    this.peltedorView = peltedorView;
    this.toolbar = toolbar;
    this.walletCardPager = walletCardPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the inflated root but does not receive it. The explicit
    // addView below does that only when attachToParent is true, and it needs a non-null parent
    // then.
    View rootView = inflater.inflate(R.layout.fragment_main_wallets, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each lookup records its ID in id before searching, so a break leaves the ID of the first
    // absent view for the message below. With both toolbar and wallet_card_pager missing, for
    // instance, toolbar is reported.
    missingId: {
      id = R.id.assetsCategoriesRecyclerView;
      RecyclerView assetsCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assetsCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.assetsCategoriesShadow;
      View assetsCategoriesShadow = ViewBindings.findChildViewById(rootView, id);
      if (assetsCategoriesShadow == null) {
        break missingId;
      }

      id = R.id.assetsCategoriesShimmer;
      ShimmerView assetsCategoriesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsCategoriesShimmer == null) {
        break missingId;
      }

      id = R.id.assetsSettingsButton;
      ImageView assetsSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (assetsSettingsButton == null) {
        break missingId;
      }

      id = R.id.assetsTabsShimmer;
      ShimmerView assetsTabsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsTabsShimmer == null) {
        break missingId;
      }

      id = R.id.assetsViewPager;
      ViewPager2 assetsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewPager == null) {
        break missingId;
      }

      // bottomNavigationView must exist under the root, but it is only null-checked; the binding
      // keeps no field for it.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.mainWalletsBanner;
      FrameLayout mainWalletsBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainWalletsBanner == null) {
        break missingId;
      }

      id = R.id.mainWalletsCardPagerIndicator;
      ScrollingPagerIndicator mainWalletsCardPagerIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (mainWalletsCardPagerIndicator == null) {
        break missingId;
      }

      // This step cannot break and does not touch id. The root is reused under a second name, and
      // a root of another type throws ClassCastException here before any later lookup runs.
      NestedSwipeRefreshMotionLayout swipeRefreshLayout = (NestedSwipeRefreshMotionLayout) rootView;

      id = R.id.mainWalletsNetworkUnavailableErrorBanner;
      TextView mainWalletsNetworkUnavailableErrorBanner =
          ViewBindings.findChildViewById(rootView, id);
      if (mainWalletsNetworkUnavailableErrorBanner == null) {
        break missingId;
      }

      id = R.id.mainWalletsRefreshingErrorBanner;
      TextView mainWalletsRefreshingErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainWalletsRefreshingErrorBanner == null) {
        break missingId;
      }

      // pager_scroll and pull_refresh_content, checked here and next, are also required without
      // being kept in the binding.
      id = R.id.pager_scroll;
      NestedScrollView pagerScroll = ViewBindings.findChildViewById(rootView, id);
      if (pagerScroll == null) {
        break missingId;
      }

      id = R.id.pull_refresh_content;
      Group pullRefreshContent = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshContent == null) {
        break missingId;
      }

      id = R.id.pull_refresh_header;
      MainScreenRefreshHeader pullRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshHeader == null) {
        break missingId;
      }

      id = R.id.peltedor_view;
      // findChildViewById is generic, so the cast to PeltedorView happens at this assignment. An
      // element of another class under this ID throws ClassCastException rather than taking the
      // missing-ID path.
      PeltedorView peltedorView = ViewBindings.findChildViewById(rootView, id);
      if (peltedorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NetworkWalletToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_card_pager;
      ViewPager2 walletCardPager = ViewBindings.findChildViewById(rootView, id);
      if (walletCardPager == null) {
        break missingId;
      }

      // The root is passed both as rootView and as swipeRefreshLayout, so the two fields refer to
      // the same view.
      return new FragmentMainWalletsBinding((NestedSwipeRefreshMotionLayout) rootView,
          assetsCategoriesRecyclerView, assetsCategoriesShadow, assetsCategoriesShimmer,
          assetsSettingsButton, assetsTabsShimmer, assetsViewPager, mainWalletsBanner,
          mainWalletsCardPagerIndicator, swipeRefreshLayout, mainWalletsNetworkUnavailableErrorBanner,
          mainWalletsRefreshingErrorBanner, pullRefreshHeader, peltedorView, toolbar, walletCardPager);
    }
    // Only reached after a break; the ID is turned into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

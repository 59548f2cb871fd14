/*
 * Binds news_feed_block, a LinearLayout root with a CardView, a cover ImageView, two nested
 * LinearLayouts and a caption TextView. Instances are made only by bind, called directly or
 * through inflate. They exist only when all five children were found, and the fields then point
 * into that tree.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for news_feed_block.
 */
public final class NewsFeedBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView newsCover;

  @NonNull
  public final LinearLayout newsTitleLayout;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final TextView captionTitle;

  /**
   * The five views are taken as non-null, which bind guarantees before calling this.
   */
  private NewsFeedBlockBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull ImageView newsCover,
      @NonNull LinearLayout newsTitleLayout,
      @NonNull LinearLayout captionLayout,
      @NonNull TextView captionTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.newsCover = newsCover;
    this.newsTitleLayout = newsTitleLayout;
    this.captionLayout = captionLayout;
    this.captionTitle = captionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than parent. The optional addView
    // then attaches it, and bind always sees the block's own root.
    View root = inflater.inflate(R.layout.news_feed_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The CardView is resolved first and the caption last. For a tree lacking newsTitleLayout
      // and captionTitle, id is left at R.id.newsTitleLayout when the break runs, so only that
      // name reaches the message.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.newsCover;
      ImageView newsCover = ViewBindings.findChildViewById(rootView, id);
      if (newsCover == null) {
        break missingId;
      }

      id = R.id.newsTitleLayout;
      LinearLayout newsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleLayout == null) {
        break missingId;
      }

      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.captionTitle;
      TextView captionTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionTitle == null) {
        break missingId;
      }

      return new NewsFeedBlockBinding((LinearLayout) rootView, cardView, newsCover, newsTitleLayout, captionLayout, captionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example one ending
    // in id/captionTitle when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

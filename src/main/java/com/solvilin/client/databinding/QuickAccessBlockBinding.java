/*
 * Binds the quick_access_block layout: a LinearLayout root holding two FrameLayouts,
 * btnReferFriend and btnBuyGiftCard, each with its own TextView. inflate creates the tree and
 * passes the root to bind, which finds the four children by ID in a fixed order. The private
 * constructor runs only after all four are found, so a binding never holds a partial set;
 * otherwise a NullPointerException names the first missing ID.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed view references for quick_access_block.
 */
public final class QuickAccessBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnReferFriend;

  @NonNull
  public final TextView txvReferFriend;

  @NonNull
  public final FrameLayout btnBuyGiftCard;

  @NonNull
  public final TextView txvBuyGiftCard;

  private QuickAccessBlockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnReferFriend,
      @NonNull TextView txvReferFriend,
      @NonNull FrameLayout btnBuyGiftCard,
      @NonNull TextView txvBuyGiftCard) {
    this.rootView = rootView;
    this.btnReferFriend = btnReferFriend;
    this.txvReferFriend = txvReferFriend;
    this.btnBuyGiftCard = btnBuyGiftCard;
    this.txvBuyGiftCard = txvBuyGiftCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAccessBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAccessBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since addView is then
    // called on it; with false the root stays detached.
    View root = inflater.inflate(R.layout.quick_access_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAccessBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are missing the message names the
    // earliest: with txvReferFriend and txvBuyGiftCard both gone, it names txvReferFriend.
    missingId: {
      id = R.id.btnReferFriend;
      FrameLayout btnReferFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnReferFriend == null) {
        break missingId;
      }

      id = R.id.txvReferFriend;
      TextView txvReferFriend = ViewBindings.findChildViewById(rootView, id);
      if (txvReferFriend == null) {
        break missingId;
      }

      id = R.id.btnBuyGiftCard;
      FrameLayout btnBuyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyGiftCard == null) {
        break missingId;
      }

      id = R.id.txvBuyGiftCard;
      TextView txvBuyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (txvBuyGiftCard == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new QuickAccessBlockBinding((LinearLayout) rootView, btnReferFriend, txvReferFriend, btnBuyGiftCard, txvBuyGiftCard);
    }
    // id still holds the ID whose lookup came back null, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

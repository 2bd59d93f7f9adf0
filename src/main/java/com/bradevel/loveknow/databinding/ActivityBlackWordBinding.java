/*
 * Wraps the black-word layout: a back image, a ViewPager2 of cards, and a search row with its
 * text. Together, inflate and bind give a binding whose four fields are all non-null, or throw
 * naming the first id bind could not find.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bradevel.loveknow.R;

/**
 * View handles for R.layout.activity_black_word; the root is a LinearLayout.
 */
public final class ActivityBlackWordBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, so getRoot returns it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ViewPager2 cardViewPager;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchText;

  private ActivityBlackWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ViewPager2 cardViewPager, @NonNull RelativeLayout searchLayout,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardViewPager = cardViewPager;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the three-argument form is the only place
    // the layout resource is named.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardViewPager;
      // bind only finds the pager; it sets no adapter or pages on it.
      ViewPager2 cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // searchLayout and searchText are separate lookups, and both must be present in the layout.
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast still throws ClassCastException if the given view is
      // not a LinearLayout.
      return new ActivityBlackWordBinding((LinearLayout) rootView, backBtn, cardViewPager,
          searchLayout, searchText);
    }
    // Reached only through a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

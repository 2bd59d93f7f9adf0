/*
 * Binds the search-result chat row: a RelativeLayout root with a nested RecyclerView, a copy
 * button, a text button with its LinearLayout, two ImageViews and a title TextView. inflate
 * produces the view and delegates to bind, which resolves every required child by id in a fixed
 * order. bind then builds an immutable holder, or throws naming the first child that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ItemSearchResultChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final QMUIButton copyBtn;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ImageView mostView;

  /**
   * Unlike the other fields, this is not looked up: bind fills it with the outer view itself, so
   * it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView titleTv;

  private ItemSearchResultChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childList, @NonNull QMUIButton copyBtn, @NonNull TextView moreBtn,
      @NonNull LinearLayout moreLayout, @NonNull ImageView mostView,
      @NonNull RelativeLayout root, @NonNull ImageView sexIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.childList = childList;
    this.copyBtn = copyBtn;
    this.moreBtn = moreBtn;
    this.moreLayout = moreLayout;
    this.mostView = mostView;
    this.root = root;
    this.sexIv = sexIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only affects layout params. The explicit
    // addView below attaches instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go childList, copyBtn, moreBtn, moreLayout, mostView, sexIv, titleTv. On any null,
    // id still holds that lookup's id, so the exception reports the earliest missing view. For
    // example, a missing moreLayout stops the search before mostView.
    missingId: {
      id = R.id.childList;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      QMUIButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.mostView;
      ImageView mostView = ViewBindings.findChildViewById(rootView, id);
      if (mostView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before sexIv and titleTv are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sexIv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The same rootView fills both the private rootView and the public root field.
      return new ItemSearchResultChatListBinding((RelativeLayout) rootView, childList, copyBtn,
          moreBtn, moreLayout, mostView, root, sexIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

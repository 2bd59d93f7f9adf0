/*
 * Binds a search-result chat child row whose root is a RelativeLayout holding a QMUIButton and a
 * TextView. A caller either inflates the layout through inflate or passes an already inflated view
 * to bind. bind finds both children by id and returns a holder of final view references, or throws
 * if a child is missing.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ItemSearchResultChatChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton copyBtn;

  @NonNull
  public final TextView titleTv;

  private ItemSearchResultChatChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton copyBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultChatChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultChatChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching is done below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_chat_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultChatChildListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and id always holds the last one tried, so a break leaves id naming
    // the first missing view. For example, if copyBtn is found but titleTv is not, the message
    // ends with the full resource name of titleTv.
    missingId: {
      id = R.id.copyBtn;
      QMUIButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemSearchResultChatChildListBinding((RelativeLayout) rootView, copyBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

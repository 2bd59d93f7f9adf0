/*
 * Binds the first VIP variant of a search-result chat child row: a RelativeLayout root with a
 * QMUIButton and an inner RelativeLayout. Callers inflate through inflate or pass an inflated view
 * to bind. bind finds both children by id and returns a holder, or throws naming the first missing
 * one.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;

public final class ItemSearchResultChatChildListVipType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btn;

  /**
   * This is a child found by the id root, not the outer view; the outer view is returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemSearchResultChatChildListVipType1Binding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btn, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btn = btn;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultChatChildListVipType1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultChatChildListVipType1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. The addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_chat_child_list_vip_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultChatChildListVipType1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view just tried, so the exception
    // names the first missing child. For example, if btn is absent, root is never looked up.
    missingId: {
      id = R.id.btn;
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.root;
      // findChildViewById searches under rootView's children, so this inner root must be a
      // descendant and cannot be rootView itself.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ItemSearchResultChatChildListVipType1Binding((RelativeLayout) rootView, btn, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

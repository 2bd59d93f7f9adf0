/*
 * Binds the second VIP variant of a search-result chat child row: a RelativeLayout root holding
 * two QMUIButtons and a QMUILinearLayout. A caller either inflates the layout here or hands an
 * inflated view to bind. bind resolves the three children in a fixed order and returns a holder of
 * final references, or throws a NullPointerException that names the first child it could not find.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bradevel.loveknow.R;

public final class ItemSearchResultChatChildListVipType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton closeBtn;

  /**
   * This is a descendant QMUILinearLayout with the id root, separate from the outer RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final QMUILinearLayout root;

  @NonNull
  public final QMUIButton viewBtn;

  private ItemSearchResultChatChildListVipType2Binding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton closeBtn, @NonNull QMUILinearLayout root, @NonNull QMUIButton viewBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.root = root;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultChatChildListVipType2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultChatChildListVipType2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent for layout params only. Attaching happens in
    // the next step, which calls addView on parent and so needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_result_chat_child_list_vip_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultChatChildListVipType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is closeBtn, root, viewBtn, and id keeps the id of the lookup that failed. For
    // example, a layout with closeBtn and root but no viewBtn yields a message ending in viewBtn's
    // resource name.
    missingId: {
      id = R.id.closeBtn;
      QMUIButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.root;
      QMUILinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      QMUIButton viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The outer cast runs only once all three children are found, so a wrong root type shows up
      // as ClassCastException, not as a missing view.
      return new ItemSearchResultChatChildListVipType2Binding((RelativeLayout) rootView, closeBtn,
          root, viewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

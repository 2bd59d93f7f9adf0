/*
 * Binds the item_vip_buy_dialog_new_list layout, a RelativeLayout root holding one
 * BannerPurchasingPriceItemView. That view sits under the same priceItemView id that the
 * item_vip_buy_dialog_list binding uses. Inflation always passes through bind, which throws a
 * NullPointerException naming the id when the child is absent and otherwise constructs the
 * binding.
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

import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.BannerPurchasingPriceItemView;

public final class ItemVipBuyDialogNewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerPurchasingPriceItemView priceItemView;

  private ItemVipBuyDialogNewListBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerPurchasingPriceItemView priceItemView) {
    this.rootView = rootView;
    this.priceItemView = priceItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyDialogNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBuyDialogNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; attachment, if
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_buy_dialog_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyDialogNewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.priceItemView;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with a ClassCastException at this assignment rather than returning null.
      BannerPurchasingPriceItemView priceItemView = ViewBindings.findChildViewById(rootView, id);
      if (priceItemView == null) {
        break missingId;
      }

      return new ItemVipBuyDialogNewListBinding((RelativeLayout) rootView, priceItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

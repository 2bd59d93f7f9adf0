/*
 * Binds the item_vip_buy_dialog_list layout, a RelativeLayout root wrapping one PriceItemView.
 * Both inflate overloads route through bind, which returns a binding only when that child is found
 * and otherwise throws a NullPointerException naming its id.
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
import com.bradevel.loveknow.ui.view.PriceItemView;

public final class ItemVipBuyDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single child view; it is non-null in any constructed binding, since bind throws before
   * construction when it is missing.
   */
  @NonNull
  public final PriceItemView priceItemView;

  private ItemVipBuyDialogListBinding(@NonNull RelativeLayout rootView,
      @NonNull PriceItemView priceItemView) {
    this.rootView = rootView;
    this.priceItemView = priceItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBuyDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // the parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_vip_buy_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyDialogListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.priceItemView;
      PriceItemView priceItemView = ViewBindings.findChildViewById(rootView, id);
      if (priceItemView == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root's type and throws ClassCastException
      // otherwise.
      return new ItemVipBuyDialogListBinding((RelativeLayout) rootView, priceItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

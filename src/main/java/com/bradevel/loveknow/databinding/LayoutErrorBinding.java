/*
 * Binds the layout_error tree: a RelativeLayout root holding one required TextView,
 * viewNetSetting, which callers use through the public field. inflate builds the tree and hands it
 * to bind, which looks the child up by id and throws if it is absent, so a returned binding always
 * has both views.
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

import com.bradevel.loveknow.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewNetSetting;

  private LayoutErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewNetSetting) {
    this.rootView = rootView;
    this.viewNetSetting = viewNetSetting;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still holding
    // the id that was not found; a successful run returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.viewNetSetting;
      TextView viewNetSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewNetSetting == null) {
        break missingId;
      }

      return new LayoutErrorBinding((RelativeLayout) rootView, viewNetSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing view is
    // reported with a message ending in id/viewNetSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the pop_aiticle_vip_tip tree, whose root is a QMUIRelativeLayout with no exposed children.
 * getRoot returns that narrower type, so callers can use QMUIRelativeLayout methods without
 * casting, and both inflate paths end in bind.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class PopAiticleVipTipBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  private PopAiticleVipTipBinding(@NonNull QMUIRelativeLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Overrides the ViewBinding method with a covariant return type of QMUIRelativeLayout.
   */
  @NonNull
  @Override
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiticleVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiticleVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_aiticle_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiticleVipTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a QMUIRelativeLayout makes this cast throw a ClassCastException.
    return new PopAiticleVipTipBinding((QMUIRelativeLayout) rootView);
  }
}

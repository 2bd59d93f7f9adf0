/*
 * Binds the activity_love_word layout, whose root is a RelativeLayout, to four typed fields: the
 * back button, the CardStackView, and the lastBtn and nextBtn buttons. inflate creates the tree,
 * adds it to a parent only on request and passes the root to bind. bind finds each child by ID and
 * either returns a filled binding or throws, naming the first ID it could not find.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class ActivityLoveWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final QMUIButton lastBtn;

  @NonNull
  public final QMUIButton nextBtn;

  private ActivityLoveWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull CardStackView cardStackView, @NonNull QMUIButton lastBtn,
      @NonNull QMUIButton nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardStackView = cardStackView;
    this.lastBtn = lastBtn;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; adding it to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_love_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveWordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup casts whatever view carries the ID to the field's type, so a view of another
    // class under cardStackView fails with ClassCastException rather than the missing-view
    // exception.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.lastBtn;
      QMUIButton lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, matching getRoot's return type.
      return new ActivityLoveWordBinding((RelativeLayout) rootView, backBtn, cardStackView, lastBtn,
          nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

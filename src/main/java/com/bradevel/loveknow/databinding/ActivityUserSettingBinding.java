/*
 * Binds the activity_user_setting layout, whose top element is a LinearLayout, to twelve typed
 * fields for its account, avatar, birthday, id, nickname, recommend, sex and sign-out views.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and throws on the first one that is absent, so a returned instance has every field set.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bradevel.loveknow.R;

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountItem;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final LinearLayout birthdayItem;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout idItem;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final LinearLayout nicknameItem;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView recommendItem;

  @NonNull
  public final SwitchButton sexCb;

  @NonNull
  public final LinearLayout sexItem;

  @NonNull
  public final QMUIButton signOutBtn;

  /**
   * Only bind calls this, after checking each argument against null.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView accountItem,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull LinearLayout birthdayItem,
      @NonNull TextView birthdayTv, @NonNull LinearLayout idItem, @NonNull TextView idTv,
      @NonNull LinearLayout nicknameItem, @NonNull TextView nicknameTv,
      @NonNull TextView recommendItem, @NonNull SwitchButton sexCb, @NonNull LinearLayout sexItem,
      @NonNull QMUIButton signOutBtn) {
    this.rootView = rootView;
    this.accountItem = accountItem;
    this.avatarIv = avatarIv;
    this.birthdayItem = birthdayItem;
    this.birthdayTv = birthdayTv;
    this.idItem = idItem;
    this.idTv = idTv;
    this.nicknameItem = nicknameItem;
    this.nicknameTv = nicknameTv;
    this.recommendItem = recommendItem;
    this.sexCb = sexCb;
    this.sexItem = sexItem;
    this.signOutBtn = signOutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the next lines, so bind receives the inflated root and not the
    // parent the inflater would return after attaching.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the view that was
    // absent. The labeled block lets all twelve checks share one error path instead of twelve
    // separate throws.
    missingId: {
      id = R.id.accountItem;
      TextView accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.birthdayItem;
      LinearLayout birthdayItem = ViewBindings.findChildViewById(rootView, id);
      if (birthdayItem == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.idItem;
      LinearLayout idItem = ViewBindings.findChildViewById(rootView, id);
      if (idItem == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.nicknameItem;
      LinearLayout nicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (nicknameItem == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.recommendItem;
      TextView recommendItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendItem == null) {
        break missingId;
      }

      id = R.id.sexCb;
      // The view with this id must be a SwitchButton or a subclass, otherwise the assignment from
      // the lookup fails with ClassCastException rather than reaching the null check.
      SwitchButton sexCb = ViewBindings.findChildViewById(rootView, id);
      if (sexCb == null) {
        break missingId;
      }

      id = R.id.sexItem;
      LinearLayout sexItem = ViewBindings.findChildViewById(rootView, id);
      if (sexItem == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      QMUIButton signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a top element that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityUserSettingBinding((LinearLayout) rootView, accountItem, avatarIv,
          birthdayItem, birthdayTv, idItem, idTv, nicknameItem, nicknameTv, recommendItem, sexCb,
          sexItem, signOutBtn);
    }
    // Converts the stored int id to its resource name so the message points at the layout entry,
    // for example the signOutBtn entry when that is the only view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

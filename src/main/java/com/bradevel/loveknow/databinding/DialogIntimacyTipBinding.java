/*
 * Binds the dialog_intimacy_tip layout to four typed views: a QMUIButton close button, a
 * QMUIRelativeLayout named content, and two TextViews named tvEmotion and tvIntimacy. inflate
 * always inflates without attaching, optionally adds the root to the parent by hand, and then
 * calls bind. bind checks the ids in declaration order and throws on the first one it cannot find,
 * so a returned binding never holds a null view.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class DialogIntimacyTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A library button subclass, not an ImageView, so click and style handling follow that type's
   * API.
   */
  @NonNull
  public final QMUIButton btnClose;

  /**
   * Typed as the library's QMUIRelativeLayout. The XML view with this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final QMUIRelativeLayout content;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvIntimacy;

  private DialogIntimacyTipBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnClose, @NonNull QMUIRelativeLayout content,
      @NonNull TextView tvEmotion, @NonNull TextView tvIntimacy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.tvEmotion = tvEmotion;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimacyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimacyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_intimacy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimacyTipBinding bind(@NonNull View rootView) {
    // Order of checks: btn_close, content, tv_emotion, tv_intimacy. The first null leaves the
    // labeled block with id still set to that view's id.
    int id;
    missingId: {
      id = R.id.btn_close;
      QMUIButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      QMUIRelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose top view is another type throws here,
      // even when all four children exist.
      return new DialogIntimacyTipBinding((RelativeLayout) rootView, btnClose, content, tvEmotion,
          tvIntimacy);
    }
    // getResourceName yields a package:type/entry string for the message. That string is built
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

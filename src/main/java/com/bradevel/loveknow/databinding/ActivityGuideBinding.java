/*
 * Keeps typed references to the views of the activity_guide layout: radio buttons and their group,
 * a progress bar, text views, containers and a custom birthday wheel view. Either inflate overload
 * leads to bind. bind looks up the required children one at a time, in a fixed order, and throws
 * naming the first one that is absent. Only a complete set reaches the private constructor. The
 * root LinearLayout is exposed twice, through getRoot() and through rootLayout, and both hold the
 * same object.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.bradevel.loveknow.R;
import com.bradevel.loveknow.ui.view.MyBirthdayWheelView;

/**
 * Instances are created only by bind, so every field of a returned binding is non-null.
 */
public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Same object as rootLayout. Both come from casting the view passed to bind, so a root that is
   * not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout birthdayContent;

  @NonNull
  public final MyBirthdayWheelView birthdayView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final NestedScrollView emotionLayout;

  @NonNull
  public final RadioButton girlRb;

  @NonNull
  public final RadioButton manRb;

  @NonNull
  public final QMUIButton nextBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  /**
   * Filled by a cast of the root rather than by an id lookup, because the child search skips the
   * view it starts from.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout sexContent;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, and only bind calls it, after every child lookup has returned a view.
   */
  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout birthdayContent, @NonNull MyBirthdayWheelView birthdayView,
      @NonNull TextView descTv, @NonNull NestedScrollView emotionLayout,
      @NonNull RadioButton girlRb, @NonNull RadioButton manRb, @NonNull QMUIButton nextBtn,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rb5,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout sexContent,
      @NonNull RadioGroup sexRg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthdayContent = birthdayContent;
    this.birthdayView = birthdayView;
    this.descTv = descTv;
    this.emotionLayout = emotionLayout;
    this.girlRb = girlRb;
    this.manRb = manRb;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rootLayout = rootLayout;
    this.sexContent = sexContent;
    this.sexRg = sexRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, which
    // is what bind must receive. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // Attaching happens after inflation, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the view that was missing. Falling out of
    // this block always leads to the throw.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birthdayContent;
      RelativeLayout birthdayContent = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContent == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      MyBirthdayWheelView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.emotion_layout;
      NestedScrollView emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.girlRb;
      RadioButton girlRb = ViewBindings.findChildViewById(rootView, id);
      if (girlRb == null) {
        break missingId;
      }

      id = R.id.manRb;
      RadioButton manRb = ViewBindings.findChildViewById(rootView, id);
      if (manRb == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      // This step cannot break out and does not touch id, so a failure in a later lookup still
      // reports that later id rather than rb_5.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sexContent;
      RelativeLayout sexContent = ViewBindings.findChildViewById(rootView, id);
      if (sexContent == null) {
        break missingId;
      }

      id = R.id.sexRg;
      RadioGroup sexRg = ViewBindings.findChildViewById(rootView, id);
      if (sexRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast a second time here, which is why getRoot() and rootLayout return the same
      // instance.
      return new ActivityGuideBinding((LinearLayout) rootView, backBtn, birthdayContent,
          birthdayView, descTv, emotionLayout, girlRb, manRb, nextBtn, progressBar, rb1, rb2,
          rb3, rb4, rb5, rootLayout, sexContent, sexRg, titleTv);
    }
    // Example: if backBtn through rb_5 are all found but sexContent is not, id was set to
    // R.id.sexContent just before the failed lookup, so the message names sexContent, not rb_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

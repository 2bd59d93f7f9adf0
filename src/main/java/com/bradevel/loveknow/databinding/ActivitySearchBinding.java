/*
 * Wraps the activity_search layout. inflate turns the layout resource into a view tree, and bind
 * looks up each required child by ID and passes them to the private constructor, which stores them
 * in public final fields. Callers then reach the views through those fields instead of repeated
 * lookups. If any listed child is absent, bind stops at the first one in its lookup order and
 * throws a NullPointerException naming that ID, so a partly filled binding is never returned.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

/**
 * Every field is final and assigned once in the constructor, so a binding describes one inflated
 * tree and must be rebuilt if the layout is inflated again.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnKeyboardTipClose;

  @NonNull
  public final QMUIButton btnOpenKeyboard;

  @NonNull
  public final QMUIButton btnOpenKeyboard2;

  @NonNull
  public final ImageButton clearBtn;

  @NonNull
  public final ImageButton clearHistoryBtn;

  @NonNull
  public final TextView freeNumTv;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyRlv;

  @NonNull
  public final RecyclerView hotRlv;

  @NonNull
  public final LinearLayout layoutKeyboardTip;

  @NonNull
  public final LinearLayout layoutKeyboardTip2;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final LinearLayout noVipCard;

  @NonNull
  public final FragmentContainerView resultContainer;

  @NonNull
  public final RecyclerView rlvTone;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout toneLayout;

  @NonNull
  public final TextView toneTip;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvKeyboardTip;

  @NonNull
  public final TextView tvKeyboardTip2;

  @NonNull
  public final QMUIButton vipBtn;

  @NonNull
  public final QMUIRelativeLayout vipCard;

  /**
   * Private, so instances only come from bind, which has already checked each looked-up argument
   * against null; the constructor only stores references and does no lookup.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView btnKeyboardTipClose, @NonNull QMUIButton btnOpenKeyboard,
      @NonNull QMUIButton btnOpenKeyboard2, @NonNull ImageButton clearBtn,
      @NonNull ImageButton clearHistoryBtn, @NonNull TextView freeNumTv,
      @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyRlv,
      @NonNull RecyclerView hotRlv, @NonNull LinearLayout layoutKeyboardTip,
      @NonNull LinearLayout layoutKeyboardTip2, @NonNull TextView moreBtn,
      @NonNull LinearLayout noVipCard, @NonNull FragmentContainerView resultContainer,
      @NonNull RecyclerView rlvTone, @NonNull RelativeLayout rootLayout,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchLayout, @NonNull TextView tipTv,
      @NonNull RelativeLayout toneLayout, @NonNull TextView toneTip, @NonNull LinearLayout topBar,
      @NonNull TextView tvKeyboardTip, @NonNull TextView tvKeyboardTip2,
      @NonNull QMUIButton vipBtn, @NonNull QMUIRelativeLayout vipCard) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnKeyboardTipClose = btnKeyboardTipClose;
    this.btnOpenKeyboard = btnOpenKeyboard;
    this.btnOpenKeyboard2 = btnOpenKeyboard2;
    this.clearBtn = clearBtn;
    this.clearHistoryBtn = clearHistoryBtn;
    this.freeNumTv = freeNumTv;
    this.historyLayout = historyLayout;
    this.historyRlv = historyRlv;
    this.hotRlv = hotRlv;
    this.layoutKeyboardTip = layoutKeyboardTip;
    this.layoutKeyboardTip2 = layoutKeyboardTip2;
    this.moreBtn = moreBtn;
    this.noVipCard = noVipCard;
    this.resultContainer = resultContainer;
    this.rlvTone = rlvTone;
    this.rootLayout = rootLayout;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.tipTv = tipTv;
    this.toneLayout = toneLayout;
    this.toneTip = toneTip;
    this.topBar = topBar;
    this.tvKeyboardTip = tvKeyboardTip;
    this.tvKeyboardTip2 = tvKeyboardTip2;
    this.vipBtn = vipBtn;
    this.vipCard = vipCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so it returns the layout's
    // own root rather than parent; a non-null parent still supplies matching layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching only after inflation means bind below always receives the layout root, whatever
    // the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as a forward jump: a failed lookup breaks out past the return to the
    // throw at the end, and id still holds the ID of that lookup.
    missingId: {
      // id is assigned before each lookup so it is current when a break happens; lookups run in
      // this fixed order and only the first missing view is reported, e.g. if both tipTv and
      // vipCard were absent the message would name tipTv.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_keyboard_tip_close;
      ImageView btnKeyboardTipClose = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboardTipClose == null) {
        break missingId;
      }

      id = R.id.btn_open_keyboard;
      QMUIButton btnOpenKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_open_keyboard2;
      QMUIButton btnOpenKeyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenKeyboard2 == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.clearHistoryBtn;
      ImageButton clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.freeNumTv;
      TextView freeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (freeNumTv == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyRlv;
      RecyclerView historyRlv = ViewBindings.findChildViewById(rootView, id);
      if (historyRlv == null) {
        break missingId;
      }

      id = R.id.hotRlv;
      RecyclerView hotRlv = ViewBindings.findChildViewById(rootView, id);
      if (hotRlv == null) {
        break missingId;
      }

      id = R.id.layout_keyboard_tip;
      LinearLayout layoutKeyboardTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboardTip == null) {
        break missingId;
      }

      id = R.id.layout_keyboard_tip2;
      LinearLayout layoutKeyboardTip2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboardTip2 == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noVipCard;
      LinearLayout noVipCard = ViewBindings.findChildViewById(rootView, id);
      if (noVipCard == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      FragmentContainerView resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.rlv_tone;
      RecyclerView rlvTone = ViewBindings.findChildViewById(rootView, id);
      if (rlvTone == null) {
        break missingId;
      }

      // The root serves as rootLayout, so no lookup or null check is needed; this cast throws if
      // the root is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tone_layout;
      RelativeLayout toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.tone_tip;
      TextView toneTip = ViewBindings.findChildViewById(rootView, id);
      if (toneTip == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_tip;
      TextView tvKeyboardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardTip == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_tip2;
      TextView tvKeyboardTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardTip2 == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      QMUIButton vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vipCard;
      QMUIRelativeLayout vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null,
      // matching the @NonNull fields.
      return new ActivitySearchBinding((RelativeLayout) rootView, backBtn, btnKeyboardTipClose,
          btnOpenKeyboard, btnOpenKeyboard2, clearBtn, clearHistoryBtn, freeNumTv, historyLayout,
          historyRlv, hotRlv, layoutKeyboardTip, layoutKeyboardTip2, moreBtn, noVipCard,
          resultContainer, rlvTone, rootLayout, searchEt, searchLayout, tipTv, toneLayout, toneTip,
          topBar, tvKeyboardTip, tvKeyboardTip2, vipBtn, vipCard);
    }
    // Converts the numeric ID of the failed lookup into its resource name in package:type/entry
    // form, e.g. ending in id/searchEt if that lookup failed after the earlier ones succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking one of these views fails at bind time rather than
    // later, when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search-result list item whose root is a LinearLayout holding a keyword TextView, a
 * QMUILinearLayout, a nested RecyclerView and a QMUIRelativeLayout. inflate creates the view and
 * hands it to bind. bind resolves the four children by id in order and returns a holder of final
 * references, or throws naming the first missing child.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bradevel.loveknow.R;

public final class ItemSearchResultListBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings, this root is a LinearLayout, so getRoot and the cast in bind
   * both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keywordTv;

  @NonNull
  public final QMUILinearLayout layoutSummon;

  @NonNull
  public final RecyclerView searchChildList;

  @NonNull
  public final QMUIRelativeLayout viewMoreBtn;

  private ItemSearchResultListBinding(@NonNull LinearLayout rootView, @NonNull TextView keywordTv,
      @NonNull QMUILinearLayout layoutSummon, @NonNull RecyclerView searchChildList,
      @NonNull QMUIRelativeLayout viewMoreBtn) {
    this.rootView = rootView;
    this.keywordTv = keywordTv;
    this.layoutSummon = layoutSummon;
    this.searchChildList = searchChildList;
    this.viewMoreBtn = viewMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The addView that follows
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run keywordTv, layoutSummon, searchChildList, viewMoreBtn. id always equals the
    // lookup that just failed, so if layoutSummon is missing the message carries its resource name
    // and the later two are never searched.
    missingId: {
      id = R.id.keywordTv;
      TextView keywordTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv == null) {
        break missingId;
      }

      id = R.id.layoutSummon;
      QMUILinearLayout layoutSummon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummon == null) {
        break missingId;
      }

      id = R.id.searchChildList;
      RecyclerView searchChildList = ViewBindings.findChildViewById(rootView, id);
      if (searchChildList == null) {
        break missingId;
      }

      id = R.id.viewMoreBtn;
      QMUIRelativeLayout viewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children are found, so a root of another
      // type surfaces as ClassCastException.
      return new ItemSearchResultListBinding((LinearLayout) rootView, keywordTv, layoutSummon,
          searchChildList, viewMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

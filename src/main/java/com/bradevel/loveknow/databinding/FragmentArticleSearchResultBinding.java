/*
 * Binds the fragment_article_search_result layout, whose RelativeLayout root holds a RadioGroup
 * with two RadioButtons, hot and latest, and a ViewPager. Callers inflate through either overload,
 * or pass an existing root to bind. bind resolves the four ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find; otherwise it builds the binding with
 * every field non-null.
 */
package com.bradevel.loveknow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bradevel.loveknow.R;

public final class FragmentArticleSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton hot;

  @NonNull
  public final RadioButton latest;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is reachable only from bind, after all four lookups have succeeded.
   */
  private FragmentArticleSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton hot, @NonNull RadioButton latest, @NonNull RadioGroup typeGroup,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.hot = hot;
    this.latest = latest;
    this.typeGroup = typeGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the new root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag means the parent, if any, only supplies layout params. The attach step
    // below adds the view itself, and only when attachToParent is true, which also requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_article_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleSearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The lookups stop at the first null. id keeps that view's resource id for the message after
    // the block.
    missingId: {
      id = R.id.hot;
      // The RadioButtons are found by searching the descendants of rootView, not by going through
      // typeGroup, so they resolve as long as the ids exist anywhere in the tree.
      RadioButton hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.latest;
      RadioButton latest = ViewBindings.findChildViewById(rootView, id);
      if (latest == null) {
        break missingId;
      }

      id = R.id.typeGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found.
      return new FragmentArticleSearchResultBinding((RelativeLayout) rootView, hot, latest,
          typeGroup, viewPager);
    }
    // Reached only when a break skipped the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

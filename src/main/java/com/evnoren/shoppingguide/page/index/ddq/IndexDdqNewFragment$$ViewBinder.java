/*
 * Copies eight views from a layout into the matching fields of an IndexDdqNewFragment, and later
 * clears those fields. bind looks up each view by its resource id in source, then casts it to the
 * type of its field. unbind sets the same eight fields back to null. The fragment depends on this
 * pairing: its getters return these fields to the presenter, and they hold views only between bind
 * and unbind.
 */
package com.evnoren.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the local view. First it finds the view by id in source, then it
   * casts the view to the field's type. The quoted string names the field in ButterKnife's error
   * if the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'");
    target.recIndicator = finder.castView(view, R.id.recycler_indicator, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
  }

  /**
   * Clears exactly the fields that bind set. Through ButterKnife.unbind in onDestroyView, this
   * stops the fragment from holding views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

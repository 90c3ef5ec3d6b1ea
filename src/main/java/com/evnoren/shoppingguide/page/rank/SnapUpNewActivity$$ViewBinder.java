/*
 * Connects four fields of a SnapUpNewActivity (the back area, title text, title image and tab
 * frame) to views found by id, and sets them to null again in unbind. Each lookup uses
 * findRequiredView, which fails with an error naming the field when the id is missing, and then
 * castView to the field's type.
 */
package com.evnoren.shoppingguide.page.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762747.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_snap_up_back = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'"), R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
    target.tv_snap_up_new_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'"), R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
    target.img_snap_up_new_title = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'"), R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
    target.tab = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are cleared here; the static float-button views are cleared
    // separately in the activity's onDestroy.
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}

/*
 * Connects an ArticlesAdapter.ViewHolder's image, title and ad block fields to views in its row,
 * and sets them back to null on unbind.
 */
package com.fenbeto.guide.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeto.guide.R;

public class ArticlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticlesAdapter.ViewHolder target;

  @UiThread
  public ArticlesAdapter$ViewHolder_ViewBinding(ArticlesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the row or has the wrong view
    // class, so a broken layout shows up here rather than as a later null field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.adViewBloc = Utils.findRequiredViewAsType(source, R.id.adViewBloc, "field 'adViewBloc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.adViewBloc = null;
  }
}

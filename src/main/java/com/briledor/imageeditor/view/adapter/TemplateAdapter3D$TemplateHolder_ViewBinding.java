/*
 * Connects the template ImageView of a TemplateAdapter3D row to its holder. The constructor finds
 * the required view by id and stores it in ivTemplate, and unbind clears the reference.
 */
package com.briledor.imageeditor.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class TemplateAdapter3D$TemplateHolder_ViewBinding implements Unbinder {
  private TemplateAdapter3D.TemplateHolder target;

  public TemplateAdapter3D$TemplateHolder_ViewBinding(TemplateAdapter3D.TemplateHolder target,
      View source) {
    this.target = target;

    target.ivTemplate = Utils.findRequiredViewAsType(source, R.id.iv_template_3d, "field 'ivTemplate'", ImageView.class);
  }

  @Override
  public void unbind() {
    TemplateAdapter3D.TemplateHolder target = this.target;
    // The target is nulled on the first unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTemplate = null;
  }
}

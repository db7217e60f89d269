/*
 * A ButterKnife binding that finds the activity's RecyclerView by id and assigns it to
 * c_RecyclerView; unbind clears that field and marks the binding as used.
 */
package kaixin.meishi_6.recyclenestdemo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaixin.meishi_6.R;

public class EMainActivity_ViewBinding implements Unbinder {
  private EMainActivity target;

  public EMainActivity_ViewBinding(EMainActivity target) {
    // By default it searches the window's decor view, so it only works after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public EMainActivity_ViewBinding(EMainActivity target, View source) {
    this.target = target;

    target.c_RecyclerView = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EMainActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_RecyclerView = null;
  }
}

/*
 * A ButterKnife binding for the adapter's row holder. It looks up the image view, the four text
 * views and the clickable row layout by id in the row view and assigns them to the holder's
 * fields, and unbind sets them back to null.
 */
package kaixin.meishi_6.recyclenestdemo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;

import kaixin.meishi_6.R;

public class ERvvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ERvvAdapter.ViewHolder target;

  /**
   * If an id is missing from the row layout or the view has the wrong type, findRequiredViewAsType
   * throws; the quoted field name is used in that error message.
   */
  public ERvvAdapter$ViewHolder_ViewBinding(ERvvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mitemImageNetworkGrid = Utils.findRequiredViewAsType(source, R.id.itemImageNetworkGrid, "field 'mitemImageNetworkGrid'", NetworkImageView.class);
    target.mitemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'mitemtitle'", TextView.class);
    target.mitemmiaosu = Utils.findRequiredViewAsType(source, R.id.itemmiaosu, "field 'mitemmiaosu'", TextView.class);
    target.mitemrenshu = Utils.findRequiredViewAsType(source, R.id.itemrenshu, "field 'mitemrenshu'", TextView.class);
    target.mitemriqi = Utils.findRequiredViewAsType(source, R.id.itemriqi, "field 'mitemriqi'", TextView.class);
    target.mllItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'mllItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ERvvAdapter.ViewHolder target = this.target;
    // The binding can be cleared only once; after that, target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mitemImageNetworkGrid = null;
    target.mitemtitle = null;
    target.mitemmiaosu = null;
    target.mitemrenshu = null;
    target.mitemriqi = null;
    target.mllItem = null;
  }
}

/*
 * Binds the activity's @BindView fields. The constructor finds each id under the source view, by
 * default the window's decor view, checks its type, and assigns it to the matching package-visible
 * field. unbind nulls all of these fields and may be called only once.
 */
package kaixin.meishi_6;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaixin.meishi_6.widget.EFakeBoldTextView;
import kaixin.meishi_6.widget.EFlowLayout;

public class EFirstImplementionsActivity_ViewBinding implements Unbinder {
    private EFirstImplementionsActivity target;

    public EFirstImplementionsActivity_ViewBinding(EFirstImplementionsActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public EFirstImplementionsActivity_ViewBinding(EFirstImplementionsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type; the quoted field name is used in that message.
        target.firstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'firstContent'", LinearLayout.class);
        target.searchHeaderImage = Utils.findRequiredViewAsType(source, R.id.search_header_image, "field 'searchHeaderImage'", ImageView.class);
        target.searchHeaderTv = Utils.findRequiredViewAsType(source, R.id.search_header_tv, "field 'searchHeaderTv'", EditText.class);
        target.headerBackImage = Utils.findRequiredViewAsType(source, R.id.header_back_image, "field 'headerBackImage'", ImageView.class);
        target.headerCancelTv = Utils.findRequiredViewAsType(source, R.id.header_cancel_tv, "field 'headerCancelTv'", EFakeBoldTextView.class);
        target.searchDeleteHistory = Utils.findRequiredViewAsType(source, R.id.search_delete_history, "field 'searchDeleteHistory'", ImageView.class);
        target.mSearchListLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchListLayout'", LinearLayout.class);
        target.mSearchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'mSearchHistoryFl'", EFlowLayout.class);
    }

    @Override
    public void unbind() {
        EFirstImplementionsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.firstContent = null;
        target.searchHeaderImage = null;
        target.searchHeaderTv = null;
        target.headerBackImage = null;
        target.headerCancelTv = null;
        target.searchDeleteHistory = null;
        target.mSearchListLayout = null;
        target.mSearchHistoryFl = null;
    }
}

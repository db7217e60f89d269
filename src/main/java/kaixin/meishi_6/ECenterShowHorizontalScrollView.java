/*
 * Horizontal scroller that holds one horizontal LinearLayout of item views, each tagged with its
 * index when added. onClicked reads that tag, shows the "unlinetext" underline only on the clicked
 * item and smooth-scrolls so the item sits at the horizontal centre of the scroller.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ECenterShowHorizontalScrollView extends HorizontalScrollView {
    /**
     * Sole child of the scroller; items go inside it rather than directly into the
     * HorizontalScrollView.
     */
    private LinearLayout mShowLinear;

    public ECenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowLinear = new LinearLayout(context);
        mShowLinear.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mShowLinear.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(mShowLinear, params);
    }

    public void onClicked(View item) {
        // Views without a position tag are ignored, and nothing changes.
        if (item.getTag(R.id.item_position) == null) {
            return;
        }
        int position = (int) item.getTag(R.id.item_position);
        // The tag is used as a child index, so it must match the item's actual position in
        // mShowLinear.
        View v = mShowLinear.getChildAt(position);

        int vw = v.getWidth();
        // Example: item left 500, item width 100, scroller width 400 gives a scroll target of 500
        // - (200 - 50) = 350, so the item spans 150 to 250 in the 400-wide view, centred at 200.
        int hw = getWidth();
        for (int i = 0; i < mShowLinear.getChildCount(); i++) {
            if (i == position) {
                // Every child must contain a view with id unlinetext, or findViewById returns null
                // here.
                mShowLinear.getChildAt(i).findViewById(R.id.unlinetext).setVisibility(VISIBLE);
            } else {
                mShowLinear.getChildAt(i).findViewById(R.id.unlinetext).setVisibility(GONE);
            }
        }
        // Scroll so that the clicked item is centred horizontally
        smoothScrollTo(v.getLeft() - (hw / 2 - vw / 2), 0);


    }

    public LinearLayout getLinear() {
        return mShowLinear;
    }

    public void addItemView(View item, int position) {

        // addView appends at the end, so the caller should pass the current child count as
        // `position` for the tag to match the index.
        item.setTag(R.id.item_position, position);
        mShowLinear.addView(item);
    }
}

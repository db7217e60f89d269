/*
 * A TextView that emboldens its glyphs synthetically through its own Paint, so it needs no bold
 * typeface.
 */
package kaixin.meishi_6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is drawn fake-bold.
 */
public class EFakeBoldTextView extends TextView {

    public EFakeBoldTextView(Context context) {
        this(context, null);
    }

    public EFakeBoldTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default TextView styling, the same styling a
        // plain TextView would get.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EFakeBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The Paint is changed once here, so every later draw of the text uses the fake-bold
        // setting.
        getPaint().setFakeBoldText(true);
    }
}

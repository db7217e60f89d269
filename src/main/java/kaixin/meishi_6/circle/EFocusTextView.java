package kaixin.meishi_6.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A title that always counts as focused, so that its marquee keeps running. */
public class EFocusTextView extends TextView {
    public EFocusTextView(Context context) {
        super(context);
    }

    public EFocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EFocusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}

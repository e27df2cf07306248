/*
 * A TextView that always reports itself as focused, so marquee scrolling keeps running even when
 * another view holds real focus.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 总是获得焦点,不管怎么滚动都会一直滚动
 */

public class AlwaysMarqueeTextView extends AppCompatTextView {


    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }


    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }


    @Override
    public boolean isFocused() {
        return true;
    }

}

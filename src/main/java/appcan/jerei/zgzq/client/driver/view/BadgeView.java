/*
 * Styles itself entirely in code: the two-argument constructor sets text, density-scaled padding
 * and a rounded red fill, then calls setBadgeCount(0), so every new badge starts hidden.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count badge: white text on a red rounded background, hidden while the count is 0 and shown
 * as "99+" above 99.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // Four dp in pixels, e.g. 8 px at density 2.0; only the sides are padded, so the height
        // follows the text.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E53935"));
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // For example, 150 shows "99+" and 7 shows "7".
        setText(count > 99 ? "99+" : String.valueOf(count));
        // Only a positive count is visible, so 0 and negative counts both hide the badge.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}

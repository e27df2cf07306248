/*
 * EditText that never takes focus, so no cursor or keyboard appears, yet stays clickable so a
 * click listener fires.
 */
package appcan.jerei.zgzq.client.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只用来显示选中项的输入框：不可输入、不弹键盘，点击时只触发点击事件（如弹出选择列表）。
 */
public class ClickableEditText extends AppCompatEditText {

    public ClickableEditText(Context context) {
        // Passing null attrs keeps all the setup in the two-argument constructor.
        this(context, null);
    }

    public ClickableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both focus flags are cleared; without the touch-mode one, a tap would focus the field
        // and open the keyboard.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        setClickable(true);
    }
}

/*
 * Text field that shows a clear icon in its right compound drawable slot while it has focus, is
 * enabled and holds text, and empties the text when that icon is tapped. The focus listener and
 * text watcher it registers on itself both drive the icon through setClearIconVisible, while
 * onTouchEvent tests whether a finger release lands inside the icon's area.
 */
package com.bradeno.sdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class ClearEditorText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    //删除按钮的引用
    private Drawable clearDrawable;
    //控件是否有焦点
    private boolean focused;

    public ClearEditorText(Context context) {
        this(context, null);
    }

    public ClearEditorText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearEditorText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }


    private void initClearIcon() {

        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearDrawable = getCompoundDrawables()[2];
        // Without a right drawable from the layout, a drawable looked up by name is used instead;
        // either way its bounds are set next, because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing with empty bounds.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(EUExUtil.getResDrawableID("party_common_edit_delete"));
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event is tested, and only while the icon is shown (slot 2 non-null);
        // after clearing, the event still goes on to EditText's own handling below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                //getWidth()   控件宽度   getTotalPaddingRight()  获取右边框的内边距宽度
                boolean touchable = x > (getWidth() - getTotalPaddingRight())
                        && (x < ((getWidth() - getPaddingRight())));
                // The horizontal test accepts x between the start of the right padding-and-icon
                // area and the right padding edge; vertically the icon is taken as centred, e.g.
                // view height 120 with a 48-pixel icon gives cPadding 36 and accepts y from 37 to
                // 83.
                int cPadding = (getHeight() - getCompoundDrawables()[2].getBounds().height()) /2;
                boolean paddingTouchAble = y > cPadding && y < cPadding + getCompoundDrawables()[2].getBounds().height();
                if (touchable && paddingTouchAble) {
                    setText("");
                }
            }

        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //出现的条件 有焦点&&内容大于0  没焦点 出现之前 让他设置为false
        this.focused = hasFocus;
        // The icon appears only with focus, enabled state and non-empty text; losing focus or
        // being disabled always hides it.
        if (hasFocus && isEnabled()) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    /**
     * 设置删除图标是否显示
     */

    public void setClearIconVisible(boolean visible) {
        // Null in the right slot hides the icon while the left, top and bottom drawables are
        // passed back as they are.
        Drawable rightDrawable = visible ? clearDrawable : null;

        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                rightDrawable, getCompoundDrawables()[3]);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //有焦点焦点且输入字符不为0
        if (this.focused) {
            // Text changes update the icon only while focused, so setText on an unfocused field
            // leaves it hidden; the setText("") from a tap also lands here and hides the icon.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

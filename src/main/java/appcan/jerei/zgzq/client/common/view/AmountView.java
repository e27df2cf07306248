/*
 * A horizontal "-", count, "+" control built in code. Both buttons share one click handler, which
 * changes the count, shows it and tells the listener.
 */
package appcan.jerei.zgzq.client.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：“-”“数量”“+”，数量最小为 1，每次变化回调 OnAmountChangeListener。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 1 and never goes below it. There is no upper limit and no setter, so only the
     * buttons change it.
     */
    private int amount = 1;
    private final TextView tvAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setMinEms(2);
        tvAmount.setText(String.valueOf(amount));
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease);
        addView(tvAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // Pressing "-" at 1 returns here, so neither the text nor the listener sees a change.
            if (amount <= 1) {
                return;
            }
            amount--;
        } else {
            amount++;
        }
        tvAmount.setText(String.valueOf(amount));
        if (listener != null) {
            // Passes this control, so one listener can tell several AmountViews apart.
            listener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}

/*
 * Shows a long, centered toast built from layout_toast_state with the given message; the success
 * icon is set only when state is true, otherwise the layout's own image stays.
 */
package appcan.jerei.zgzq.client.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;

public class ToastManager {

    /**
     * 展示提示信息，并提供状态选择
     */
    public static void showToastWithState(boolean state, Context context, String msg) {
        // A null context returns quietly without showing anything.
        if (context == null) return;
        @SuppressLint("InflateParams")
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_state, null);
        ImageView ivState = (ImageView) layout.findViewById(R.id.image);
        if (state) {
            ivState.setImageResource(R.drawable.icon_login_success);
        }
        TextView textView = (TextView) layout.findViewById(R.id.toast_tv);
        textView.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}

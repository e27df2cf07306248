/*
 * Builds a dialog in code, without a layout file: the member's display name above a 200 dp square
 * QR code of the party id, on a white padded background that closes on an outside tap. createCode
 * renders the code with ZXing into a bitmap, pixel by pixel.
 */
package com.bradeno.sdk.party.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.utils.ScreenUtil;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 我的二维码：以会员号生成二维码，供对方扫码添加
 */
public class QrCodeDialog extends Dialog {

    public QrCodeDialog(Context context) {
        super(context);
        // The same size is used for the bitmap and for the ImageView's layout params, so the view
        // is sized to the bitmap.
        int size = ScreenUtil.dp2px(context, 200);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        int padding = ScreenUtil.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        TextView nameView = new TextView(context);
        nameView.setText(AuthInfoCache.getPartyName());
        nameView.setTextColor(Color.BLACK);
        layout.addView(nameView);
        ImageView codeView = new ImageView(context);
        codeView.setImageBitmap(createCode(AuthInfoCache.getPartyId(), size));
        layout.addView(codeView, new LinearLayout.LayoutParams(size, size));
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }

    static Bitmap createCode(String content, int size) {
        // RGB_565 has no alpha; erasing to white first provides the background, so only the dark
        // modules need drawing.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.WHITE);
        // A null or empty id yields a plain white square instead of calling the encoder.
        if (content == null || content.length() == 0) {
            return bitmap;
        }
        try {
            // The matrix is requested at the bitmap size, so x and y index both directly.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        } catch (WriterException e) {
            // On an encoding error the white bitmap is still returned.
            e.printStackTrace();
        }
        return bitmap;
    }
}

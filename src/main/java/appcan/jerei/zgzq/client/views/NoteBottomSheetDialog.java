/*
 * Bottom sheet dialog in a custom theme that shows a given text, with a close icon that dismisses
 * it.
 */
package appcan.jerei.zgzq.client.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NoteBottomSheetDialog extends BottomSheetDialog {

    private String contentText;

    public NoteBottomSheetDialog(Context context, String content) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        // The text must be stored before initView runs, because initView copies it into the
        // content view; a null text shows an empty view.
        this.contentText = content;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_note, null);
        setContentView(view);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());

        TextView tvContent = view.findViewById(R.id.tv_note_content);
        tvContent.setText(contentText);
    }
}

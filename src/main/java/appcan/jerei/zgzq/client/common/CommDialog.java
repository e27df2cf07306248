/*
 * Builds its layout in code: a single-choice list of code names filling the space above an OK
 * button. A tap records the chosen CommCode in selected. OK hands the last recorded choice to the
 * listener and closes the dialog.
 */
package appcan.jerei.zgzq.client.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import appcan.jerei.zgzq.client.driver.entity.CommCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 码表单选对话框：列出各项名称，选中一项后点“确定”把它交给 OnIdentifyDialogListener（未选为 null）。
 */
public class CommDialog extends Dialog {

    private OnIdentifyDialogListener listener;
    private CommCode selected;

    public CommDialog(Context context, final List<CommCode> codes, Activity activity) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> names = new ArrayList<>();
        if (codes != null) {
            for (CommCode code : codes) {
                names.add(code.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        // Names were built in the order of codes, so a list position indexes the same entry in
        // codes.
        listView.setOnItemClickListener((parent, view, position, id) -> selected = codes.get(position));
        // Zero height with weight 1 lets the list take the spare height while the button stays
        // visible below it.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // With no listener set, OK only dismisses; if nothing was tapped, the listener gets
            // null.
            if (listener != null) {
                listener.confirmDialog(selected);
            }
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
        setOwnerActivity(activity);
    }

    public void setOnConfirmDialogListener(OnIdentifyDialogListener listener) {
        this.listener = listener;
    }
}

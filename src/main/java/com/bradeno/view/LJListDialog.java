/*
 * Shows a modal list-picker dialog. Callers first set the title, the data source with the
 * currently selected title, the listener and the style, and then call show(). show() inflates the
 * layout, wires the cancel and dismiss callbacks, and fills a ListView through LJListItemAdapter.
 * Tapping a row reports its position and item, then closes the dialog. Title, list, selection and
 * style are read once, when show() runs; the listener field is read each time an event fires, so a
 * listener set after show() still receives later events.
 */
package com.bradeno.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeno.view.adapter.LJListItemAdapter;
import com.bradeno.view.model.ListItem;

import java.util.List;

public class LJListDialog {
    private Context mContext;

    private String mTitle;
    private List<ListItem> mList;
    private OnListDialogListener mListener;
    private String mSelectedItemTitle;
    private boolean mUseBlueStyle;

    public LJListDialog(Context ctx) {
        mContext = ctx;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The adapter gets selectedItemTitle to mark the current choice. Item clicks index this same
     * list, so it must stay in step with what the adapter shows.
     */
    public void setDataSource(String selectedItemTitle, List<ListItem> source) {
        mSelectedItemTitle = selectedItemTitle;
        mList = source;
    }

    public void setOnListDialogListener(OnListDialogListener l) {
        mListener = l;
    }

    /**
     * Each call builds a fresh Dialog. Calling it twice opens two independent dialogs.
     */
    public void show() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View v = inflater.inflate(ViewUtil.getResLayoutID("lj_list_dialog"), null);

        final Dialog dialog = new Dialog(mContext, ViewUtil.getResStyleID("LJAlertDialogStyle"));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // On Android, cancelling (back key or an outside touch) also dismisses the dialog, so a
        // cancel yields onCancel followed by onDismissed.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    mListener.onDismissed();
                }
            }
        });

        dialog.setContentView(v);
        dialog.show();
        TextView titleTV = (TextView) v.findViewById(ViewUtil.getResIdID("title"));
        titleTV.setText(mTitle);
        // A null or empty title hides both the title text and its divider, so the list starts at
        // the top edge.
        titleTV.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        v.findViewById(ViewUtil.getResIdID("titleDivider")).setVisibility(
                !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) v.findViewById(ViewUtil.getResIdID("listview"));
        listView.setHeaderDividersEnabled(!TextUtils.isEmpty(mTitle) ? true : false);
        LJListItemAdapter adapter = new LJListItemAdapter(mContext, mList, mSelectedItemTitle, mUseBlueStyle);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mListener != null) {
                    // The position maps straight into mList, which assumes the list view adds no
                    // header rows that would shift the index.
                    mListener.onItemClick(position, mList.get(position));
                }
                // Dismissal comes after the callback, so a tap delivers onItemClick first and then
                // onDismissed.
                dialog.dismiss();
            }
        });
    }


    public void setUseBlueSyle(boolean use) {
        mUseBlueStyle = use;
    }



    public interface OnListDialogListener {
        void onCancel();

        void onDismissed();

        void onItemClick(int pos, ListItem item);
    }
}

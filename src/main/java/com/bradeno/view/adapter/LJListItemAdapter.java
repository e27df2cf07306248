/*
 * Binds each ListItem to a row inflated from the layout named view_lj_list_item, looked up by name
 * through ViewUtil, so ViewUtil.init must have run first. Every title gets one color chosen by the
 * blue-style flag, and the check image shows only on rows whose title equals the selected text.
 */
package com.bradeno.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeno.view.ViewUtil;
import com.bradeno.view.model.ListItem;

import java.util.List;

/**
 * ListItem适配器
 */
public class LJListItemAdapter extends LJBaseAdapter<ListItem> {

    private List<ListItem> mList;

    private String mSelectedItemText;

    private boolean mUseBlueStyle;

    private Context mContext;

    public LJListItemAdapter(Context context, List<ListItem> mList, String mSelectedItemText, boolean mUseBlueStyle) {
        super(context, mList);
        this.mContext = context;
        // Same list handed to super; getItemView reads rows by position from this reference.
        this.mList = mList;
        this.mSelectedItemText = mSelectedItemText;
        this.mUseBlueStyle = mUseBlueStyle;
    }

    @Override
    public int getItemResource() {
        return ViewUtil.getResLayoutID("view_lj_list_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView title = (TextView) holder.getView(ViewUtil
                .getResIdID("tv_title"));
        ImageView selected = (ImageView) holder.getView(ViewUtil
                .getResIdID("iv_selected"));
        ListItem item = mList.get(position);
        title.setText(item.getTitle());
        if (mUseBlueStyle) {
            title.setTextColor(mContext.getResources().getColor(ViewUtil.getResColorID("lj_color_blue")));
        }else {
            title.setTextColor(mContext.getResources().getColor(ViewUtil.getResColorID("lj_tab_view_deep_gray")));
        }
        // A null selected text shows no check; the match is exact and case-sensitive, so every row
        // with that title is marked.
        if (mSelectedItemText != null && mSelectedItemText.equals(item.getTitle())) {
            selected.setVisibility(View.VISIBLE);
        } else {
            selected.setVisibility(View.GONE);
        }

        return convertView;
    }

}

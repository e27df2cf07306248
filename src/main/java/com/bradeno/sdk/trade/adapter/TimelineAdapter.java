/*
 * Shows the steps of a waybill's progress, each with its title and a time. Times that arrive as
 * long digit strings are turned into dates; others are shown as given.
 */
package com.bradeno.sdk.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.sdk.trade.model.entity.TimelineItem;
import com.bradeno.sdk.trade.utils.StringUtils;
import com.bradeno.view.adapter.LJBaseAdapter;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 运单进度：每步的名称与时间（毫秒数显示为日期）
 */
public class TimelineAdapter extends LJBaseAdapter<TimelineItem> {

    public TimelineAdapter(Context context, List<TimelineItem> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemResource() {
        return EUExUtil.getResLayoutID("trade_timeline_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TimelineItem item = getItem(position);
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_title"))).setText(item.getTitle());
        String date = item.getDate();
        // Only a string of ten or more digits is treated as a number and formatted as
        // year-month-day hour:minute. Text such as an already formatted date is left alone, and
        // null becomes empty below.
        if (StringUtils.isNotEmpty(date) && date.matches("\\d{10,}")) {
            date = DateAction.dateFormate(AppUtil.strToLong(date), "yyyy-MM-dd HH:mm");
        }
        ((TextView) holder.getView(EUExUtil.getResIdID("txt_time"))).setText(date == null ? "" : date);
        return convertView;
    }
}

/*
 * Supplies the footer view that a BaseLoadMoreView-based adapter shows while paging. getRootView
 * inflates the footer layout and keeps its context, and the four getters give the library the
 * child view for each load state. convert lets the library toggle those views, then recolors the
 * failure text.
 */
package appcan.jerei.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CustomLoadMoreView extends BaseLoadMoreView {
    private Context mContext;

    @Override
    public View getRootView(ViewGroup parent) {
        // The context is cached here because convert needs it for resources, so convert relies on
        // getRootView having run first; otherwise mContext is still null.
        mContext = parent.getContext();
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_load_more_new, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.pb_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.tv_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.tv_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.tv_fail);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        super.convert(holder,position,loadMoreStatus);
        if(loadMoreStatus == LoadMoreStatus.Fail){
            ((TextView)holder.getView(R.id.tv_fail)).setTextColor(mContext.getResources().getColor(R.color.red_main));
        }
    }
}

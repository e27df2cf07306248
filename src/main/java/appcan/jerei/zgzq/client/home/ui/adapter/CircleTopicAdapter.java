/*
 * Uses the same item_search_circle layout as the post results, binding each row through
 * BaseRecyclerAdapter's bindData. Because a new listener is attached on every bind and captures
 * that row's item, a reused row always opens the topic it currently displays.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BaseRecyclerAdapter;
import appcan.jerei.zgzq.client.common.RecyclerViewHolder;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.entity.SearchResult;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import java.util.List;

/**
 * Circle topics found by a search: "#title#" and the topic's introduction. A tap opens the topic's
 * page.
 */
public class CircleTopicAdapter extends BaseRecyclerAdapter<SearchResult.CircleBean.TopicItem> {

    public CircleTopicAdapter(Context context, List<SearchResult.CircleBean.TopicItem> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_circle;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final SearchResult.CircleBean.TopicItem item) {
        // Wraps the title in # marks, e.g. Driving becomes #Driving#. Through string
        // concatenation, a null title shows as #null#.
        holder.getTextView(R.id.title).setText("#" + item.getTitle() + "#");
        holder.getTextView(R.id.content).setText(item.getIntro());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity202010.class);
                // Appends the topic id directly to the UrlH5 topic-detail base to form the page
                // address.
                intent.putExtra("url", UrlH5.H5topic_detail + item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

/*
 * Lists search result titles and, when a title is tapped, opens a web page chosen by the adapter's
 * type. BaseRecyclerAdapter shows the items using item_search_result. The click handler reads the
 * entry at the bound position from noteEntities, which starts as the constructor list and can be
 * swapped by setNoteEntities. Activities open their own URL, questions open a detail page by id,
 * and news opens either an internal detail page or an external link.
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
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.utils.StringUtils;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResult.SearchItem> {
    private Context context;
    private List<SearchResult.SearchItem> noteEntities;
    // type 1为资讯 2为问答 3为活动
    private int type;
    /**
     * Shared by all click handlers, and each tap builds a new Intent before starting it.
     */
    private Intent intent;

    public SearchResultAdapter(Context context, List<SearchResult.SearchItem> lists, int type) {
        super(context, lists);
        this.context = context;
        this.noteEntities = lists;
        this.type = type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_result;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, SearchResult.SearchItem item) {

        holder.getTextView(R.id.title).setText(item.getTitle());
        // The listener captures position at bind time and looks it up in noteEntities, so that
        // list must stay in step with what is displayed.
        holder.getTextView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty list, or a type other than 1, 2 or 3, makes the tap do nothing.
                if (noteEntities!=null && noteEntities.size()>0){
                    switch (type){
                        case 3:
                            // Activities without a URL are not opened.
                            if (!StringUtils.isEmpty(noteEntities.get(position).getActivityUrl())){
                                intent = new Intent(context, WebActivity202010.class);
                                intent.putExtra("url", noteEntities.get(position).getActivityUrl());
                                context.startActivity(intent);
                            }
                            break;
                        case 2:
                            intent = new Intent(context, WebActivity202010.class);
                            intent.putExtra("url", UrlH5.H5question_detail + noteEntities.get(position).getId());
                            context.startActivity(intent);
                            break;
                        case 1:
                            // A noticeType of 1 opens the news detail page by id. Any other value,
                            // including null, uses the entry's own link, and only when that link
                            // is not empty.
                            if(noteEntities.get(position).getNoticeType() != null && noteEntities.get(position).getNoticeType() == 1) {
                                intent = new Intent(context, WebActivity2.class);
                                intent.putExtra("url", UrlH5.H5news_detail + noteEntities.get(position).getId());
                                context.startActivity(intent);
                            } else {
                                if(!StringUtils.isEmpty(noteEntities.get(position).getNoticeLink())){
                                    intent = new Intent(context, WebActivityLink.class);
                                    intent.putExtra("url", noteEntities.get(position).getNoticeLink());
                                    context.startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    public List<SearchResult.SearchItem> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<SearchResult.SearchItem> noteEntities) {
        this.noteEntities = noteEntities;
    }

}

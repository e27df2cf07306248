/*
 * Shows a paged, server-backed list under a search box, as a FrameLayout whose subclasses build
 * the rows and turn responses into results. Each page request comes from newTask and carries
 * "page", the search box's current text under the keyword name, a "limit" of 10 and every entry of
 * paramMap. On success, dataList is replaced for a refresh or extended for a later page. Before
 * that, the response hook reads the total from "data.totalCount" and passes responseHanle the
 * response helper for the first page or any page within the total, and null otherwise.
 */
package com.ixsaro.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.melrevan.widget.RefreshListView;
import com.melrevan.widget.UISearchView;
import com.sh.zsh.ixsaro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public abstract class BaseListViewNew<T> extends FrameLayout implements RefreshListView.RefreshListViewListener,UISearchView.SearchViewListener {
    /**
     * Extra request parameters, copied into each request after page, the search text and limit; an
     * entry lasts until overwritten under the same key.
     */
    public HashMap<String,Object> paramMap=new HashMap<String, Object>();
    public Context context;
    /**
     * Rows read directly by the adapter; outside changes need notifyDataSetChanged.
     */
    public List<T> dataList=new ArrayList<T>();
    /**
     * Name under which the search box's text is sent; it is read again for every request.
     */
    public String keyword="filter.keyWord";
    public String order="desc";
    /**
     * Used by newTask when each request is built, so it must be set before the first page loads.
     */
    public String url;
    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public BaseListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // baseAdapter is already built because field initializers run before this body.
        initView();
    }
    public UISearchView uiSearchView;
    public RefreshListView listView;
    private void initView()
    {
        LayoutInflater.from(context).inflate(R.layout.comm_list_view, this);
        uiSearchView=(UISearchView) findViewById(R.id_2.search);
        uiSearchView.setSearchViewListener(this);
        listView = (RefreshListView) findViewById(R.id_2.listview);
        listView.setAdapter(baseAdapter);
        listView.setRefreshListViewListener(this);
    }
    public void noSelect()
    {
        uiSearchView.setVisibility(View.GONE);
    }
    /**
     * Every row view comes from the subclass's getView, and every row has id 0.
     */
    BaseAdapter baseAdapter=new BaseAdapter() {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return BaseListViewNew.this.getView(position,convertView,parent);
        }
    };
    /**
     * Subclass builds the row for dataList at position; convertView is the recycled row the list
     * passes in, if any.
     */
    protected abstract View getView(int position, View convertView, ViewGroup parent);
    public void notifyDataSetChanged()
    {
        baseAdapter.notifyDataSetChanged();
    }

    /** The request of a page: a POST to url. */
    protected HttpAsynTask newTask() {
        return new HttpAsynTask(url);
    }

    @Override
    public void onRefresh(final boolean isRefresh, final int page) {
        HttpAsynTask httpAsynTask=newTask();
        httpAsynTask.putParam("page",page);
        // The text is read from the search box when the request is built, not stored in paramMap.
        httpAsynTask.putParam(keyword,uiSearchView.getContent());
        // This 10 must agree with the 10 and 9 in the count check, or the last-page test no longer
        // fits the real pages.
        httpAsynTask.putParam("limit",10);
        for(String key:paramMap.keySet()) {
            httpAsynTask.putParam(key,paramMap.get(key));
        }
        httpAsynTask.setHttpRequestCall(new RequestCall<List<T>>() {
            @Override
            public void success(List<T> list) {
                // A refresh empties dataList before the new rows are added; a null list leaves it
                // empty after a refresh and unchanged after a later page.
                if(isRefresh)
                {
                    dataList.clear();
                    baseAdapter.notifyDataSetChanged();
                }
                if(list!=null)
                {
                    dataList.addAll(list);
                }
                baseAdapter.notifyDataSetChanged();
                // The refresh state ends after the adapter has been told of the change.
                listView.setRefreshing(false);
            }

            @Override
            public void failed(String s, int i) {
                // On failure the rows already shown stay and only the refresh state ends.
                listView.setRefreshing(false);
            }
        });
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {
                // Example: count 25 gives (25+9)/10 = 3 pages, so pages 1 to 3 get httpUtils and
                // page 4 gets null; with count 0, page 1 still gets httpUtils because of the
                // page<=1 test.
                int count = httpUtils.getObject(Integer.class,"data.totalCount");
                // past the last page, no data source is handed on
                if(page<=1 || (count + 9) / 10>=page){
                    return responseHanle(jrDataResult,httpUtils);
                }
                return responseHanle(jrDataResult,null);
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 封装JRDataResult对象
     * @param jrDataResult
     * @param httpUtils
     * @return
     */
    protected abstract JRDataResult responseHanle(JRDataResult jrDataResult,HttpUtils httpUtils);
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener)
    {
        // Set on the inner list view, not on this layout.
        listView.getListView().setOnItemClickListener(onItemClickListener);
    }
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemClickListener)
    {
        listView.getListView().setOnItemLongClickListener(onItemClickListener);
    }
    public T getItem(int position)
    {
        return dataList.get(position);
    }

    public void putParam(String key,Object value)
    {
        paramMap.put(key,value);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRefreshing(boolean refreshing)
    {
        listView.setRefreshing(refreshing);
    }

    @Override
    public void searchViewCallText(String content) {
        // Only puts the list into its refresh state; the text goes out because onRefresh reads it
        // from the search box.
        setRefreshing(true);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is toggled only while the input method manager reports that it is
        // active.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty; clicks reach callers through setOnItemClickListener.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
    @Override
    public void onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
    /**
     * The live list is returned, not a copy.
     */
    public List<T> getDataList() {
        return dataList;
    }
}

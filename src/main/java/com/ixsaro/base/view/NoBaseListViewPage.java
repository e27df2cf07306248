/*
 * Abstract FrameLayout that presents a searchable, paged list of T fetched over HTTP, built on
 * NoRefreshListViewGrid and its own layout. initView inflates the view, registers this object with
 * the search box and the list, and sets an adapter that reads dataList and delegates rows to the
 * subclass. Each onRefresh call sends pageIndex and pageSize plus all of paramMap, checks the page
 * against count, then clears or appends dataList and redraws. Subclasses provide getView and
 * responseHanle; url must be set first.
 */
package com.ixsaro.base.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.melrevan.widget.MyProgressDialog;
import com.melrevan.widget.NoRefreshListViewGrid;
import com.melrevan.widget.UISearchView;
import com.sh.zsh.ixsaro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public abstract class NoBaseListViewPage<T> extends FrameLayout implements NoRefreshListViewGrid.RefreshListViewListener, UISearchView.SearchViewListener {
    public Context context;
    public NoRefreshListViewGrid listView;
    public UISearchView uiSearchView;
    /**
     * Parameters merged into every request in onRefresh; the search box writes into it under the
     * key held in keyword.
     */
    public HashMap<String, Object> paramMap = new HashMap<>();
    public String url;
    /**
     * Backing rows for baseAdapter. A refresh empties it and each further page adds to it, so it
     * holds all pages loaded since the last refresh.
     */
    public List<T> dataList = new ArrayList<>();
    /**
     * Request key for the search text. Set it before searching, because an entry left under a
     * previous key is not removed.
     */
    public String keyword = "filter.keyWord";
    public String order = "desc";

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }



    public  void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public NoBaseListViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // baseAdapter and the other field initializers run after super and before this line, so
        // the adapter is already built when initView sets it.
        initView();
    }

    //是否展示搜索索框
    public void noSelect(){
        // GONE takes the search box out of layout entirely.
        uiSearchView.setVisibility(GONE);
    }
    //刷新adapter
    public void notifyDataSetChanged() {
        baseAdapter.notifyDataSetChanged();
    }

    /**
     * dataList is read live here, so edits to it show only after notifyDataSetChanged.
     */
    BaseAdapter baseAdapter = new BaseAdapter() {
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
            return NoBaseListViewPage.this.getView(position, convertView, parent);
        }
    };

    /**
     * Returns the row view for dataList at position as asked by baseAdapter; convertView may carry
     * a recycled row.
     */
    protected abstract  View getView(int position, View convertView, ViewGroup parent);




    private void initView() {
        // This layout must contain a UISearchView with id search and a NoRefreshListViewGrid with
        // id listview, or the listener calls that follow fail on null.
        LayoutInflater.from(context).inflate(R.layout.no_comm_list_view_grid, this);
        uiSearchView = (UISearchView) findViewById(R.id.search);
        uiSearchView.setSearchViewListener(this);
        listView = (NoRefreshListViewGrid) findViewById(R.id.listview);
        listView.setAdapter(baseAdapter);
        listView.setRefreshListViewListener(this);
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Registered on the list returned by getListView, not on the NoRefreshListViewGrid
        // wrapper.
        listView.getListView().setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemClickListener) {
        listView.getListView().setOnItemLongClickListener(onItemClickListener);
    }

    public T getItem(int position) {
        // For the default ArrayList, any position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return dataList.get(position);
    }

    //添加参数
    public void putParam(String key, Object value) {
        paramMap.put(key, value);
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setRefreshing(boolean isOpen) {
        listView.setRefreshing(isOpen);
    }


    /**
     * Called with the parsed response, or with null for httpUtils when the page is past the page
     * total; it returns the result passed on, so a null httpUtils must be handled.
     */
    protected abstract JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils);


    @Override
    public void onRefresh(final boolean isRefresh, final int page) {
        // Past page 1 a dialog is shown, and failed and putResponse close it under the same page
        // test.
        if(page != 1){
            showProgress(getResources().getString(R.string.func_load_ing));
        }

        HttpAsynTask adsync = new HttpAsynTask(url);
        adsync.putParam("pageIndex", page);
        // Must match the 10 that putResponse divides count by.
        adsync.putParam("pageSize", 10);
        for (String key : paramMap.keySet()) {
            adsync.putParam(key, paramMap.get(key));
        }
        adsync.setHttpRequestCall(new RequestCall<List<T>>() {
            @Override
            public void success(List<T> result) {
                // Refresh replaces rows and load-more appends. A null result appends nothing, but
                // the redraw and the end of the refreshing state still happen.
                if (isRefresh) {//第一页删除
                    dataList.clear();
                }
                if(result != null)
                    dataList.addAll(result);
                baseAdapter.notifyDataSetChanged();
                listView.setRefreshing(false);
            }

            @Override
            public void failed(String failed, int code) {
                // On failure the loaded rows stay; only the refreshing state and the dialog for
                // later pages end.
                listView.setRefreshing(false);
                if(page != 1) {
                    closeProgress();
                }

            }
        });
        adsync.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Page count by integer division of count: 25 gives 3, 20 gives 2, 0 gives 1. The
                // response must hold an integer at "count" for the unboxing to work.
                int totalCount = (httpUtils.getObject(Integer.class,"count")-1)/10+1;
                // Example: count 10 gives 1 page, so page 1 passes the parsed response on, while
                // page 2 takes the else branch with a null httpUtils.
                if(totalCount >= page) {
                    if(page != 1) {
                        closeProgress ();
                    }
                    return responseHanle(result, httpUtils);
                }else {
                    if(page != 1) {
                        closeProgress();
                    }
                    return responseHanle(result, null);
                }

            }
        });
        // A new cached thread pool is made on each call.
        adsync.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);

    }


    @Override
    public void searchViewCallText(String keyword) {
        // Overwrites the previous search text under the current key, leaves other parameters as
        // they are, then turns on the refreshing state.
        paramMap.put(this.keyword, keyword);
        setRefreshing(true);
        //隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public List<T> getDataList() {
        // Hands out the live list rather than a copy; call notifyDataSetChanged after changing it.
        return dataList;
    }

    //显示进度对话框
    public void showProgress(String msg){
        showProgressDialog(msg);
    }
    //关闭进度对话框
    public void closeProgress(){
        closeProgressDialog();
    }



    /**
     * 显示进度层(可以点击取消)
     */
    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true);
    }

    /**
     * 显示进度层
     *
     * @param cancelable 是否允许点击取消
     */
    public void showProgressDialog(String msg, boolean cancelable) {
        // A null or empty message is replaced by the loading string, as TextUtils.isEmpty covers
        // both.
        if (TextUtils.isEmpty(msg))
            msg = getContext().getString(R.string.func_load_ing);
        MyProgressDialog.show(getContext(), msg, cancelable);
    }

    /**
     * 取消进度层
     */
    public void closeProgressDialog() {
        MyProgressDialog.dismiss();
    }
}

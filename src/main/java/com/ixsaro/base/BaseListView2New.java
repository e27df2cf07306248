/*
 * Builds a list screen with a search box above a pull-to-refresh list, and loads paged data from
 * url into dataList. Subclasses draw each row in getView and turn each response into results in
 * responseHanle. onRefresh sends a GET request with the page and a limit of 10 in the query
 * string, plus the stored parameters. It reads the total from data.totalCount to decide whether
 * the page is parsed. A success replaces or extends dataList and then redraws the list.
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
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 列表类的基类
 */
public abstract class BaseListView2New<T>
        extends FrameLayout
        implements RefreshListView.RefreshListViewListener, UISearchView.SearchViewListener {


    /**
     * Context from the constructor, used for inflation.
     */
    public Context          context;
    public String url;
    public UISearchView uiSearchView;
    public RefreshListView  listView;
    /**
     * Request parameters added to every page request until they are replaced through putParam.
     */
    public HashMap<String, Object> paramMap = new HashMap<String, Object>();
    /**
     * Adapter's backing list, emptied on a refresh and extended for later pages.
     */
    public List<T>                 dataList      = new ArrayList<T>();
    /**
     * Key used to store search text; changing it leaves any value stored under the old key in
     * place.
     */
    public String keyword = "filter.keyWord";
    public String order ="desc";

    /**
     * The constructor inflates the layout, so both child views exist before setters run.
     */
    public BaseListView2New(Context context , AttributeSet attrs) {
        super(context,attrs);
       this.context = context;
        initView();
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The adapter field is initialized before this constructor body runs, so the list gets a
     * non-null adapter.
     */
    private void  initView(){
        LayoutInflater.from(context ).inflate( R.layout.comm_list_view2   , this);
        uiSearchView = (UISearchView)findViewById(R.id_2.search);
        uiSearchView.setSearchViewListener(this);
        listView = (RefreshListView ) findViewById(R.id_2.listview);
        listView.setAdapter(baseAdapter);
        listView.setRefreshListViewListener(this);


    }

    /**
     * Hides the search box only, and leaves stored parameters as they are.
     */
    public void noSelect( ){
        uiSearchView.setVisibility( View.GONE );
    }


    /**
     * Reads dataList directly, so changes show only after notifyDataSetChanged.
     */
    BaseAdapter baseAdapter = new BaseAdapter( ) {
        @Override
        public int getCount( ) {
            return dataList.size( );
        }

        @Override
        public Object getItem(int i) {
            return dataList.get( i );
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup ) {
            return BaseListView2New.this.getView(i,view,viewGroup);
        }
    };

    public void notifyDataSetChanged() {
        baseAdapter.notifyDataSetChanged();
    }

    protected abstract View getView(int i, View view, ViewGroup viewGroup);
    /**
     * Gets null instead of utils once the page is past the total, so implementations must handle a
     * null HttpUtils.
     */
    protected abstract JRDataResult responseHanle(JRDataResult dataResult, HttpUtils httpUtils);

    @Override
    public void onRefresh(final boolean isRefresh , final int page) {
        // For page 2 the request address becomes url followed by ?page=2&limit=10, and the limit
        // of 10 matches the divisor in the page check.
        HttpAsynTask task = new HttpAsynTask(  url+"?page="+page+"&limit=10" ,HttpAsynTask.GET );
        // Stored parameters are added through putParam rather than the query string.
        Iterator<String> iterator = paramMap.keySet( ).iterator( );
        while (iterator.hasNext( )){
            String key = iterator.next( );
            task.putParam( key,paramMap.get( key ) );
        }
        task.setHttpRequestCall( new RequestCall<List<T>>() {
            @Override
            public void success(List<T> list) {
                // A refresh that returns 10 items leaves dataList with just those 10, while a
                // later page appends its items.
                if (isRefresh)
                {
                    dataList.clear( );
                    baseAdapter.notifyDataSetChanged( );

                }
                // With a null list nothing is added, but the view redraws and the indicator stops.
                if (list != null)
                    dataList.addAll( list );
                baseAdapter.notifyDataSetChanged( );
                listView.setRefreshing( false );
            }

            @Override
            public void failed(String s, int i) {
                // A failure keeps the current rows and only stops the indicator.
                listView.setRefreshing( false );
            }
        } );

        task.setHandleResponse( new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils utils) {
                // Pages beyond the total count get no HttpUtils, so no more data is parsed
                Integer count = utils.getObject(Integer.class, "data.totalCount");
                // The total comes from data.totalCount. With 25 it gives (25+9)/10 = 3, so pages
                // from 4 on get null.
                if ((count+9)/10 >= page)
                     return responseHanle(  dataResult, utils );
                else
                    return responseHanle(  dataResult, null );

            }


        } );


        // Runs the task on a newly created cached thread pool.
        task.executeOnExecutor(Executors.newCachedThreadPool(),  new Void[0]);


    }

    @Override
    public void onItemLongClick(AdapterView<?> adapterView, View view, int j, long l ) {

    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Attaches the listener to the inner list from getListView.
        listView.getListView( ).setOnItemClickListener( listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.getListView( ).setOnItemLongClickListener( listener );
    }

    public T getItem( int i) {
        return dataList.get( i );
    }

    /**
     * A repeated key overwrites its earlier value.
     */
    public void putParam(String id, Object sub_dep_id) {
        paramMap.put( id, sub_dep_id );
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRefreshing(boolean isRefreshing){
        listView.setRefreshing( isRefreshing );
    }

    @Override
    public void searchViewCallText(String s) {
        // Stores the text under keyword, reloads, and hides the soft keyboard only when the input
        // method is active.
        putParam( keyword, s );
        // Turns on the list's refresh indicator.
        setRefreshing( true );
        InputMethodManager imm = ( InputMethodManager ) getContext( ).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive( )) {
            imm.toggleSoftInput( InputMethodManager.HIDE_IMPLICIT_ONLY,InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Empty so that subclasses may override it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<T> getDataList() {
        return dataList;
    }
}

/*
 * Builds a list screen with a search box above a pull-to-refresh list, and loads paged data from
 * url into dataList. Subclasses draw each row in getView and turn each response into results in
 * responseHanle. The refresh view calls onRefresh with a page number, and the request sends
 * page_index, a page_size of 10 and every stored parameter. A successful load either replaces or
 * extends dataList and then redraws the list. url and the parameters are read when each request is
 * built, so they must be set before a refresh fires.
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
public abstract class BaseListView2<T>
        extends FrameLayout
        implements RefreshListView.RefreshListViewListener, UISearchView.SearchViewListener {


    /**
     * Context passed to the constructor, and used to inflate the layout.
     */
    public Context          context;
    public String url;
    public UISearchView uiSearchView;
    public RefreshListView  listView;
    /**
     * Extra request parameters that are copied into every page request, so a value set with
     * putParam stays until it is replaced.
     */
    public HashMap<String, Object> paramMap = new HashMap<String, Object>();
    /**
     * Backing list for the adapter, cleared on a refresh and appended to for later pages.
     */
    public List<T>                 dataList      = new ArrayList<T>();
    /**
     * Parameter name under which search text is stored; after setKeyword, a value stored under the
     * old name stays in paramMap.
     */
    public String keyword = "filter.keyWord";
    public String order ="desc";

    /**
     * Inflation runs in the constructor, so the search view and list exist before any setter can
     * be called.
     */
    public BaseListView2(Context context ,AttributeSet attrs) {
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
     * baseAdapter is a field initializer, which runs after super() and before this constructor
     * body, so it is already non-null when set on the list here.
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
     * Hides only the search box; the list and any stored parameters are unchanged.
     */
    public void noSelect( ){
        uiSearchView.setVisibility( View.GONE );
    }


    /**
     * Reads dataList directly, so any change to that list must be followed by notifyDataSetChanged
     * before the view reflects it.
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
            return BaseListView2.this.getView(i,view,viewGroup);
        }
    };

    public void notifyDataSetChanged() {
        baseAdapter.notifyDataSetChanged();
    }

    protected abstract View getView(int i, View view, ViewGroup viewGroup);
    /**
     * Receives utils for pages within the total, and null for pages past it, so implementations
     * must accept a null HttpUtils.
     */
    protected abstract JRDataResult responseHanle(JRDataResult dataResult, HttpUtils httpUtils);

    @Override
    public void onRefresh(final boolean isRefresh , final int page) {
        HttpAsynTask task = new HttpAsynTask(  url  );
        task.putParam( "page_index" ,page);
        // The fixed size of 10 matches the divisor in the page check below.
        task.putParam( "page_size" ,10);
        // Stored parameters are put after the paging values.
        Iterator<String> iterator = paramMap.keySet( ).iterator( );
        while (iterator.hasNext( )){
            String key = iterator.next( );
            task.putParam( key,paramMap.get( key ) );
        }
        task.setHttpRequestCall( new RequestCall<List<T>>() {
            @Override
            public void success(List<T> list) {
                // With isRefresh true and 10 items returned, dataList ends with exactly those 10;
                // otherwise they go after the existing rows.
                if (isRefresh)
                {
                    dataList.clear( );
                    baseAdapter.notifyDataSetChanged( );

                }
                // A null list adds nothing, but the list still redraws and the refresh indicator
                // stops.
                if (list != null)
                    dataList.addAll( list );
                baseAdapter.notifyDataSetChanged( );
                listView.setRefreshing( false );
            }

            @Override
            public void failed(String s, int i) {
                // On failure dataList keeps its rows and only the indicator stops.
                listView.setRefreshing( false );
            }
        } );

        task.setHandleResponse( new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils utils) {
                // Pages beyond the total count get no HttpUtils, so no more data is parsed
                Integer count = utils.getObject(Integer.class, "count");
                // Integer division sets the last page parsed: a count of 25 gives (25+9)/10 = 3, so
                // pages 1 to 3 are parsed and page 4 gets null.
                if ((count+9)/10 >= page)
                     return responseHanle(  dataResult, utils );
                else
                    return responseHanle(  dataResult, null );

            }


        } );


        // Each call builds a new cached thread pool to run this task.
        task.executeOnExecutor(Executors.newCachedThreadPool(),  new Void[0]);


    }

    @Override
    public void onItemLongClick(AdapterView<?> adapterView, View view, int j, long l ) {

    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The listener goes to the inner list returned by getListView, not to this layout.
        listView.getListView( ).setOnItemClickListener( listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.getListView( ).setOnItemLongClickListener( listener );
    }

    public T getItem( int i) {
        return dataList.get( i );
    }

    /**
     * Putting a key again replaces its earlier value.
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
        // Stores the text under keyword, reloads, and hides the soft keyboard while the input
        // method is active.
        putParam( keyword, s );
        // Starts the list's refresh indicator.
        setRefreshing( true );
        InputMethodManager imm = ( InputMethodManager ) getContext( ).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive( )) {
            imm.toggleSoftInput( InputMethodManager.HIDE_IMPLICIT_ONLY,InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Left empty so subclasses may override it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * Returns the live list rather than a copy, so edits made through it need
     * notifyDataSetChanged.
     */
    public List<T> getDataList() {
        return dataList;
    }
}

package com.ixsaro.base;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltemex.netowrk.HttpAsynTask;

/**
 * BaseListViewNew sent as a GET request: pages of 10 rows from url with page, the search text
 * and limit in the query. Subclasses build rows in getView and map responses in responseHanle.
 */
public abstract class BaseListViewNewGet<T> extends BaseListViewNew<T> {

    public BaseListViewNewGet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HttpAsynTask newTask() {
        return new HttpAsynTask(url, HttpAsynTask.GET);
    }
}

/*
 * Lays items out on a horizontal grid with spanRow rows, and uses PagerSnapHelper so scrolling
 * stops the way a pager does. PageAdapter is an inner class, so it must be created through an
 * instance of this view. It passes holder creation and binding to a CallBack and uses the data
 * list only for the item count.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 分页网格：横向按页滑动，每页 spanRow 行，条目由 PageAdapter 的 CallBack 创建与绑定。
 */
public class PageRecyclerView extends RecyclerView {
    /**
     * Field initializers run after super returns, so the constructor below already sees 2 rows.
     */
    private int spanRow = 2;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With horizontal orientation the span count sets the number of rows, so items fill a
        // column top to bottom before moving right.
        setLayoutManager(new GridLayoutManager(context, spanRow, GridLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setSpanRow(int spanRow) {
        this.spanRow = spanRow;
        // Replacing the layout manager applies the new row count to the grid.
        setLayoutManager(new GridLayoutManager(getContext(), spanRow, GridLayoutManager.HORIZONTAL, false));
    }

    public interface CallBack {
        ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(ViewHolder holder, int position);
    }

    public class PageAdapter extends Adapter<ViewHolder> {
        private final List<?> dataList;
        private final CallBack callBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            this.dataList = dataList;
            this.callBack = callBack;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return callBack.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            callBack.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the callback is never asked to bind anything.
            return dataList == null ? 0 : dataList.size();
        }
    }
}

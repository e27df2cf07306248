package appcan.jerei.zgzq.client.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import appcan.jerei.zgzq.client.home.ui.adapter.DragAdapter;

/**
 * A grid whose entries can be put in another order: a long press picks an entry up, moving the
 * finger over another cell moves the entry there (DragAdapter.swap), lifting it puts it down.
 * A disabled grid neither picks up nor moves.
 */
public class DragGridView extends GridView {

    /** Position of the entry being moved, INVALID_POSITION while none is. */
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isEnabled() || !(getAdapter() instanceof DragAdapter)) {
                    return false;
                }
                dragPosition = position;
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    public boolean isDragging() {
        return dragPosition != INVALID_POSITION;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (isDragging()) {
            int first = getFirstVisiblePosition();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(first + i == dragPosition ? 0.5f : 1f);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION && position != dragPosition) {
                    DragAdapter adapter = (DragAdapter) getAdapter();
                    adapter.swap(dragPosition, position);
                    dragPosition = position;
                    adapter.notifyDataSetChanged();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setAlpha(1f);
                }
                break;
        }
        return true;
    }
}

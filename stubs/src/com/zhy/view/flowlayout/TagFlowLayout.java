/*
 * Builds one checkable holder around each adapter item's view whenever the adapter is set or its
 * selection is reset, and flips that holder's checked state on each tap.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for zhy's TagFlowLayout (not served): shows the adapter's tags in rows; a tap
 * toggles the tag's selection (shown as the selected and checked state of the tag's view),
 * reports the selected positions to the OnSelectListener, then the tap to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener selectListener;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView holder = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            holder.setLayoutParams(lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            holder.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(holder);
            if (adapter.checked.contains(i)) {
                selected.add(i);
                holder.setChecked(true);
            }
            final int position = i;
            // A tap toggles with no cap on how many tags stay selected, unlike zhy's
            // TagFlowLayout, whose max_select attribute limits the count and, when set to 1,
            // unselects the previous tag.
            holder.setOnClickListener(v -> {
                boolean on = !holder.isChecked();
                holder.setChecked(on);
                if (on) {
                    selected.add(position);
                } else {
                    selected.remove(position);
                }
                if (selectListener != null) {
                    selectListener.onSelected(new HashSet<>(selected));
                }
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
        }
    }

    /** Holds one tag's view and gives it its selected and checked state. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}

/*
 * Drives a grid of picked images followed by one trailing "add" tile. The list is set from
 * outside, and the trailing add tile's position always equals the list size. The adapter tracks
 * one selected index. A visible border marks the image at that index. Tapping an image moves the
 * selection, rebinds every tile and reports the tap to the listener. Tapping the add tile only
 * calls onAddClick. With an empty list the grid shows just the add tile.
 */
package appcan.jerei.zgzq.client.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PostGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ADD = 2;
    public static final int TYPE_IMAGE = 1;

    private List<LocalMedia> list = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted image; it starts at 0, so the first image is marked as soon as one
     * exists.
     */
    private int selectPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(int position, LocalMedia media);

        void onAddClick();
    }

    private OnItemClickListener listener;

    public PostGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up on the next
     * rebind.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, e.g. three images give four items.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three images, positions 0 to 2 are images and position 3 is the add tile.
        return position == list.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add, parent, false);
            return new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured at bind time and used by the click handler below; this is safe only because
        // every selection change rebinds all tiles through notifyDataSetChanged.
        int pos = holder.getAdapterPosition();

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            LocalMedia media = list.get(position);

            Glide.with(context)
                    .load(media.getAvailablePath())
                    .into(imageHolder.imageView);

            if (pos == selectPosition) {
                imageHolder.vBorder.setVisibility(View.VISIBLE);
            } else {
                imageHolder.vBorder.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(v -> {
                // Calling this first redraws the borders before the listener sees the tap.
                setSelectPosition(pos);
                if (listener != null) {
                    listener.onItemClick(pos, media);
                }
            });

        } else if (holder instanceof AddViewHolder) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the image and the border overlay that is shown only on the selected tile.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View vBorder;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            vBorder = itemView.findViewById(R.id.v_border);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }
}

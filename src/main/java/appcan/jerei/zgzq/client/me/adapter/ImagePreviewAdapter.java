/*
 * Shows a list of picked media items as images, one row per item, in a RecyclerView. Each row is
 * inflated from the preview layout. Its image is loaded by Glide from the path the item reports as
 * available. The adapter keeps the list reference it is given.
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

public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ViewHolder> {

    private Context context;
    private ArrayList<LocalMedia> mediaList;

    public ImagePreviewAdapter(Context context, ArrayList<LocalMedia> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalMedia media = mediaList.get(position);
        String path = media.getAvailablePath();

        // The holder's ImageView is reused across rows, so each bind loads into it again and
        // replaces the previous row's image.
        Glide.with(context).load(path).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any media exists.
        return mediaList == null ? 0 : mediaList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_preview);
        }
    }
}

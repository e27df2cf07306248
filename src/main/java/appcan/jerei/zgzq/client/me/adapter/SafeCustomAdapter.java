/*
 * Extends the picture selector's media grid so that videos shorter than 5 seconds or longer than 5
 * minutes look disabled. Tapping such a video, or its check box when one is found, shows a short
 * warning instead. The base class binds each cell first. This class then looks up the cell's check
 * view by name and adjusts alpha and click handling based on the item's MIME type and duration.
 */
package appcan.jerei.zgzq.client.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;

public class SafeCustomAdapter extends PictureImageGridAdapter {

    Context mContext;
    public SafeCustomAdapter(Context context, SelectorConfig config) {
        super(context,config);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerMediaHolder holder, int position) {
        // The base bind must run first, because the alpha and click handlers below overwrite what
        // it set.
        super.onBindViewHolder(holder, position);

        LocalMedia media = getData().get(position);
        // The check view's id is resolved by name at run time, first in the app's package and then
        // in the library's. If it is found in neither, the id stays 0 and the check view is
        // skipped.
        int idCheck= holder.itemView.getResources().getIdentifier("tv_check", "id", holder.itemView.getContext().getPackageName());
        if(idCheck==0){
            idCheck= holder.itemView.getResources().getIdentifier("tv_check", "id", "com.luck.picture.lib");
        }
        View tv_check = null;
        if (idCheck != 0) {
            tv_check = holder.itemView.findViewById(idCheck);
        }

        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            long duration = media.getDuration();
            // Duration is in milliseconds, and both ends of the 5000 to 300000 range are allowed.
            // For example, 4000 fails and is dimmed to 0.3, while 5000 passes.
            if (duration >= 5 * 1000 && duration <= 5 * 60 * 1000) {
                holder.itemView.setAlpha(1f);
                if (tv_check != null) tv_check.setAlpha(1f);
            } else {
                holder.itemView.setAlpha(0.3f);
                // This handler replaces the cell's and the check view's click listeners, so
                // choosing the item is blocked and only a toast about the 5 second to 5 minute
                // limit appears.
                View.OnClickListener listener = v ->
                        Toast.makeText(holder.mContext, "视频时长必须在5秒到5分钟之间", Toast.LENGTH_SHORT).show();
                holder.itemView.setOnClickListener(listener);
                if (tv_check != null) {
                    tv_check.setOnClickListener(listener);
                    tv_check.setAlpha(0.5f);
                }
            }
        } else {
            // Non-video cells get full alpha back, because a recycled cell may have been dimmed
            // for a video before.
            holder.itemView.setAlpha(1f);
            if (tv_check != null) tv_check.setAlpha(1f);
        }
    }
}

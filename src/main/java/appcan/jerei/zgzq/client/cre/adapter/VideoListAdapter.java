/*
 * Feeds a list of MachineImg entries to a list view, with one video player per row. getView reuses
 * rows through a tag-stored holder whose player field is bound by the generated injector. A row
 * with a non-empty video path gets a visible player set up with that path and a title. Any other
 * row hides its player. The list reference and the title field are shared by all rows.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.MachineImg;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    List<MachineImg> noteEntities;
    /**
     * Starts as the constructor's title, but getView overwrites it with each shown row's non-null
     * name. A later row with a null name then reuses the last name stored here.
     */
    private String title;
    private Context context;

    public int getHeight() {
        return height;
    }

    public int height;

    public VideoListAdapter(Context context, List<MachineImg> noteEntities, String title) {
        super();
        this.context = context;
        this.noteEntities = noteEntities;
        this.title = title;
    }

    @Override
    public int getCount() {
        // The list must not be null, or this call throws. An empty list gives zero rows.
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and get a holder stored as their tag. Recycled rows get their
        // holder back from the tag, so the ViewHolder cast holds only while every row comes from
        // this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videoview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MachineImg machineImg = (MachineImg) getItem(position);
        // Logs every row's full entry as JSON each time the row is bound.
        Log.v("encarzsj", new Gson().toJson(machineImg));
        // Rows whose video path is null or empty are not set up, and their player is hidden.
        if (machineImg.getVideo_path() != null && !"".equals(machineImg.getVideo_path())) {
            holder.videoplayer.setVisibility(View.VISIBLE);
            if (machineImg.getName() != null){
                title = machineImg.getName();
            }
            // The second argument is passed as given, and the title is whatever the field holds
            // after the name check above.
            holder.videoplayer.setUp(machineImg.getVideo_path(),
                    1, title);
        } else {
            // Rows are recycled, so the player has to be hidden here; otherwise a row reused from
            // a video entry would keep showing its player.
            holder.videoplayer.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<MachineImg> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Only swaps the reference; this method does not notify the adapter's observers.
     */
    public void setNoteEntities(List<MachineImg> noteEntities) {
        this.noteEntities = noteEntities;
    }

    class ViewHolder {
        JCVideoPlayerStandard videoplayer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Opens the file or URL with an empty header map and takes a frame at the default time. It
     * returns null when the source is rejected with IllegalArgumentException. The retriever is
     * released in finally either way, and a failing release is only printed.
     */
    private static Bitmap getVideoThumbnail(final String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(filePath, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }


}

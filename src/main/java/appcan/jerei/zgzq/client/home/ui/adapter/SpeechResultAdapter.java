/*
 * Shows a list of FunModule entries as rows with a logo, name and intro, loading the logo with
 * Glide and reusing the holder kept in each row's tag. getCount and getView read the public list
 * directly, so it must not be null and callers that change it must notify the adapter.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class SpeechResultAdapter extends BaseAdapter {
    private Context context;
    public List<FunModule> list;

    public SpeechResultAdapter(Context context,List<FunModule> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder holder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.speech_result_item,null);
            // A new row gets its holder injected once and stored as its tag, and recycled rows
            // take it back from the tag.
            holder  = new holder(view);
            view.setTag(holder);
        }else{
            holder = (holder) view.getTag();
        }
        FunModule info = list.get(i);
        // If the logo fails to load, Glide shows noimg_icon in its place.
        Glide.with(context).load(info.getLogo_url()).error(R.drawable.noimg_icon).into(holder.logoUrl);
        holder.name.setText(info.getName());
        holder.intro.setText(info.getIntro());
        return view;
    }

    static class holder{
        ImageView logoUrl;
        TextView name;
        TextView intro;
        holder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}

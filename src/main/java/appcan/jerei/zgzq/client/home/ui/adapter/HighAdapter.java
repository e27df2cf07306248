/*
 * Lists HighEntity questions. Each row shows the asker's nickname and avatar, an optional picture,
 * the title, a solved or unsolved badge, the answer count, the publish date and a reply preview.
 * Rows are recycled through a tagged ViewHolder that ButterKnife fills. Every bind resets each
 * field, and toggles the picture and reply preview both on and off, because a recycled row still
 * carries the previous item's content and visibility.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrevan.widget.CircleImageView;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class HighAdapter extends BaseAdapter
{
    private Context context;

    private List<HighEntity> list;

    public HighAdapter(Context context, List<HighEntity> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        View convertView = null;
        ViewHolder holder;
        // A non-null view is a recycled row whose tag already holds its ViewHolder. Otherwise a
        // new row is inflated and tagged.
        if (view != null)
        {
            holder = (ViewHolder) view.getTag();
            convertView = view;
        }
        else
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.high_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        HighEntity highEntity = list.get(position);
        String nickName  = highEntity.getNickName();
        // A null nickname is replaced by an empty string before display.
        holder.nickName.setText(nickName==null?"":nickName);//昵称
        String headImg = highEntity.getHeadImg();
        // If the avatar load fails, speech_head_img is shown.
        Glide.with(context).load(headImg).error(R.drawable.speech_head_img).into(holder.headimg);//设置头像
        // The picture shows only when imgs is neither null nor empty, and the whole string is
        // loaded as one URL. GONE removes the image's space from the row.
        if (highEntity.getImgs() != null && !highEntity.getImgs().equals(""))
        {
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context).load(highEntity.getImgs()).error(R.drawable.noimg_icon).into(holder.img);//设置图片
        }
        else
        {
            holder.img.setVisibility(View.GONE);
        }
        holder.title.setText(highEntity.getTitle());//设置标题
        // Only isSolve == 1 gets the solved style, with blue text. Any other value gets the
        // unsolved style, with colorPrimary text. Both branches set text, background and color so
        // a recycled row keeps none of the earlier style.
        if (highEntity.getIsSolve() == 1)//设置是否解决
        {
            holder.solve.setText("已解决");
            holder.solve.setBackgroundResource(R.drawable.bg_edittext_mach_select_solved);
            holder.solve.setTextColor(context.getResources().getColor(R.color.blue));
        }
        else
        {
            holder.solve.setText("未解决");
            holder.solve.setBackgroundResource(R.drawable.bg_edittext_mach_select_nosolved);
            holder.solve.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // A replyCount of 3, for example, displays as "共回答3条".
        holder.replyCount.setText("共回答"+highEntity.getReplyCount()+"条");  //回复数量
        holder.pubDate.setText(highEntity.getPubDateFmt());  //发布时间

        String replyNickName = highEntity.getReplyNickName();
        String replyContent = highEntity.getReplyContent();
        // isBlank counts null, empty and whitespace-only strings as blank. Otherwise defaultString
        // turns a null part into "", so a null nickname with content "ok" displays as "：ok".
        if (StringUtils.isBlank(replyNickName) && StringUtils.isBlank(replyContent)){  //如果回复人昵称和回复内容都为空，则隐藏回复内容栏
            holder.replyContent.setVisibility(View.GONE);
        }else {
            holder.replyContent.setVisibility(View.VISIBLE);
            holder.replyContent.setText(StringUtils.defaultString(replyNickName) + "：" + StringUtils.defaultString(replyContent));  //回复人昵称和回复内容
        }

        return convertView;
    }

    /**
     * Returns the display width in pixels, read from the given context's window manager.
     */
    public int getScreenWith(Context c)
    {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Fields are package-private so the generated injector in this package can assign them.
     */
    static class ViewHolder
    {
        ImageView img;

        TextView nickName;

        TextView title; //标题

        TextView solve;

        TextView replyCount;

        TextView replyContent;

        TextView pubDate;

        CircleImageView headimg;

        ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }



}

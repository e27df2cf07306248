/*
 * Binds post-style result items into a single row layout showing an avatar, nickname, date, digest
 * badge, channel, content, counts and up to three images. bindData sets every view on each call,
 * so a recycled holder always shows the current item. The image URL field is a comma-separated
 * list that fills the three image slots in order.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BaseRecyclerAdapter;
import appcan.jerei.zgzq.client.common.RecyclerViewHolder;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResultItem;

import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SpeechResultAdapter3 extends BaseRecyclerAdapter<SpeechResultItem> {


    private Context context;
    private List<SpeechResultItem> noteEntities;

    /**
     * The context is kept for Glide, and the list is kept beside the copy handed to the base
     * class.
     */
    public SpeechResultAdapter3(Context context, List<SpeechResultItem> entities) {
        super(context, entities);
        this.context = context;
        this.noteEntities = entities;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, SpeechResultItem item) {
        //头像
        Glide.with(context).load(item.getHead_img()).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.head_img));
        //姓名
        viewHolder.getTextView(R.id.nick_name).setText(item.getNick_name());

        //发表文章时间
        viewHolder.getTextView(R.id.pub_date).setText(item.getPub_date());
        //精华帖
        if (item.getIs_digest() == 1) {
            // The badge is shown only when the digest value is exactly 1; any other value hides
            // it.
            viewHolder.getTextView(R.id.is_digest).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTextView(R.id.is_digest).setVisibility(View.GONE);
        }

        viewHolder.getTextView(R.id.channel_name).setText(item.getChannel_name());

        String content = item.getContent();
        // Blank content hides the view entirely, so no empty line takes up space in the row.
        if(StringUtils.isBlank(content)){
            viewHolder.getTextView(R.id.content).setVisibility(View.GONE);
        }else{
            viewHolder.getTextView(R.id.content).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.content).setText(content);
            // Content longer than 25 characters gets two lines and shorter content gets one; a
            // 30-character text therefore takes 2 lines.
            if(content.length()>25){
                viewHolder.getTextView(R.id.content).setLines(2);
            }else{
                viewHolder.getTextView(R.id.content).setLines(1);
            }
        }

        //点赞
        viewHolder.getTextView(R.id.praise_count).setText(item.getPraise_count());
        //评论
        viewHolder.getTextView(R.id.reply_count).setText(item.getReply_count());

        String url = item.getImgUrl();

        // A blank URL field hides the whole image row.
        if(StringUtils.isNotBlank(url)){
            viewHolder.getLinear(R.id.imgmoreLin).setVisibility(View.VISIBLE);
            // split drops trailing empty parts, so "a,b," yields two entries and is handled as
            // case 2.
            String[] imgs = item.getImgUrl().split(",");
            switch (imgs.length){
                case 1:
                    Glide.with(context).load(imgs[0]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img31));
                    // img31's visibility is never changed here; only img32 and img33 are toggled,
                    // and INVISIBLE keeps their space so img31 does not shift.
                    viewHolder.getImageView(R.id.img32).setVisibility(View.INVISIBLE);
                    viewHolder.getImageView(R.id.img33).setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    Glide.with(context).load(imgs[0]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img31));
                    Glide.with(context).load(imgs[1]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img32));
                    viewHolder.getImageView(R.id.img32).setVisibility(View.VISIBLE);
                    viewHolder.getImageView(R.id.img33).setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    Glide.with(context).load(imgs[0]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img31));
                    Glide.with(context).load(imgs[1]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img32));
                    Glide.with(context).load(imgs[2]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img33));
                    viewHolder.getImageView(R.id.img32).setVisibility(View.VISIBLE);
                    viewHolder.getImageView(R.id.img33).setVisibility(View.VISIBLE);
                    break;
                default:
                    // With four or more URLs only the first three are loaded and the rest are
                    // ignored.
                    if (imgs.length > 3) {
                        Glide.with(context).load(imgs[0]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img31));
                        Glide.with(context).load(imgs[1]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img32));
                        Glide.with(context).load(imgs[2]).error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.img33));
                        viewHolder.getImageView(R.id.img32).setVisibility(View.VISIBLE);
                        viewHolder.getImageView(R.id.img33).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }else{
            viewHolder.getLinear(R.id.imgmoreLin).setVisibility(View.GONE);

        }
    }

    public List<SpeechResultItem> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Replaces only this field; the base class keeps the list it received in the constructor.
     */
    public void setNoteEntities(List<SpeechResultItem> noteEntities) {
        this.noteEntities = noteEntities;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same layout.
        return R.layout.speech_result_item3;
    }


}

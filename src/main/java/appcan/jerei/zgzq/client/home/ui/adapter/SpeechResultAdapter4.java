/*
 * Renders a search result list where each row shows exactly one of four sections (notice, topic,
 * car-bible entry, store) chosen by the item's type string. bindData hides three sections and
 * shows one, then hands the row to the matching bind method. Every bind method also toggles the
 * row's head block and the shared head_view from the item's head flag. Each bind method attaches
 * click handlers to the head and "go" blocks that report the tapped block and position to the
 * registered listener. All rows inflate the same layout.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BaseRecyclerAdapter;
import appcan.jerei.zgzq.client.common.RecyclerViewHolder;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResultItem;

import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SpeechResultAdapter4 extends BaseRecyclerAdapter<SpeechResultItem> {

    /**
     * Used for Glide image loads in the topic section.
     */
    private Context context;

    /**
     * Returned by getNoteEntities; starts as the list given to the constructor.
     */
    private List<SpeechResultItem> noteEntities;

    /**
     * Read at bind time, so it must be set before rows are bound or those rows get no click
     * handlers.
     */
    private OnRecyclerItemClickListener recyclerItemClickListener;

    /**
     * Registering after rows are bound affects only rows bound later, because handlers are
     * attached only inside the bind methods.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    public SpeechResultAdapter4(Context context, List<SpeechResultItem> noteEntities) {
        super(context, noteEntities);
        this.context = context;
        this.noteEntities = noteEntities;
    }

    /**
     * All rows share one layout, so the row's type picks which section is visible. Each branch
     * sets all four section visibilities, so one section shows whatever state the holder was left
     * in. A type matching none of the four cases changes nothing in the row.
     */
    @Override
    public void bindData(RecyclerViewHolder viewHolder,
                         final int position, SpeechResultItem entity) {

        String itemType = entity.getItemType();
        switch (itemType) {
            case "notice":
                viewHolder.getLinear(R.id.topic_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.notice_info).setVisibility(View.VISIBLE);
                viewHolder.getLinear(R.id.car_bible_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.store_info).setVisibility(View.GONE);
                bindNoticeData(viewHolder, position, entity);
                break;
            case "topic":
                viewHolder.getLinear(R.id.topic_info).setVisibility(View.VISIBLE);
                viewHolder.getLinear(R.id.notice_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.car_bible_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.store_info).setVisibility(View.GONE);
                bindTopicData(viewHolder, position, entity);
                break;
            case "car_bible":
                viewHolder.getLinear(R.id.topic_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.notice_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.car_bible_info).setVisibility(View.VISIBLE);
                viewHolder.getLinear(R.id.store_info).setVisibility(View.GONE);
                bindCarBibleData(viewHolder, position, entity);
                break;
            case "store":
                viewHolder.getLinear(R.id.topic_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.notice_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.car_bible_info).setVisibility(View.GONE);
                viewHolder.getLinear(R.id.store_info).setVisibility(View.VISIBLE);
                bindStoreData(viewHolder, position, entity);
                break;
        }
    }

    /**
     * Fills the notice section: head block, title, and the remark as an optional intro line.
     */
    private void bindNoticeData(RecyclerViewHolder viewHolder,
                                final int position, SpeechResultItem entity) {
        // The head flag drives both this section's head block and the head_view shared by all four
        // sections.
        if (entity.getIsHead()) {
            viewHolder.getLinear(R.id.notice_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.notice_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }

        viewHolder.getTextView(R.id.notice_title).setText(entity.getTitle());
        String remake = entity.getRemake();
        // A blank remark hides the intro line entirely rather than showing empty text.
        if(StringUtils.isBlank(remake)) {
            viewHolder.getTextView(R.id.notice_intro).setVisibility(View.GONE);
        } else {
            viewHolder.getTextView(R.id.notice_intro).setVisibility(
                    View.VISIBLE);
            viewHolder.getTextView(R.id.notice_intro).setText(remake);
            // Texts longer than 25 characters get two lines and shorter ones get one, so a
            // 30-character remark shows on two lines.
            if (remake.length() > 25) {
                viewHolder.getTextView(R.id.notice_intro).setLines(2);
            } else {
                viewHolder.getTextView(R.id.notice_intro).setLines(1);
            }
        }

        final LinearLayout headLinear = viewHolder.getLinear(R.id.notice_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.notice_go);
        // With no listener, no handlers are attached here, and any handlers already on these views
        // stay in place.
        if(recyclerItemClickListener != null){
            headLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured final position and block view are passed, so the listener can
                    // tell head taps from "go" taps on the same row.
                    recyclerItemClickListener.onRecyclerItemClick(headLinear, position);
                }
            });
            goLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(goLinear, position);
                }
            });
        }
    }

    /**
     * Fills the topic section: author avatar, nick name, date, content, and up to three
     * thumbnails.
     */
    private void bindTopicData(RecyclerViewHolder viewHolder,
                                final int position, SpeechResultItem entity){
        if (entity.getIsHead()) {
            viewHolder.getLinear(R.id.topic_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.topic_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }
        // 加载头像
        Glide.with(context).load(entity.getHead_img())
                .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_head_img));
        viewHolder.getTextView(R.id.topic_nick_name).setText(entity.getNick_name());
        viewHolder.getTextView(R.id.topic_pub_date).setText(entity.getPub_date_fmt());
        String content = entity.getContent();
        if(StringUtils.isBlank(content)) {
            viewHolder.getTextView(R.id.topic_intro).setVisibility(View.GONE);
        }else{
            viewHolder.getTextView(R.id.topic_intro).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.topic_intro).setText(content);
            // Same rule as the other intros: more than 25 characters means two lines.
            if (content.length() > 25) {
                viewHolder.getTextView(R.id.topic_intro).setLines(2);
            } else {
                viewHolder.getTextView(R.id.topic_intro).setLines(1);
            }
        }

        // The image field is a comma-separated URL list; a blank value hides the whole thumbnail
        // row.
        if(StringUtils.isNotBlank(entity.getImg_url())) {
            viewHolder.getLinear(R.id.topic_imgmore).setVisibility(View.VISIBLE);
            // String.split drops trailing empty entries, so "a,b," yields two URLs and fills only
            // the first two slots.
            String[] img_urls = entity.getImg_url().split(",");
            int len = img_urls.length;
            // One URL fills slot 31 and hides slots 32 and 33 with INVISIBLE, not GONE, so the row
            // keeps its width.
            if(len == 1){
                Glide.with(context).load(img_urls[0])
                        .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_img31));
                viewHolder.getImageView(R.id.topic_img32).setVisibility(View.INVISIBLE);
                viewHolder.getImageView(R.id.topic_img33).setVisibility(View.INVISIBLE);
            }else if(len == 2){
                Glide.with(context).load(img_urls[0])
                        .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_img31));
                viewHolder.getImageView(R.id.topic_img32).setVisibility(View.VISIBLE);
                Glide.with(context).load(img_urls[1])
                        .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_img32));
                viewHolder.getImageView(R.id.topic_img33).setVisibility(View.INVISIBLE);
            }else if(len >= 3){
                Glide.with(context).load(img_urls[0])
                        .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_img31));
                viewHolder.getImageView(R.id.topic_img32).setVisibility(View.VISIBLE);
                Glide.with(context).load(img_urls[1])
                        .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_img32));
                viewHolder.getImageView(R.id.topic_img33).setVisibility(View.VISIBLE);
                Glide.with(context).load(img_urls[2])
                        .error(R.drawable.speech_head_img).into(viewHolder.getImageView(R.id.topic_img33));
            }
        }else{
            viewHolder.getLinear(R.id.topic_imgmore).setVisibility(View.GONE);
        }

        final LinearLayout headLinear = viewHolder.getLinear(R.id.topic_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.topic_go);
        if(recyclerItemClickListener != null){
            headLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(headLinear, position);
                }
            });
            goLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(goLinear, position);
                }
            });
        }
    }

    /**
     * Fills the car-bible section: category icon, name, and description.
     */
    private void bindCarBibleData(RecyclerViewHolder viewHolder,
                                  final int position, SpeechResultItem entity) {

        if (entity.getIsHead()) {
            viewHolder.getLinear(R.id.car_bible_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.car_bible_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }

        // Three category names each select an icon; any other name leaves whatever image the view
        // already had.
        String typeId = entity.getCat_name();
        if("驾驶技巧".equals(typeId)) {
            viewHolder.getImageView(R.id.car_bible_img).setImageResource(R.drawable.jsjq_icon);
        }else if("保养心得".equals(typeId)){
            viewHolder.getImageView(R.id.car_bible_img).setImageResource(R.drawable.byxd_icon);
        }else if("常见故障".equals(typeId)){
            viewHolder.getImageView(R.id.car_bible_img).setImageResource(R.drawable.cjgz);
        }

        viewHolder.getTextView(R.id.car_bible_name).setText(entity.getName());
        String description = entity.getDescription();
        // A blank description hides the intro; otherwise the 25-character rule picks one or two
        // lines.
        if(StringUtils.isBlank(description)) {
            viewHolder.getTextView(R.id.car_bible_intro).setVisibility(View.GONE);
        } else {
            viewHolder.getTextView(R.id.car_bible_intro).setVisibility(
                    View.VISIBLE);
            viewHolder.getTextView(R.id.car_bible_intro).setText(description);
            if (description.length() > 25) {
                viewHolder.getTextView(R.id.car_bible_intro).setLines(2);
            } else {
                viewHolder.getTextView(R.id.car_bible_intro).setLines(1);
            }
        }

        final LinearLayout headLinear = viewHolder.getLinear(R.id.car_bible_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.car_bible_go);
        if(recyclerItemClickListener != null){
            headLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(headLinear, position);
                }
            });
            goLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(goLinear, position);
                }
            });
        }
    }

    /**
     * Fills the store section: station title, branch name, address, and distance.
     */
    private void bindStoreData(RecyclerViewHolder viewHolder,
                               final int position, SpeechResultItem entity) {

        if (entity.getIsHead()) {
            viewHolder.getLinear(R.id.store_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.store_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }

        // Built by joining fixed text, the name, more fixed text and the server level; by Java
        // string concatenation, a null part appears as "null".
        viewHolder.getTextView(R.id.store_name).setText("示例品牌"
                + entity.getName() + "特约服务站" + entity.getServer_level());
        viewHolder.getTextView(R.id.store_bname).setText(entity.getB_name());
        String address = entity.getAddress();
        if(StringUtils.isBlank(address)) {
            viewHolder.getTextView(R.id.store_address).setVisibility(View.GONE);
        } else {
            // The length test counts the five-character prefix, so a 21-character address gives 26
            // characters and two lines.
            String text = "详细地址：" + address;
            viewHolder.getTextView(R.id.store_address).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.store_address).setText(text);
            if (text.length() > 25) {
                viewHolder.getTextView(R.id.store_address).setLines(2);
            } else {
                viewHolder.getTextView(R.id.store_address).setLines(1);
            }
        }
        // Rounds the distance to one decimal in the default locale, so 3.456 shows as "3.5KM".
        viewHolder.getTextView(R.id.store_distance).setText(String.format("%.1f", Double.valueOf(entity.getDistance())) + "KM");

        final LinearLayout headLinear = viewHolder.getLinear(R.id.store_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.store_go);
        if(recyclerItemClickListener != null){
            headLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(headLinear, position);
                }
            });
            goLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(goLinear, position);
                }
            });
        }
    }

    /**
     * The view type is ignored; every row uses the same layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.speech_result_item4;
    }

    public List<SpeechResultItem> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Assigns only this class's field and calls nothing else.
     */
    public void setNoteEntities(List<SpeechResultItem> noteEntities) {
        this.noteEntities = noteEntities;
    }
}

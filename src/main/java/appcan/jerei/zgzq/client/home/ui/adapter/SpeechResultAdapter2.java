/*
 * Binds result items into one row layout that holds three info blocks: used, part and vehicle.
 * bindData maps the item's type string to an index, shows the matching block, hides the other two
 * and calls that block's fill method. Each fill method toggles its own head block and the shared
 * head_view from the item's head flag, loads an image through Glide with a fallback drawable and
 * fills the texts. When a click listener is set, each fill method also reports clicks on its head
 * and go blocks together with the bound position.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BaseRecyclerAdapter;
import appcan.jerei.zgzq.client.common.RecyclerViewHolder;
import appcan.jerei.zgzq.client.common.view.OnRecyclerItemClickListener;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResultItem;

import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SpeechResultAdapter2 extends BaseRecyclerAdapter<SpeechResultItem> {

    /**
     * Kept from the constructor and passed to Glide.with for every image load in the fill methods.
     */
    private Context context;
    /**
     * Holds the list given to the constructor (the same list passed to the base class) until
     * setNoteEntities replaces it; nothing in this class reads it while binding.
     */
    private List<SpeechResultItem> noteEntities;
    /**
     * Read at bind time, so it has to be set before rows are bound; rows bound while it is null
     * get no click handlers from this adapter.
     */
    private OnRecyclerItemClickListener recyclerItemClickListener;

    /**
     * A new listener only reaches rows that are bound after this call, because handlers are
     * attached inside the fill methods.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    public SpeechResultAdapter2(Context context, List<SpeechResultItem> entities) {
        super(context, entities);
        this.context = context;
        this.noteEntities = entities;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, SpeechResultItem item) {
        // The type string picks which of the three info blocks this row shows.
        String itemType = item.getItemType();

        // Stays -1 for any type string that none of the cases match, and the second switch has no
        // case for -1.
        int type = -1;

        switch (itemType) {
            case "car":
                type = 0;
                break;
            case "used":
                type = 1;
                break;
            case "part":
                type = 2;
                break;
            case "vehicle":
                type = 3;
                break;
            case "special":
                type = 4;
                break;
        }

        // Each handled case sets all three blocks explicitly, because a recycled holder may still
        // show the block from the item it bound before.
        switch (type) {
            case 0:
                break;
            case 1:
                holder.getLinear(R.id.part_info).setVisibility(View.GONE);
                holder.getLinear(R.id.vehicle_info).setVisibility(View.GONE);
                holder.getLinear(R.id.used_info).setVisibility(View.VISIBLE);
                usedcarData(holder, position, item);
                break;
            case 2:
                holder.getLinear(R.id.part_info).setVisibility(View.VISIBLE);
                holder.getLinear(R.id.vehicle_info).setVisibility(View.GONE);
                holder.getLinear(R.id.used_info).setVisibility(View.GONE);
                bindPartData(holder, position, item);
                break;
            case 3:
                holder.getLinear(R.id.part_info).setVisibility(View.GONE);
                holder.getLinear(R.id.vehicle_info).setVisibility(View.VISIBLE);
                holder.getLinear(R.id.used_info).setVisibility(View.GONE);
                bindVehicleData(holder, position, item);
                break;
            case 4:
                break;
        }

    }

    /**
     * Fills the used block; the price gets a fixed suffix, so a price of "12.5" is shown as
     * "12.5万".
     */
    private void usedcarData(RecyclerViewHolder viewHolder, final int position, SpeechResultItem item) {

        // head_view is shared by all three block types, so each fill method sets it from its own
        // item's head flag.
        if (item.getIsHead()) {
            viewHolder.getLinear(R.id.used_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.used_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }

        // If the image fails to load, Glide shows part_default instead.
        Glide.with(context).load(item.getImg()).error(R.drawable.part_default).into(viewHolder.getImageView(R.id.used_img));
        viewHolder.getTextView(R.id.used_name).setText(item.getName());
        viewHolder.getTextView(R.id.used_price).setText(item.getPrice() + "万");
        viewHolder.getTextView(R.id.motor_type).setText(item.getMotor_type());
        // Joins year, platform name and city with slashes, for example 2018, X and Y become
        // "2018/X/Y".
        viewHolder.getTextView(R.id.used_no).setText(item.getFactory_year() + "/" + item.getDriver_platform_name() + "/" + item.getCity());

        final LinearLayout headLiner = viewHolder.getLinear(R.id.used_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.used_go);

        // Both handlers capture this bind's position and report the clicked block view, so the
        // listener can tell the head block from the go block.
        if (recyclerItemClickListener != null) {
            headLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(headLiner, position);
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
     * Fills the part block; the price is shown without a suffix, unlike the used block.
     */
    private void bindPartData(RecyclerViewHolder viewHolder, final int position, SpeechResultItem item) {

        if (item.getIsHead()) {
            viewHolder.getLinear(R.id.part_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.part_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }

        Glide.with(context).load(item.getImg()).error(R.drawable.part_default).into(viewHolder.getImageView(R.id.part_img));
        viewHolder.getTextView(R.id.part_name).setText(item.getName());
        viewHolder.getTextView(R.id.part_price).setText(item.getPrice());

        TextView price_2 = viewHolder.getTextView(R.id.market_price);
        String market_price = item.getMarket_price();

        // A non-blank market price is parsed as a double, and it is only formatted when the value
        // is above zero.
        if (StringUtils.isNotBlank(market_price)) {

            if (Double.parseDouble(market_price) > 0) {
                price_2.setVisibility(View.GONE);
                // Prefixes the yen sign and adds the strike-through flag to the existing paint
                // flags, keeping the ones already set.
                price_2.setText("￥" + market_price);
                price_2.setPaintFlags(price_2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                price_2.setVisibility(View.GONE);
            }
        } else {
            price_2.setVisibility(View.GONE);
        }

        // A null part number is written as an empty string, so a recycled row never keeps the
        // previous item's number.
        viewHolder.getTextView(R.id.part_no).setText(item.getNo() == null ? "" : item.getNo());

        final LinearLayout headLiner = viewHolder.getLinear(R.id.part_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.part_go);

        if (recyclerItemClickListener != null) {
            headLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(headLiner, position);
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
     * Fills the vehicle block; its image comes from img_path rather than img, which the other two
     * blocks use.
     */
    private void bindVehicleData(RecyclerViewHolder viewHolder, final int position, SpeechResultItem item) {
        if (item.getIsHead()) {
            viewHolder.getLinear(R.id.vehicle_head).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.head_view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLinear(R.id.vehicle_head).setVisibility(View.GONE);
            viewHolder.getView(R.id.head_view).setVisibility(View.GONE);
        }

        Glide.with(context).load(item.getImg_path()).error(R.drawable.part_default).into(viewHolder.getImageView(R.id.vehicle_img));
        viewHolder.getTextView(R.id.vehicle_name).setText(item.getName());
        // Null or empty highlights clear the text, so a recycled row never keeps the previous
        // item's highlights.
        if (item.getHighlights_names() != null && !"".equals(item.getHighlights_names())) {
            String highlights_names = item.getHighlights_names();
            String[] arrHighlights = highlights_names.split(",");
            StringBuffer strHighlights = new StringBuffer();
            // show at most the first two highlights
            for (int i = 0; i < arrHighlights.length; i++) {
                // For "a,b,c" only indexes 0 and 1 pass, which gives "a  b  ", each highlight
                // followed by two spaces.
                if (i < 2) {
                    strHighlights.append(arrHighlights[i] + "  ");
                }
            }
            viewHolder.getTextView(R.id.vehicle_no).setText(strHighlights.toString());
        } else {
            viewHolder.getTextView(R.id.vehicle_no).setText("");
        }

        final LinearLayout headLiner = viewHolder.getLinear(R.id.vehicle_head);
        final LinearLayout goLinear = viewHolder.getLinear(R.id.vehicle_go);

        if (recyclerItemClickListener != null) {
            headLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerItemClickListener.onRecyclerItemClick(headLiner, position);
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

    public List<SpeechResultItem> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Only swaps this field; the list held by the base class is unchanged and no refresh is
     * triggered.
     */
    public void setNoteEntities(List<SpeechResultItem> noteEntities) {
        this.noteEntities = noteEntities;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The view type is ignored, so every row inflates the same layout with all three blocks.
        return R.layout.speech_result_item2;
    }
}

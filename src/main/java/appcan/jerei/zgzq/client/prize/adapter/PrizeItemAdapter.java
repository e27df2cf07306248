/*
 * Fills each prize row of the list from a PrizeModel, and through LoadMoreModule lets the list
 * show a load-more footer. convert sets the text fields and shows the exchange-code row only when
 * a code exists. It then picks which side icon and extra rows to show by prize type 1 to 4 and,
 * for types 1 and 3, also by the status name.
 */
package appcan.jerei.zgzq.client.prize.adapter;

import android.text.TextUtils;
import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.prize.model.PrizeModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.tools.JRDateUtils;

import java.util.Objects;

/**
 * 描述: 奖品列表
 */
public class PrizeItemAdapter extends BaseQuickAdapter<PrizeModel, BaseViewHolder> implements LoadMoreModule {

    public PrizeItemAdapter() {
        // Every row is inflated from item_prize_new, so each id used in convert must exist in that
        // layout.
        super(R.layout.item_prize_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeModel item) {
        // Empty values clear the view's text, so a reused row shows nothing from its previous item.
        if (!TextUtils.isEmpty(item.getPrizeName())) {
            helper.setText(R.id.tv_name, item.getPrizeName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // A missing, zero or negative row number leaves the cell blank; a row number of 3 shows as
        // "3".
        if (!Objects.isNull(item.getRowNumber()) && item.getRowNumber() > 0) {
            helper.setText(R.id.tv_number, item.getRowNumber() + "");
        } else {
            helper.setText(R.id.tv_number, "");
        }
        if (!TextUtils.isEmpty(item.getActivityName())) {
            helper.setText(R.id.tv_prize_name, item.getActivityName());
        } else {
            helper.setText(R.id.tv_prize_name, "");
        }
        if (!TextUtils.isEmpty(item.getAddDate())) {
            helper.setText(R.id.tv_prize_time, item.getAddDate());
        } else {
            helper.setText(R.id.tv_prize_time, "");
        }
        if (!TextUtils.isEmpty(item.getExchangeCode())) {
            helper.getView(R.id.ll_cdk).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cdk, item.getExchangeCode());
        } else {
            // Only the row is hidden here; tv_cdk keeps its old text but is out of view.
            helper.getView(R.id.ll_cdk).setVisibility(View.GONE);
        }

        // Type 1 hides the date and title rows and maps the statuses 待发货, 已发货 and 已签收 to their
        // icons; any other status sets background 0, which removes the image while the view itself
        // stays visible.
        if (item.getPrizeType() == 1) {
            helper.getView(R.id.ll_effective_date).setVisibility(View.GONE);
            helper.getView(R.id.ll_title).setVisibility(View.GONE);
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
            if (item.getDetailStatusName().equals("待发货")) {
                helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_good_to);
            } else if (item.getDetailStatusName().equals("已发货")) {
                helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_good_done);
            } else if (item.getDetailStatusName().equals("已签收")) {
                helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.signedfor);
            } else {
                helper.getView(R.id.iv_right).setBackgroundResource(0);
            }
        } else if (item.getPrizeType() == 2) {
            // Type 2 always shows the same received icon, with the date and title rows hidden.
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_title).setVisibility(View.GONE);
            helper.getView(R.id.ll_effective_date).setVisibility(View.GONE);
            helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_account_receive);
        } else if (item.getPrizeType() == 3) {
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_title).setVisibility(View.GONE);
            // For type 3, unused and expired items show a validity range from the add date to the
            // verify time, each parsed to a timestamp, reformatted as yyyy-MM-dd and joined by 至;
            // other statuses hide that row and show ic_convert.
            if (item.getDetailStatusName().equals("未兑换")) {
                helper.getView(R.id.ll_effective_date).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_prize_effective_date, JRDateUtils.timeStamp2Date(JRDateUtils.getDateLong(item.getAddDate()), "yyyy-MM-dd") +
                        "至" + JRDateUtils.timeStamp2Date(JRDateUtils.getDateLong(item.getVerifyTime()), "yyyy-MM-dd"));
                helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_unconvert);
            } else if (item.getDetailStatusName().equals("过期")) {
                helper.getView(R.id.ll_effective_date).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_prize_effective_date, JRDateUtils.timeStamp2Date(JRDateUtils.getDateLong(item.getAddDate()), "yyyy-MM-dd") +
                        "至" + JRDateUtils.timeStamp2Date(JRDateUtils.getDateLong(item.getVerifyTime()), "yyyy-MM-dd"));
                helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_expire);
            } else {
                helper.getView(R.id.ll_effective_date).setVisibility(View.GONE);
                helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_convert);
            }
        } else if (item.getPrizeType() == 4) {
            // Type 4 uses the same icon as type 2 but shows the title row.
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_effective_date).setVisibility(View.GONE);
            helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_right).setBackgroundResource(R.mipmap.ic_account_receive);
        }
    }
}

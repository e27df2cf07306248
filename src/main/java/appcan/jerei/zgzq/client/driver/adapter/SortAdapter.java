/*
 * Binds sale-department car rows for a BaseQuickAdapter list grouped by department. The department
 * is shown as a header only on the first row of each group, and its colour follows the isshow
 * flag. Grouping compares a row's first saleDept character with the first row whose uppercased
 * saleDept starts with the same character.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SaleDeptCarEntity, BaseViewHolder> {
    private List<SaleDeptCarEntity> mData;
    public SortAdapter(int layoutResId, List<SaleDeptCarEntity> data) {
        super(layoutResId, data);
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDeptCarEntity item) {
        //根据position获取分类的首字母的Char ascii值
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        } else {
            // Example: for departments starting A, A, B, headers show at rows 0 and 2, while row 1
            // finds its first match at 0 and hides its header.
            int section = getSectionForPosition(helper.getLayoutPosition());
            if (helper.getLayoutPosition() == getPositionForSection(section)) {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_key, item.getSaleDept());
        // An isshow of 0 draws the header in text_hui; any other value uses text_22.
        if(item.getIsshow()==0){
            helper.setTextColor(R.id.tv_key,getContext().getResources().getColor(R.color.text_hui));
        }else {
            helper.setTextColor(R.id.tv_key,getContext().getResources().getColor(R.color.text_22));

        }
        helper.setText(R.id.tv_name, item.getName());
    }

    public int getSectionForPosition(int section) {
        // Takes a row position and returns the char code of that row's first saleDept character,
        // so saleDept must be non-empty.
        return getData().get(section).getSaleDept().charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getSaleDept().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a row position, so a row with no match hides its header.
        return -1;
    }

}

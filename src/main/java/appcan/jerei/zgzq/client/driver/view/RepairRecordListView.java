/*
 * Lists service records fetched from a fixed server path. responseHanle turns the response's
 * data.list JSON into a list of RepairRecordEntity set on the result. getView fills a recycled row
 * from the entity that getItem returns for each position. Tapping a row opens WebActivity2 on a
 * detail page whose query string is built from that record's fields.
 */
package appcan.jerei.zgzq.client.driver.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.entity.RepairRecordEntity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import butterknife.ButterKnife;

import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.BaseListViewNewGet;

public class RepairRecordListView extends BaseListViewNewGet<RepairRecordEntity> {
    /**
     * The request path and the keyword parameter name are only handed to the base class; the
     * request itself is not made in this class.
     */
    public RepairRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl("ZHZQ-FRONT-SERV/wcm/dms/serveform");
        setKeyword("keywords");
    }


    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and its holder stored as the tag only when there is no row to reuse;
        // recycled rows read the holder back from the tag, so the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.repair_record_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every text field is set on each call, because a recycled row still shows the values of
        // the item it displayed last.
        final RepairRecordEntity entity = getItem(position);
        viewHolder.orderno.setText("订单号：" + entity.getServeNo());
        viewHolder.carno.setText(entity.getVinNo());
        viewHolder.faultState.setText(entity.getContent());
        viewHolder.repairdate.setText(entity.getAddDate());
        viewHolder.detalmsg.setText(entity.getServeTypeName());

        // The listener is replaced on every bind and captures this position's entity, so a tap
        // opens the record now shown rather than one the row held earlier.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity2.class);
                // The record id is appended directly after the base detail URL. After it come
                // type, storeId (taken from getHandleTid) and opid as further query parameters.
                intent.putExtra("url", UrlH5.H5service_order_detail + entity.getId()+"&type="+entity.getType()+"&storeId="+entity.getHandleTid()+"&opid="+entity.getOpid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        LinearLayout item;
        TextView orderno;
        TextView detalmsg;
        LinearLayout carLin;
        TextView carno;
        TextView faultState;
        TextView repairdate;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils responseJSON) {
        if (responseJSON != null) {
            // The records are read as a JSON string at path data.list and parsed into entities; a
            // null response returns the result unchanged.
            String list = responseJSON.getObject(String.class, "data.list");
            Log.v("zsjlog", list);
            JSONUtil jsonUtil = new JSONUtil(list);
            result.setResultObject(jsonUtil.getList(RepairRecordEntity.class, ""));
        }
        return result;
    }
}

/*
 * Binds dealers into item_dealer rows for a RecyclerView through BaseQuickAdapter, which calls
 * convert once per bound item. The binding matches CreDealerAdapter: the distance is rewritten to
 * a formatted string on the entity, the address is shown or left blank, and the telephone and
 * navigation views get click listeners. The adapter also implements LoadMoreModule, so the adapter
 * can drive paged loading. The context must be a CreDealerListActivity for the dial confirmation
 * to work.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.ui.CreDealerListActivity;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CreDealerRecycleAdapter extends BaseQuickAdapter<CreDealer, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public CreDealerRecycleAdapter(Context context){
        // Uses the same row layout as CreDealerAdapter, so both adapters depend on the same view
        // ids.
        super(R.layout.item_dealer);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CreDealer creDealer) {
        baseViewHolder.setText(R.id.dealerName,creDealer.getDealer_name());
        // As in the ListView adapter, the formatted distance replaces the stored one, so every
        // rebind formats the already-formatted string again.
        if(creDealer.getDistance()!=null){
            creDealer.setDistance(StringUtils.double2String(Double.parseDouble(creDealer.getDistance()),2));
        }
        baseViewHolder.setText(R.id.distance,creDealer.getDistance() == null ? "": creDealer.getDistance() + "km");

        if(creDealer.getAddress()!=null){
            creDealer.getAddress();
        }
        baseViewHolder.setText(R.id.addr,creDealer.getAddress() == null ? "": creDealer.getAddress());
        baseViewHolder.getView(R.id.telephone).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      // The call goes through the activity's confirmation dialog; an empty or null
                      // phone leaves the tap without effect, and any context other than
                      // CreDealerListActivity fails at this cast.
                      if(creDealer.getPhone()!=null&&!"".equals(creDealer.getPhone())){
                          ((CreDealerListActivity)context).showAlertDialog("温馨提示", "您确定拨打电话？", "确定", new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                  Intent intent =new Intent(Intent.ACTION_DIAL);
                                  intent.setData(Uri.parse("tel:"+creDealer.getPhone()));
                                  context.startActivity(intent);
                              }
                          }, "取消", null);
                      }
                  }
              }
        );

        baseViewHolder.getView(R.id.navigation).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      // Captures the bound dealer object directly, so later changes to the list's
                      // positions do not change which dealer is passed.
                      new CustomMapDialog(context,creDealer);
                  }
              }

        );
    }
}

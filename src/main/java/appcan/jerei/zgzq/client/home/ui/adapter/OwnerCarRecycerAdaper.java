/*
 * Recycler adapter for a list of MyCarEntity in which every row is inflated from owner_car_item.
 * The list is handed to BaseRecyclerAdapter and also kept here. setList replaces only the
 * reference held by this class, which is the one getList returns.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BaseRecyclerAdapter;
import appcan.jerei.zgzq.client.common.RecyclerViewHolder;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

import java.util.List;

//车辆列表的适配器
public class OwnerCarRecycerAdaper  extends BaseRecyclerAdapter<MyCarEntity> {
  private boolean isup=false;
  private Context context;
  private List<MyCarEntity> list;
  public OwnerCarRecycerAdaper(Context context, List<MyCarEntity> list) {
    super(context, list);
    this.context=context;
    this.list=list;
  }
  public List<MyCarEntity> getList() {
    return list;
  }

  public void setList(List<MyCarEntity> list) {
    this.list = list;
  }

  @Override
  public int getItemLayoutId(int viewType) {
    return R.layout.owner_car_item;
  }

  @Override
  public void bindData(RecyclerViewHolder holder, int position, MyCarEntity item) {

  }
}

/*
 * Shows a fixed grid of six icon-and-label entries and turns a tap into navigation. onCreate sets
 * the layout, binds the grid, fills it through initList and only then creates the presenter. The
 * click listener reads the presenter when a tap arrives, so by then the later assignment is in
 * place. Most taps report a code through submsg and then open either a native screen or a web page
 * whose address starts from the configured H5 base URL.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.home.ui.adapter.ApplicationAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zaltemex.constant.SystemConfig;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class YangCarActivity extends BaseActivity implements CommView {

    /**
     * Filled in by ButterKnife.inject in onCreate and null before that.
     */
    @InjectView(R.id.exhibitionListView)
    NoScrollGridView exhibitionListView;

    private ApplicationAdapter adapter2;
    /**
     * Created in onCreate and used by the grid's click handler for submsg calls.
     */
    CommPresenter commPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yangcar);
        // Must follow setContentView, because the grid is looked up in that layout, and must
        // precede initList, which uses the bound field.
        ButterKnife.inject(this);

        initList();
        commPresenter=new CommPresenter(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initList(){
        // Final so the anonymous listener can read it; its order is the grid order, and tap
        // positions index back into it.
        final List<ModelItem> list = new ArrayList<>();
        list.add(new ModelItem(R.drawable.zcjzicon_929,"重汽云展"));
        list.add(new ModelItem(R.drawable.zycjzicon_925,"专用车家族"));
        list.add(new ModelItem(R.drawable.ddccicon_925,"订单查询"));
        list.add(new ModelItem(R.drawable.dxalicon_925,"典型案例"));
        list.add(new ModelItem(R.drawable.kbkicon_925,"口碑客"));
        list.add(new ModelItem(R.drawable.wydkicon_925,"我要贷款"));
        adapter2=new ApplicationAdapter(YangCarActivity.this,list);
        exhibitionListView.setAdapter(adapter2);
        exhibitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Dispatches on the tapped item's label, so each case string must match a label
                // added above exactly, and a label without a case does nothing. For example,
                // position 2 is the third entry added, so it opens the order search page.
                switch(list.get(position).getName()){
                    case "重汽云展":
                        // A code and an empty second argument go to submsg before the screen
                        // opens; most web cases below follow the same pattern with their own code.
                        commPresenter.submsg("1001001007","");
                        startActivity(new Intent(YangCarActivity.this, MachineHomeActivity.class));
                        break;
                    case "专用车家族":
                        commPresenter.submsg("1001001009","");
                        Intent intent1=new Intent(YangCarActivity.this,WebActivity2.class);
                        intent1.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/special_car/car_index.jsp");
                        startActivity(intent1);
                        break;
                    case "个性定制":
                        showMessage("陆续开放中，敬请期待");
                        break;
                    case "典型案例":
                        commPresenter.submsg("1001001010","");
                        Intent intent=new Intent(YangCarActivity.this,WebActivity2.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5()+"/nativeuse/news/modelcase.jsp");
                        startActivity(intent);
                        break;
                    case "口碑客":
                        commPresenter.submsg("1001001008","");
                        Intent intent2=new Intent(YangCarActivity.this,WebActivity2.class);
                        intent2.putExtra("url", SystemConfig.getFullUrlFrontH5()+"/nativeuse/machine/recommend_parts.jsp");
                        startActivity(intent2);
                        break;
                    case "订单查询":
                        commPresenter.submsg("1001001011","");
                        Intent intent3=new Intent(YangCarActivity.this,WebActivity2.class);
                        intent3.putExtra("url", SystemConfig.getFullUrlFrontH5()+"nativeuse/machine/machine_order_search.jsp");
                        startActivity(intent3);
                        break;
                    // Takes its page address from the UrlH5 constant instead of the configured
                    // base, and makes no submsg call first.
                    case "我要贷款":
                        Intent intent4=new Intent(YangCarActivity.this,WebActivity2.class);
                        intent4.putExtra("url",UrlH5.H5finance_list);
                        startActivity(intent4);
                        break;
                }
            }
        });
    }

}

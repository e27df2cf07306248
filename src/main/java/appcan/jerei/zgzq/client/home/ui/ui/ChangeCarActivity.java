/*
 * Shows a grid with a single tile labelled 二手交易 and, when it is clicked, shows a message through
 * showMessage from BaseActivity instead of opening any page. The grid field is filled by
 * ButterKnife.inject, so initList must follow that call.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.adapter.ApplicationAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.ModelItem;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ChangeCarActivity extends BaseActivity implements CommView {

    NoScrollGridView exhibitionListView;
    CommPresenter commPresenter;
    private ApplicationAdapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changecar);
        ButterKnife.inject(this);
        // CommPresenter is created with this activity passed as its view before the grid is
        // filled.
        commPresenter=new CommPresenter(this);
        initList();
    }

    public void finish() {
        super.finish();
    }

    private void initList() {
        final List<ModelItem> list2 = new ArrayList<ModelItem>();
        list2.add(new ModelItem(R.drawable.ershou_icon, "二手交易"));
        adapter2 = new ApplicationAdapter(this, list2);
        exhibitionListView.setAdapter(adapter2);
        exhibitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches the clicked item by label; a tile added to list2 without a matching case
                // does nothing on click.
                switch (list2.get(position).getName()) {
                    case "二手交易":
                        showMessage("陆续开放中，敬请期待");
                        break;
                }
            }
        });
    }


}

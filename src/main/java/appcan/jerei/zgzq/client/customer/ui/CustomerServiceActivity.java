/*
 * Shows the customer-service screen: a dial button, an online-chat entry and a set of buttons
 * whose labels come from the backend. onCreate inflates the layout, binds the views with
 * ButterKnife, and starts the category and button requests through a VendorCategoryPresenter. It
 * then wires the click listeners and sends one more request through a CommPresenter. The activity
 * is the VendorView for those results, but only getButtonData acts on them; the other three
 * callbacks are empty. The chat entry opens WebActivity2 with a url that depends on whether a user
 * is logged in.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.group.DragViewGroup;
import appcan.jerei.zgzq.client.customer.model.CustomerServiceData;
import appcan.jerei.zgzq.client.customer.model.VendorCategoryData;
import appcan.jerei.zgzq.client.customer.model.VendorPhoneData;
import appcan.jerei.zgzq.client.customer.presenter.VendorCategoryPresenter;
import appcan.jerei.zgzq.client.customer.view.VendorView;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity implements VendorView, CommView {

    /**
     * These view fields are filled by ButterKnife.inject in onCreate and cannot be used before
     * that call.
     */
    LinearLayout imgPhone;
    LinearLayout tvCustomer;
    TextView tv_button1;
    TextView tv_button2;
    TextView tv_button3;
    TextView tv_button4;
    TextView tv_button5;
    TextView tv_button6;
    TextView tv_button9;
    TextView tv_button0;
    DragViewGroup NavigationView_FABtn;
    /**
     * Created in onCreate with this activity as its view, so its results arrive at the VendorView
     * methods below.
     */
    VendorCategoryPresenter vendorCategoryPresenter;
    View view;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private CommPresenter commPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Must come after setContentView, because the views are looked up in the inflated layout,
        // and before initListener, which uses them.
        ButterKnife.inject(this);
        vendorCategoryPresenter = new VendorCategoryPresenter(this);
        // Both requests return asynchronously. The category result goes to the empty getdatalist,
        // and the button labels go to getButtonData.
        vendorCategoryPresenter.upData();
        vendorCategoryPresenter.getButtonData();
        initListener();
        commPresenter = new CommPresenter(this);
        commPresenter.submsgdian("105011");
    }


    public void initListener() {
        imgPhone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                CustomerServiceActivity.this.startActivity(intent);
            }
        });
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CustomerServiceActivity.this, WebActivity2.class);
                // A null result means nobody is logged in, and the chat page is then opened
                // without UID or NAME.
                UserModel userModel = CommBiz.instance().loginMember();
                if(userModel != null){
                    // A non-empty real name is sent as NAME; otherwise the nickname is sent.
                    // Uri.encode escapes the name so it can sit inside a query parameter.
                    if(userModel.getRealName() != null &&
                            !userModel.getRealName().equals("")){
                        intent.putExtra("url",
                                "https://cc.service.example:30000/IM/MobileNew/index.html?UID="+ MyApplication.user.getMobile()+"&NAME="+Uri.encode(MyApplication.user.getRealName()));
                    }else{
                        intent.putExtra("url",
                                "https://cc.service.example:30000/IM/MobileNew/index.html?UID="+ MyApplication.user.getMobile()+"&NAME="+Uri.encode(MyApplication.user.getNickName()));
                    }
                }else{
                    intent.putExtra("url","https://cc.service.example:30000/IM/MobileNew/index.html");
                }
                CustomerServiceActivity.this.startActivity(intent);
            }
        });
    }






    @Override
    public void getdatalist(List<VendorCategoryData> list) {

    }

    @Override
    public void getPhoneDataList(List<VendorPhoneData> list) {
    }

    @Override
    public void getVendorPhoneDataList(List<VendorPhoneData> list) {
    }

    @Override
    public void getButtonData(List<CustomerServiceData> list) {
        // Each item's value picks a button by digit, and the item's name becomes that button's
        // text. Values other than 0 to 6 and 9 match no case and are skipped. A later item with
        // the same value overwrites an earlier one. An empty list leaves every label as laid out.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                switch (list.get(i).getVal()) {
                    case "0":
                        tv_button0.setText(list.get(i).getName());
                        break;
                    case "1":
                        tv_button1.setText(list.get(i).getName());
                        break;
                    case "2":
                        tv_button2.setText(list.get(i).getName());
                        break;
                    case "3":
                        tv_button3.setText(list.get(i).getName());
                        break;
                    case "4":
                        tv_button4.setText(list.get(i).getName());
                        break;
                    case "5":
                        tv_button5.setText(list.get(i).getName());
                        break;
                    case "6":
                        tv_button6.setText(list.get(i).getName());
                        break;
                    case "9":
                        tv_button9.setText(list.get(i).getName());
                        break;
                }
            }

        }
    }
}

/*
 * Fetches a province, city and district tree from CreBiz.listcity and turns it into three parallel
 * option lists for an OptionsPickerView with up to three wheels. init starts the request. The
 * callback builds the lists and posts MSG_LOAD_SUCCESS to mHandler, which closes the progress
 * dialog and builds and shows the picker. Before the picker opens, its wheels are preset to the
 * district whose text equals the county from the location listener. A confirmed selection is
 * mapped back to beans and handed to the caller's OnOptionsSelectListener.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import appcan.jerei.zgzq.client.cre.biz.CreBiz;
import appcan.jerei.zgzq.client.driver.entity.CityBean;
import appcan.jerei.zgzq.client.driver.entity.ProvinceBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zaltemex.netowrk.listen.RequestCall;
import com.melrevan.widget.MyProgressDialog;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器
 */
@Deprecated
public class AddressPicker {
    /**
     * Number of wheels: 1 shows provinces only, 2 adds cities, and any other value shows all three
     * levels. It is read only when the picker is built, so setOptionNum must run before the load
     * result arrives.
     */
    private int num = 3;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    Context context;
    public AddressPicker(Context context) {
        this.context = context;
    }

    CityBean cityBean;
    ProvinceBean provinceBean;
    CityBean districtBean;
    /**
     * Null until the first successful load, which is why isShowing and dismiss both check it.
     */
    OptionsPickerView pvOptions;
    /**
     * Loads the province, city and district tree with a progress dialog showing. Success builds
     * the option lists and posts MSG_LOAD_SUCCESS, which dismisses the dialog and opens the
     * picker. Failure posts MSG_LOAD_FAILED, which dismisses the dialog and shows a toast.
     */
    public void init() {
        MyProgressDialog.show(context, "", true);
        CreBiz.getInstance().listcity(new RequestCall<List<ProvinceBean>>() {
            @Override
            public void success(List<ProvinceBean> beans) {
                // The result is copied into an ArrayList because initJsonData takes an ArrayList
                // and stores it as options1Items.
                ArrayList<ProvinceBean> provinceBeansNet = new ArrayList<>();
                provinceBeansNet.addAll(beans);
                initJsonData(provinceBeansNet);
            }

            @Override
            public void failed(String message, int errCode) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        });

    }

    /**
     * These lists are indexed in step: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in that province, matching the
     * three wheel positions.
     */
    ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();

    private void initJsonData(ArrayList<ProvinceBean> provinceBeansNet) {//解析数据
        if (provinceBeansNet != null && provinceBeansNet.size() != 0) {
            options1Items = provinceBeansNet;
            for (int i = 0; i < provinceBeansNet.size(); i++) {
                ArrayList<CityBean> cityBeans = new ArrayList<>();
                ArrayList<ArrayList<CityBean>> district = new ArrayList<>();
                for (int y = 0; y < provinceBeansNet.get(i).getChildren().size(); y++) {
                    cityBeans.add(provinceBeansNet.get(i).getChildren().get(y));
                    ArrayList<CityBean> district1 = new ArrayList<>();
                    if(provinceBeansNet.get(i).getChildren().get(y)==null|| provinceBeansNet.get(i).getChildren().get(y).getChildren()==null||provinceBeansNet.get(i).getChildren().get(y).getChildren().size()==0){
                        // A null city, or one with no districts, gets a single placeholder row, so
                        // district index 0 is valid for every city.
                        district1.add(new CityBean(0,""));
                    }else {
                        for (int z = 0; z < provinceBeansNet.get(i).getChildren().get(y).getChildren().size(); z++) {
                            district1.add(provinceBeansNet.get(i).getChildren().get(y).getChildren().get(z));
                        }
                    }
                    district.add(district1);
                }
                options2Items.add(cityBeans);
                options3Items.add(district);
            }
            // The message is handled on the looper of the thread that created this object, where
            // the dialog is closed and the picker is shown.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            // A null or empty result dismisses the dialog and shows a toast, and no picker is built.
            MyProgressDialog.dismiss();
            Toast.makeText(context, "暂无相关数据", Toast.LENGTH_SHORT).show();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    MyProgressDialog.dismiss();
                    ShowPickerView();
                    break;
                case MSG_LOAD_FAILED:
                    MyProgressDialog.dismiss();
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public boolean isShowing() {
        return pvOptions != null && pvOptions.isShowing();
    }

    public void setOptionNum(int num) {
        this.num = num;
    }

    public void dismiss() {
        if (pvOptions != null) {
            pvOptions.dismiss();
        }
    }

    /**
     * A new picker is built on each call and gets only as many lists as num asks for.
     */
    private void ShowPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceBean = options1Items.get(options1);
                // The province index selects the city list, and province plus city select the
                // district list, so the three lists must be built in the same order.
                cityBean = options2Items.get(options1).get(option2);
                districtBean = options3Items.get(options1).get(option2).get(options3);
                if (onOptionsSelectListener != null) {
                    onOptionsSelectListener.onOptionsSelect(provinceBean, cityBean, districtBean);
                }
            }
        })
                .setTitleText("城市选择")
                .setCyclic(false, false, false)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .build();

        switch (num) {
            case 1:
                pvOptions.setPicker(options1Items);
                break;
            case 2:
                pvOptions.setPicker(options1Items, options2Items);
                break;
            default:
                pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        initDefaltOption(pvOptions);
        pvOptions.show();
    }

    /**
     * Walks options3Items province by province and city by city, and stops at the first district
     * whose text equals the location county. Example: a match at the second district of the third
     * city of the first province leaves pro 0, city 2 and district 1. With no county or no match,
     * every wheel starts at 0.
     */
    private void initDefaltOption(OptionsPickerView pvOptions) {
        int pro = 0;
        int city = 0;
        int district = 0;
        int pro_position = 0;
        int city_position = 0;
        int district_position = 0;
        boolean match = false;
        String county = MyLocationListenner.newInstance().county;
        if (county != null && !county.isEmpty()) {
            for (ArrayList<ArrayList<CityBean>> arrayLists : options3Items) {
                city = 0;
                for (ArrayList<CityBean> arrayList : arrayLists) {
                    district = 0;
                    for (CityBean bean : arrayList) {
                        // Each counter is increased only after a miss, so at the break it holds
                        // the matched index.
                        if (county.equals(bean.getText())) {
                            match = true;
                            break;
                        }
                        district++;
                    }
                    if (match) {
                        break;
                    }
                    city++;
                }
                if (match) {
                    break;
                }
                pro++;
            }
            // After a full miss the counters point past the last entries, so they are copied only
            // on a match.
            if (match) {
                pro_position = pro;
                city_position = city;
                district_position = district;
            }
        }
        switch (num) {
            case 1:
                pvOptions.setSelectOptions(pro_position);
                break;
            case 2:
                pvOptions.setSelectOptions(pro_position, city_position);
                break;
            default:
                pvOptions.setSelectOptions(pro_position, city_position, district_position);
        }

    }

    private OnOptionsSelectListener onOptionsSelectListener;

    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    /**
     * Receives the chosen beans; districtBean can be the placeholder row when the city had no
     * districts.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(ProvinceBean provinceBean, CityBean cityBean, CityBean districtBean);
    }
}

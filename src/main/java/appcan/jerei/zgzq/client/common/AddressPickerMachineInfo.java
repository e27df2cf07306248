/*
 * Loads the province, city and district tree from CreBiz.listcitymachine and lets the user pick
 * one entry per level from an OptionsPickerView. The request callback flattens the tree into
 * options1Items, options2Items and options3Items, then posts MSG_LOAD_SUCCESS so mHandler closes
 * the dialog and builds the picker. Before it opens, the wheels move to the district whose text
 * matches the county held by the location listener. Picking a row maps the wheel positions back to
 * beans, stores them and forwards them to the registered OnOptionsSelectListener.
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

public class AddressPickerMachineInfo {
    /**
     * Wheel count read when the picker is built: 1 for provinces, 2 for provinces and cities,
     * anything else for all three levels. Set it through setOptionNum before the load completes.
     */
    private int num = 3;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    Context context;


    public AddressPickerMachineInfo(Context context) {
        this.context = context;
    }

    CityBean cityBean;
    ProvinceBean provinceBean;
    CityBean districtBean;
    /**
     * Stays null until MSG_LOAD_SUCCESS is handled, hence the null checks in isShowing and
     * dismiss.
     */
    OptionsPickerView pvOptions;

    /**
     * Same flow as the plain address picker, but the data comes from listcitymachine. Success
     * builds the lists and posts MSG_LOAD_SUCCESS, and failure posts MSG_LOAD_FAILED, which closes
     * the progress dialog and shows a toast.
     */
    public void init() {
        MyProgressDialog.show(context, "", true);
        CreBiz.getInstance().listcitymachine(new RequestCall<List<ProvinceBean>>() {
            @Override
            public void success(List<ProvinceBean> beans) {
                // A new ArrayList is filled because initJsonData takes an ArrayList and keeps it
                // as the province list.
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
     * Three lists kept parallel: index p in options1Items is a province, options2Items.get(p)
     * holds its cities, and options3Items.get(p).get(c) holds the districts of city c there.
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
                        // A missing city, or one without districts, still gets a single
                        // placeholder row, so district index 0 is valid for every city.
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
            // mHandler handles this on the looper of the thread that created this object, where
            // the dialog is closed and the picker is shown.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            // Empty or null data closes the progress dialog and shows a toast.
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
     * Creates a fresh picker each time it runs and fills only as many wheels as num asks for.
     */
    private void ShowPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceBean = options1Items.get(options1);
                // The province index picks the city list, and province plus city pick the district
                // list, which relies on the lists being built in the same order.
                cityBean = options2Items.get(options1).get(option2);
                districtBean = options3Items.get(options1).get(option2).get(options3);
                if (onOptionsSelectListener != null) {
                    onOptionsSelectListener.onOptionsSelect(provinceBean, cityBean, districtBean);
                }
            }
        })
                .setTitleText("城市选择")
                .setCyclic(false, false, false)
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
     * whose text equals the location county. Example: a hit at the first district of the second
     * city of the fourth province leaves pro 3, city 1 and district 0. No county or no hit leaves
     * every wheel at 0.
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
        if (county != null && county.length() > 0) {
            for (ArrayList<ArrayList<CityBean>> arrayLists : options3Items) {
                city = 0;
                for (ArrayList<CityBean> arrayList : arrayLists) {
                    district = 0;
                    for (CityBean bean : arrayList) {
                        // Counters are increased only after a miss, so at the break each one holds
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
            // Without a match the counters end past the last entries, so they are copied only when
            // match is true.
            if (match) {
                pro_position = pro;
                city_position = city;
                district_position = district;
            }
        }
        // Passes one position per wheel, in step with the setPicker switch.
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
     * Callers implement this to receive the chosen beans; the district may be the placeholder row
     * when the city had none.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(ProvinceBean provinceBean, CityBean cityBean, CityBean districtBean);
    }
}

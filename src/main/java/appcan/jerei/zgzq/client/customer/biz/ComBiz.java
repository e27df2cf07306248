/*
 * Wraps the customer-service backend calls behind one lazily created shared instance. Each method
 * builds an HttpAsynTask with a relative endpoint path, attaches the caller's RequestCall,
 * installs a HandleResponse that turns the response's data field into the result object, and runs
 * the task on a new cached thread pool; the methods themselves return nothing. The phone calls tag
 * each returned VendorPhoneData with type 1, and upDataPhone also appends a type 2 footer,
 * matching FragmentAdapter's BODY and FOOTER. The other calls yield categories, hotline settings,
 * a permission flag, a certification answer and the app configuration.
 */
package appcan.jerei.zgzq.client.customer.biz;

import android.net.Uri;
import android.text.TextUtils;

import appcan.jerei.zgzq.client.customer.model.CustomerServiceData;
import appcan.jerei.zgzq.client.customer.model.VendorCategoryData;
import appcan.jerei.zgzq.client.customer.model.VendorPhoneData;
import appcan.jerei.zgzq.client.driver.entity.IdcardEntity;
import appcan.jerei.zgzq.client.home.ui.entity.AppConfigEntity;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ComBiz {

    /**
     * Created on the first instance() call and reused afterwards; the class keeps no other state.
     */
    private static ComBiz mInstance;

    public static ComBiz instance() {
        if (mInstance == null) {
            mInstance = new ComBiz();
        }
        return mInstance;
    }
    public void upDataTable(RequestCall httpRequestCall) {
        // Fetches the category list; the data field arrives as a JSON string that JSONUtil parses
        // into VendorCategoryData objects, the type HotlineAdapter reads its page titles from.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-PLAT-BASE/comm/websiteParam/typeList", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                String body = httpAsynTask.getClient().getObject(String.class, "data");
                JSONUtil mJSONUtil = new JSONUtil(body);
                mJRDataResult.setResultObject(mJSONUtil.getList(VendorCategoryData.class, ""));
                return mJRDataResult;
            }
        });
        // Each call creates its own cached thread pool for the task.
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //通过点击选项卡获得id生成电话集合
    public void upDataPhone(String typeId,String name,final RequestCall httpRequestCall) {
        // With an empty or null typeId no filter is added; typeId 7 becomes ?filter.eq.paramId=7
        // appended to the path.
        String searchParam = "";
        if (!TextUtils.isEmpty(typeId)) {
            searchParam = "?filter.eq.paramId=" + typeId;
        }
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-PLAT-BASE/comm/websiteParam/getOneBySearchParam" + searchParam, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                String body = httpAsynTask.getClient().getObject(String.class, "data");
                // The footer item is built before parsing; type 2 equals FragmentAdapter.FOOTER,
                // so that adapter renders its text with the footer layout.
                VendorPhoneData vendorPhoneData = new VendorPhoneData();
                vendorPhoneData.setText("其他品牌，请咨询示例厂商400服务热线、当地经销商或服务站");
                vendorPhoneData.setType(2);
                JSONUtil mJSONUtil = new JSONUtil(body);
                List list = mJSONUtil.getList(VendorPhoneData.class, "");
                List<VendorPhoneData> vendorPhoneDataList = new ArrayList<>();
                // Each parsed entry is tagged 1 (BODY) here; FragmentAdapter.getItemViewType reads
                // this value to pick the row layout.
                for (int i = 0; i < list.size(); i++) {
                ((VendorPhoneData) list.get(i)).setType(1);
                }
                // Appended after the loop so it stays type 2 and sits last: three phone entries
                // yield four items typed 1, 1, 1, 2.
                list.add(vendorPhoneData);
                mJRDataResult.setResultObject(list);
                return mJRDataResult;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }


    //通过搜索项获得电话数据
    public void upDataVendor(String name,final RequestCall httpRequestCall) {
        String searchParam = "";
        if (!TextUtils.isEmpty(name)) {
            // The name goes into a like filter, URL-encoded. With a null or empty name no filter is
            // sent.
            searchParam = "?filter.like.name=" + Uri.encode(name);
        }
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-PLAT-BASE/comm/websiteParam/getOneBySearchParam" + searchParam, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                String body = httpAsynTask.getClient().getObject(String.class, "data");
                JSONUtil mJSONUtil = new JSONUtil(body);
                // Same parsing and type tagging as upDataPhone but with no footer, so every item
                // is a body row.
                List list = mJSONUtil.getList(VendorPhoneData.class, "");
                List<VendorPhoneData> vendorPhoneDataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ((VendorPhoneData) list.get(i)).setType(1);
                }

                mJRDataResult.setResultObject(list);
                return mJRDataResult;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }


    public void getButtonData(RequestCall httpRequestCall) {
        // Asks for one setting by its fixed number, service-hotline; the data field is read
        // straight into a CustomerServiceData list without JSONUtil.
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-PLAT-BASE/comm/websiteParam/getOneByNo?no=service-hotline", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                List<CustomerServiceData> data = httpAsynTask.getClient().getList(CustomerServiceData.class, "data");
                mJRDataResult.setResultObject(data);
                return mJRDataResult;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getUserPermission(RequestCall httpRequestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/getUserPermission", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                // The data field is read as Boolean and unboxed before being stored as the result
                // object.
                boolean aBoolean = client.getObject(Boolean.class, "data");
                mJRDataResult.setResultObject(aBoolean);
                return mJRDataResult;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    
    public void certificationIdentity(IdcardEntity idcardEntity, RequestCall httpRequestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/certificationIdentity", HttpAsynTask.POST);
        idcardEntity.setEffectiveStartDate(idcardEntity.getEffectiveStartDate());
        idcardEntity.setEffectiveEndDate(idcardEntity.getEffectiveEndDate());
        // The entity goes out by POST as a JSON request body that Gson builds from its fields.
        httpAsynTask.setJsonRequestBody(new Gson().toJson(idcardEntity));
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                // The server's data field is handed back as a plain string.
                String data = client.getObject(String.class, "data");
                mJRDataResult.setResultObject(data);
                return mJRDataResult;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getAppConfigParameter(RequestCall httpRequestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/getAppConfigParameter", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult mJRDataResult, HttpUtils client) {
                // The data field maps directly onto an AppConfigEntity.
                AppConfigEntity appConfigEntity = client.getObject(AppConfigEntity.class, "data");
                mJRDataResult.setResultObject(appConfigEntity);
                return mJRDataResult;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

}

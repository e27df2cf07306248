/*
 * Sends uploaded image URLs to server OCR endpoints and returns the recognised fields as entities.
 * The supported documents are vehicle licences, driver licences, ID cards, vehicle invoices and
 * car registration certificates. Each method builds a GET HttpAsynTask on a relative path, with
 * the image URL in the imgUrl query parameter, and attaches the caller's RequestCall. It adds a
 * HandleResponse that reads the response's "data" string, turns it into an entity, stamps the
 * image URL on it and sets it as the result object. Each task runs on a newly created cached
 * thread pool.
 */
package appcan.jerei.zgzq.client.driver.biz;

import android.text.TextUtils;

import appcan.jerei.zgzq.client.citySelect.util.GsonUtils;
import appcan.jerei.zgzq.client.driver.entity.CarRegistrationEntity;
import appcan.jerei.zgzq.client.driver.entity.DriverLicenseEntity;
import appcan.jerei.zgzq.client.driver.entity.IdcardEntity;
import appcan.jerei.zgzq.client.driver.entity.InvoiceEntity;
import appcan.jerei.zgzq.client.driver.entity.InvoiceRecogResultEntity;
import appcan.jerei.zgzq.client.driver.entity.VehicleLicenseEntity;

import com.google.gson.Gson;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.concurrent.Executors;

public class ImageRecognizeBiz {

    private static ImageRecognizeBiz mInstance;

    /**
     * Creates the shared instance on first use and returns the same one afterwards. The class
     * holds no other state, so every caller shares just this reference.
     */
    public static ImageRecognizeBiz instance(){
        if(mInstance == null) mInstance = new ImageRecognizeBiz();
        return mInstance;
    }

    //行驶证识别
    public void recognizeVehicleLicence(final String imgHttpUrl, RequestCall call){
        // The image URL is appended exactly as given, with no escaping, so whatever the caller
        // passes becomes part of the query string.
        String httpUrl = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/identificationVehicleCard?imgUrl=" + imgHttpUrl;
        HttpAsynTask httpAsynTask = new HttpAsynTask(httpUrl, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Takes the "data" field of the response as a raw JSON string, which Gson then
                // maps onto the entity class.
                String data = httpUtils.getObject(String.class, "data");
                Gson gson = new Gson();
                VehicleLicenseEntity vehicleLicenseEntity = new VehicleLicenseEntity();
                // If fromJson throws, the assignment never happens, so the blank entity created
                // above stays in place. The caller then still receives an object that carries the
                // image URL.
                try {
                    vehicleLicenseEntity = gson.fromJson(data, VehicleLicenseEntity.class);
                } catch (Exception e) {
                }
                // Stamping the source URL lets the caller link the recognised fields to the
                // uploaded image they came from.
                vehicleLicenseEntity.setImageUrl(imgHttpUrl);
                result.setResultObject(vehicleLicenseEntity);
                return result;
            }
        });
        // The caller's RequestCall is attached before execution, so it is in place when the task
        // completes.
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //驾驶证识别
    public void recognizeDriverLicense(final String imgHttpUrl, RequestCall call){
        //ocrreclic
        String httpUrl = "ZHZQ-FRONT-USED/wcm/eshop/used/car/ocrreclic?imgUrl=" + imgHttpUrl;
        HttpAsynTask httpAsynTask = new HttpAsynTask(httpUrl, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String data = httpUtils.getObject(String.class, "data");
                Gson gson = new Gson();
                DriverLicenseEntity driverLicenseEntity = new DriverLicenseEntity();
                try {
                    driverLicenseEntity = gson.fromJson(data, DriverLicenseEntity.class);
                } catch (Exception e) {
                }
                // As with the vehicle licence, a parse exception leaves the blank
                // DriverLicenseEntity, which still gets the image URL.
                driverLicenseEntity.setImageUrl(imgHttpUrl);
                result.setResultObject(driverLicenseEntity);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //身份证识别
    public void recognizeIdcard(final String imgHttpUrl, RequestCall call){
        String httpUrl = "ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationCard?imgUrl=" + imgHttpUrl;
        HttpAsynTask httpAsynTask = new HttpAsynTask(httpUrl, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String data = httpUtils.getObject(String.class, "data");
                Gson gson = new Gson();
                IdcardEntity idcardEntity = new IdcardEntity();
                try {
                    idcardEntity = gson.fromJson(data, IdcardEntity.class);
                } catch (Exception e) {
                }
                // A parse exception keeps the blank IdcardEntity, so the result always has at
                // least the image URL set.
                idcardEntity.setImageUrl(imgHttpUrl);
                result.setResultObject(idcardEntity);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //发票识别
    public void recognizeInvoice(final String imgHttpUrl, RequestCall call){
        String httpUrl = "ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationFP?imgUrl=" + imgHttpUrl;
        HttpAsynTask httpAsynTask = new HttpAsynTask(httpUrl, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String data = httpUtils.getObject(String.class, "data");
                Gson gson = new Gson();
                InvoiceEntity invoiceEntity = new InvoiceEntity();
                InvoiceRecogResultEntity recogResultEntity;
                try {
                    // The invoice response is not mapped straight onto InvoiceEntity. It is first
                    // parsed into a generic key/value result, and selected keys are then copied
                    // into the blank invoice built above.
                    recogResultEntity = gson.fromJson(data, InvoiceRecogResultEntity.class);
                    // Only the first object's item list is read. If that list is empty, or result
                    // is missing, the resulting exception is caught and the invoice keeps whatever
                    // fields were already copied.
                    for (InvoiceRecogResultEntity.Item item : recogResultEntity.result.object_list.get(0).item_list) {
                        // Keys other than the seven listed are ignored. If a key appears twice,
                        // the later value overwrites the earlier one. For example, an item keyed
                        // vehicle_invoice_car_vin sets the VIN.
                        if ("vehicle_invoice_buyer".equals(item.key)) {
                            invoiceEntity.setBuyerName(item.value);
                        } else if ("vehicle_invoice_buyer_id".equals(item.key)) {
                            invoiceEntity.setTaxpayerIdNo(item.value);
                        } else if ("vehicle_invoice_vehicle_type".equals(item.key)) {
                            invoiceEntity.setCarType(item.value);
                        }else if("vehicle_invoice_car_model".equals(item.key)){
                            invoiceEntity.setBrandModel(item.value);
                        }else if("vehicle_invoice_engine_id".equals(item.key)){
                            invoiceEntity.setEngineNumber(item.value);
                        }else if("vehicle_invoice_car_vin".equals(item.key)){
                            invoiceEntity.setVin(item.value);
                        }else if("vehicle_invoice_dealer".equals(item.key)){
                            //销售方名称
                            invoiceEntity.setSellerName(item.value);
                        }
                    }
                } catch (Exception e) {
                }
                // The image URL is set after the try, so it is present even when no fields were
                // recognised.
                invoiceEntity.setImageUrl(imgHttpUrl);
                result.setResultObject(invoiceEntity);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //车辆登记证识别
    public void ocrRegist(final String imgHttpUrl, RequestCall call,final int type){
        String httpUrl = "ZHZQ-FRONT-USED/wcm/eshop/used/car/ocr-regist?imgUrl=" + imgHttpUrl;
        HttpAsynTask httpAsynTask = new HttpAsynTask(httpUrl, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String data = httpUtils.getObject(String.class, "data");
                // Skipping the rewrite for null or empty data avoids calling replace on null. The
                // parse below still runs in that case.
                if (!TextUtils.isEmpty(data)){
                    // Rewrites the raw JSON text before parsing. The text domestic\/import, which
                    // is domestic/import with its slash escaped, becomes domestic_import, and
                    // every _ID_ becomes _i_d_. The replacements apply to the whole string, values
                    // included, not only to keys.
                    data = data.replace("domestic\\/import","domestic_import").replace("_ID_","_i_d_");
                }
                CarRegistrationEntity carRegistrationEntity;
                try {
                    carRegistrationEntity = GsonUtils.fromJson(data,CarRegistrationEntity.class);
                }catch (Exception e){
                    // Unlike the other methods, a parse exception here is caught by assigning a
                    // fresh entity, so the image URL below always has a non-null target.
                    carRegistrationEntity = new CarRegistrationEntity();
                }
                // type 1 stores the URL as the first registration image. Any other value, not only
                // 2, stores it as the second.
                if (type == 1){
                    carRegistrationEntity.setCarRegistrationFirstImg(imgHttpUrl);
                }else {
                    carRegistrationEntity.setCarRegistrationSecondImg(imgHttpUrl);
                }
                result.setResultObject(carRegistrationEntity);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

}

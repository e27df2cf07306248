/*
 * Shows one voucher. The summary passed in the starting intent fills the code, value and name at
 * once, then a detail request for the coupon code fills the rest when the activity receives it as
 * the VoucherView. getDetailDataList draws a QR image of the code, reveals the optional rows
 * (region, engine, gearbox, validity, fuel type, brand) only when their data is present, and wires
 * the arrow button to open or close one of two rule panels. Engine and gearbox names pass through
 * ToDBC and then stringFilter before display.
 */
package appcan.jerei.zgzq.client.vouchers.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.utils.CloseUtils;
import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.model.VouchersDetailData;
import appcan.jerei.zgzq.client.vouchers.presenter.VoucherPresenter;
import appcan.jerei.zgzq.client.vouchers.view.VoucherView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ixsaro.base.activity.BaseActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VouchersDetailActivity extends BaseActivity implements VoucherView {
    @InjectView(R.id.tv_code)
    TextView priceCode;
    @InjectView(R.id.btn_copy)
    Button copy;
    @InjectView(R.id.tv_price)
    TextView price;
    @InjectView(R.id.tv_region)
    TextView use_region;
    @InjectView(R.id.ll_region)
    LinearLayout ll_region;
    @InjectView(R.id.tv_time_end)
    TextView endTime;
    @InjectView(R.id.img_close)
    ImageView close;
    @InjectView(R.id.ly_rule)
    LinearLayout rule;
    @InjectView(R.id.ly_rule_new)
    LinearLayout rule_new;
    String user_term1;
    String user_term2;
    String motorType;
    String gearboxType;
    @InjectView(R.id.tv_motor)
    TextView motor;
    @InjectView(R.id.tv_gearbox)
    TextView gearbox;
    @InjectView(R.id.tv_carType)
    TextView tv_carType;
    @InjectView(R.id.ly_motor)
    ConstraintLayout ly_motor;
    @InjectView(R.id.ly_gearbox)
    ConstraintLayout ly_gearbox;
    @InjectView(R.id.ly_carType)
    ConstraintLayout ly_carType;
    @InjectView(R.id.tv_name)
    TextView voucher_name;
    @InjectView(R.id.tv_time)
    TextView voucher_time;
    @InjectView(R.id.ly_time)
    ConstraintLayout ly_time;
    @InjectView(R.id.tv_car)
    TextView voucher_car;
    @InjectView(R.id.ly_car)
    ConstraintLayout ly_car;
    @InjectView(R.id.use_1)
    TextView use_1;
    @InjectView(R.id.usageRules)
    TextView usageRules;
    @InjectView(R.id.use_2)
    TextView use_2;
    @InjectView(R.id.use_3)
    TextView use_3;
    @InjectView(R.id.use_4)
    TextView use_4;
    VoucherPresenter voucherPresenter;
    String coupon;
    @InjectView(R.id.tv_is_stack)
    TextView tvIsStack;
    @InjectView(R.id.img_code)
    ImageView imgORCord;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vouchers_detail);
        // The starting intent must carry a VouchersData.ListBean under the key "voucherData",
        // because its fields are read right away below.
        VouchersData.ListBean serializableExtra = (VouchersData.ListBean) getIntent().getSerializableExtra("voucherData");
        // Views are bound here, after setContentView and before the first setText, because the
        // annotated fields are null until then.
        ButterKnife.inject(this);
        priceCode.setText(serializableExtra.getCouponCode());
        price.setText(serializableExtra.getCouponNominalValue());
        voucher_name.setText(serializableExtra.getCouponName());
        // coupon has to be set before getData, which sends it as the key for the detail request;
        // initPresenter must also run first because getData uses voucherPresenter.
        coupon = serializableExtra.getCouponCode();
        initPresenter();
        getData();
        initData();

        // 复制券码到剪贴板
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copied text", priceCode.getText());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), "券码已复制", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns full-width characters into their ASCII forms: the ideographic space U+3000 becomes a
     * normal space, and each char from U+FF01 to U+FF5E is moved down by 65248 (0xFEE0), so 'Ａ'
     * (U+FF21) becomes 'A' (U+0041); all other chars are kept.
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);
        return returnString;
    }

    /**
     * Swaps the brackets 【】 for [] and full-width ！ and ： for ASCII, removes 『 and 』 and trims,
     * e.g. "【2.0T】 " becomes "[2.0T]"; 【】 lie outside the range ToDBC shifts, so only this method
     * handles them.
     */
    public static String stringFilter(String str) {

        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");//替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    private void initData() {
        use_1.setText("本券不可重复使用，不可叠加使用，每台车仅限使用1张该卡券，可与其他权益叠加使用；本券不可二次转让，不可兑现，不可找零，不开发票。");
        use_2.setText("如订单失效则订金将原路返还，该抵扣券视为作废，用户如退车，退款款项按用户实际支付金额计算，本抵扣券金额不作计入。");
        use_3.setText("禁止转卖本电子券违法获利，示例公司保留法律追究的权利。");
        use_4.setText("如有疑问请咨询示例公司客服热线:400-000000及授权经销商了解更多信息。");
    }

    private void initPresenter() {
        // The activity passes itself as the view, so the presenter's answers arrive through the
        // VoucherView methods below.
        voucherPresenter = new VoucherPresenter(this);
    }

    private void getData() {
        voucherPresenter.getDetailData(coupon);
    }

    @Override
    public void getDataList(List<VouchersData.ListBean> ListData) {

    }

    @Override
    public void getDetailDataList(VouchersDetailData.DataBean dataList) {
        Bitmap mBitmap = null;
        try {
            // Encodes the response's coupon code as a 500x500 QR matrix; if encoding fails, the
            // exception is printed and the image view keeps whatever it held.
            BitMatrix matrix = new MultiFormatWriter().
                    encode(dataList.getCouponCode(), BarcodeFormat.QR_CODE, 500, 500);
            mBitmap = new BarcodeEncoder().createBitmap(matrix);
            imgORCord.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The QR image is shown only for the two types service coupon and parts coupon; every
        // other type hides it.
        if (dataList.getCouponType().equals("服务优惠券") || dataList.getCouponType().equals("配件优惠券")) {
            imgORCord.setVisibility(View.VISIBLE);
        } else {
            imgORCord.setVisibility(View.GONE);
        }
        if (dataList != null) {
            user_term1 = dataList.getRegion();
            // Builds the usage period as start至end plus a fixed weekday suffix, e.g. start "A" and
            // end "B" give "A至B,周一至周天"; a null date appears as "null".
            user_term2 = dataList.getUsedDateStart() + "至" + dataList.getUsedDateEnd() + "," +
                    "周一至周天";
            // The region row is only ever made visible here, never hidden, so it stays as the
            // layout defines it when the region is null or empty.
            if (user_term1 != null && !user_term1.equals("")) {
                ll_region.setVisibility(View.VISIBLE);
                use_region.setText(user_term1);
            }

            if (dataList.getUsageRules() != null) {
                usageRules.setText(dataList.getUsageRules());
            }
            tvIsStack.setText(dataList.getMultipleFlag());
            endTime.setText(user_term2);

            List<VouchersDetailData.DataBean.VehicleItemsBean> vehicleItems = dataList.getVehicleItems();
            if (vehicleItems != null && !vehicleItems.isEmpty()) {
                // When several items share a type, the last one in the list wins; motorType and
                // gearboxType are fields, so a value from an earlier response stays if a new list
                // lacks that type.
                for (int i = 0; i < vehicleItems.size(); i++) {
                    if (vehicleItems.get(i).getItemType().equals("发动机")) {
                        motorType = vehicleItems.get(i).getVehicleItem();
                    } else if (vehicleItems.get(i).getItemType().equals("变速箱")) {
                        gearboxType = vehicleItems.get(i).getVehicleItem();
                    }
                }

                // ToDBC runs first so that full-width ！ and ： are already ASCII, and stringFilter
                // then deals with the brackets and trimming.
                if (motorType != null) {
                    motorType = ToDBC(motorType);
                    motorType = stringFilter(motorType);
                }
                motor.setText(motorType);
                // The engine row appears whenever the list is non-empty, whether or not an engine
                // item was found; the gearbox row below follows the same rule.
                if (vehicleItems != null && !vehicleItems.isEmpty()) {
                    ly_motor.setVisibility(View.VISIBLE);
                }
                if (gearboxType != null) {
                    gearboxType = ToDBC(gearboxType);
                    gearboxType = stringFilter(gearboxType);
                }
                gearbox.setText(gearboxType);
                if (vehicleItems != null && !vehicleItems.isEmpty()) {
                    ly_gearbox.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(dataList.getExpirationDateStart()) && !TextUtils.isEmpty(dataList.getExpirationDateEnd())) {
                // Both ends are trimmed and joined with a hyphen, e.g. " A" and "B " become "A-B";
                // the row is revealed only when both values are non-empty.
                final String time = (dataList.getExpirationDateStart()).trim() + "-" + (dataList.getExpirationDateEnd()).trim();
                voucher_time.setText(time);
                ly_time.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dataList.getVehicleFuelType()) && dataList.getVehicleFuelType() != null) {
                voucher_car.setText(dataList.getVehicleFuelType());
                ly_car.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dataList.getVehicleBrand()) && dataList.getVehicleBrand() != null) {
                tv_carType.setText(dataList.getVehicleBrand());
                ly_carType.setVisibility(View.VISIBLE);
            }
        }
        close.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        // The arrow toggles the panel chosen by the usage rules: non-empty rules select rule_new,
        // otherwise rule; a GONE panel is expanded and the arrow turns up, while any other state
        // collapses it and turns the arrow down.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while the toggle runs and enabled again at the end of the
                // same click.
                close.setEnabled(false);
                if (dataList.getUsageRules() != null && !dataList.getUsageRules().equals("")) {
                    if (rule_new.getVisibility() == View.GONE) {
                        CloseUtils.expand(rule_new);
                        close.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    } else {
                        CloseUtils.collapse(rule_new);

                        close.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    }
                } else {
                    if (rule.getVisibility() == View.GONE) {
                        CloseUtils.expand(rule);
                        close.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    } else {
                        CloseUtils.collapse(rule);

                        close.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    }
                }
                close.setEnabled(true);
            }
        });
    }
}

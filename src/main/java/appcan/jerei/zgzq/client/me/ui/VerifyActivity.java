/*
 * Collects an ID card number plus front and back card photos and sends them through
 * MePresenter.subVerify. When the intent carries a PersonVerifyEntity under "en", onCreate
 * prefills the form via getVerify. Picture results are routed by request code to the matching
 * upload view. onClick checks that a number was entered, validates it with isIdNO and requires at
 * least one image in each view before submitting; editUserSuccess shows a message and closes.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld;
import com.ixsaro.fileupload.uploadimage.UploadImageViewOld2;
import com.ixsaro.model.CommAttachmentDetail;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyActivity extends BaseActivity implements MeView {
    TemplateTitleBar bar;
    EditText cardno;
    UploadImageViewOld correctImageView;
    UploadImageViewOld2 incorrectImageView;
    TextView sub;
        MePresenter mePresenter;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_verify);
            MyApplication.activityList.add(this);
            ButterKnife.inject(this);
            correctImageView.setAddedPicNums(1);
            incorrectImageView.setAddedPicNums(1);
            // getVerify only fills views and needs no presenter, so prefilling works even though
            // mePresenter is created afterwards.
            PersonVerifyEntity entity = (PersonVerifyEntity) getIntent().getSerializableExtra("en");
            if (entity != null) {
                getVerify(entity);
            }
            mePresenter = new MePresenter(this);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Codes 59001 and 59003 go to the front view and 59004 and 59005 to the back view; any
            // other request code is ignored here after the base class has seen it.
            switch (requestCode) {
                case 59001:case 59003: {
                    correctImageView.onActivityResult(requestCode, resultCode, data);
                    break;
                }
                case 59004:case 59005: {
                    incorrectImageView.onActivityResult(requestCode, resultCode, data);
                    break;
                }
                default:
                    break;
            }
        }
        public void onClick() {
            // The empty check runs on the raw text, so input of only spaces passes it and is then
            // rejected by isIdNO once its spaces are removed.
            if (cardno.getText().toString().equals("")) {
                showMessage("请输入身份证号");
            }  else {
                String cardnos=cardno.getText().toString();
                List<CommAttachmentDetail> images = correctImageView.getImageList();
                List<CommAttachmentDetail> images2 = incorrectImageView.getImageList();
                // Paths are concatenated with no separator, so with one image per view each string
                // is exactly that image's realPath; with no images the string stays empty and the
                // branch below rejects it.
                StringBuffer paths = new StringBuffer();
                for (int i = 0; i < images.size(); i++) {
                    paths.append(images.get(i).getRealPath());

                }
                StringBuffer paths2 = new StringBuffer();
                for (int i = 0; i < images2.size(); i++) {
                    paths2.append(images2.get(i).getRealPath());

                }
                // The format is checked before the photos, so a bad number is reported even when
                // photos are missing.
                if (!isIdNO(this, cardnos)) {
                    showMessage("身份证号格式错误，请重新输入");
                } else if (images.size()>0&&images2.size()>0){
                    mePresenter.subVerify(cardnos, paths.toString(), paths2.toString());
                } else {
                    showMessage("身份证照片必填");
                }
            }
        }
        @Override
        public void getIsbindznt(String isbindznt) {

        }

        @Override
        public void getMemberRows(List<PhoneRow> result) {

        }

        @Override
        public void getMyScore(ScoreEntity entity) {

        }

        @Override
        public void getWXUser(WXUserEntity entity) {

        }

        @Override
        public void getOrderCount(List<CountEntity> entity) {

        }

        @Override
        public void editUserSuccess() {
            showMessage("提交成功");
            finish();

        }

        @Override
        public void getVerify(PersonVerifyEntity entity) {
            // The card number is always copied. Each photo is set only when its path is non-empty,
            // wrapped as a one-item attachment list that holds just realPath.
            cardno.setText(entity.getCardNo());
            if (entity.getCardNoFront() != null && !entity.getCardNoFront().equals("")) {
                CommAttachmentDetail en = new CommAttachmentDetail();
                en.setRealPath(entity.getCardNoFront());
                List<CommAttachmentDetail> ens = new ArrayList<>();
                ens.add(en);
                correctImageView.setImageList(ens);
            }
            if (entity.getCardNoBack() != null && !entity.getCardNoBack().equals("")) {
                CommAttachmentDetail en = new CommAttachmentDetail();
                en.setRealPath(entity.getCardNoBack());
                List<CommAttachmentDetail> ens = new ArrayList<>();
                ens.add(en);
                incorrectImageView.setImageList(ens);
            }
            // When the state equals "267", both image views are disabled and the submit button is
            // hidden, leaving the form read-only.
            if (entity.getCardNoState().equals("267")){
                incorrectImageView.setEnabled(false);
                correctImageView.setEnabled(false);
                sub.setVisibility(View.GONE);
            }

        }

        @Override
        public void getMsgType(List<MsgTypeEntity> entity) {

        }

        /**
         * After all spaces are removed, accepts 17 digits followed by a digit or x/X, then reads
         * characters 7 to 14 as year, month and day. Only day above 31, month above 12 and year
         * below 1900 are rejected. For example, "12345619900101123X" gives 1990, 01, 01 and
         * returns true, while the same number with month 13 returns false.
         */
        public static boolean isIdNO(Context context, String str) {
            str = str.replace(" ", "");
            String regex15 = "(\\d{17}[0-9xX])";
            Pattern p15 = Pattern.compile(regex15);
// 创建Matcher对象
            Matcher m15 = p15.matcher(str);
            if (m15.matches()) {
                System.out.println("您的出生年月日是：");
// 创建匹配给定输入与此模式的引擎
                Matcher temp = Pattern.compile(
                        "\\d{6}(\\d{4})(\\d{2})(\\d{2}).*").matcher(str);
                // After the 18-character match this find always succeeds, since the first 14
                // characters are digits.
                if (temp.find()) {
                    String year = temp.group(1);
                    String month = temp.group(2);
                    String day = temp.group(3);
                    if (Integer.parseInt(day) > 31) {
                        return false;
                    }
                    if (Integer.parseInt(month) > 12) {
                        return false;
                    }
                    if (Integer.parseInt(year) < 1900) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }


}

/*
 * Runs a feedback form where the user writes text, attaches up to five images, picks one of four
 * feedback types and gives a phone number plus an optional extra contact. onCreate binds the views
 * through the injector, pre-fills the phone from a passed user and registers a receiver that
 * refreshes the remaining-image count. Submitting checks the inputs in a fixed order, sends them
 * through MePresenter and records an analytics event with the same values. The presenter then
 * answers through the MeView callbacks: closeProgress re-enables submit and editUserSuccess closes
 * the screen.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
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
import com.ixsaro.fileupload.uploadimage.UploadImageViewOldNo;
import com.ixsaro.model.CommAttachmentDetail;
import com.melrevan.widget.TemplateTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestActivity extends BaseActivity implements MeView {
    TemplateTitleBar bar;
    EditText content;
    UploadImageViewOldNo upLoadImage;
    TextView num;
    EditText phone;
    EditText contact;
    TextView sub;

    Button btn1;
    Button btn2;

    LinearLayout radiogroup1;

    Button btn3;
    Button btn4;

    LinearLayout radiogroup2;

    TextView len;

    LinearLayout theForm;
    /**
     * Registered in onCreate and unregistered in onDestroy; these two calls must stay paired.
     */
    private myreceiver recevier;
    private IntentFilter intentFilter;

    MePresenter mePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggest);

        MyApplication.activityList.add(this);
        // Must follow setContentView because the injector finds the views in the layout just set;
        // every field use below depends on it.
        ButterKnife.inject(this);

        // The limit of 5 also appears in the receiver's remaining-count formula, so both must
        // change together.
        upLoadImage.setAddedPicNums(5);
        mePresenter = new MePresenter(this);
        if (getIntent().getSerializableExtra("user") != null) {
            // Pre-fills the phone field with the passed user's getUsern value; without the extra
            // the field starts empty.
            UserModel user = (UserModel) getIntent().getSerializableExtra("user");
            phone.setText(user.getUsern());
        }
        recevier = new myreceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("subpic");
        // Moves focus to the form container, so no text field holds focus when the screen opens.
        commHiddenKeyboard();
        registerReceiver(recevier, intentFilter);

        bar.setMoreTextContextAction("查看历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuggestActivity.this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5feedback_list);
                startActivity(intent);
            }
        });


        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, e.g. 37 characters displays "37/500".
                len.setText(content.getText().toString().length() + "/500");
            }
        });
    }

    public class myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("subpic")) {
                // Shows how many images can still be added, e.g. with 3 attached it displays "2".
                num.setText((5 - upLoadImage.getPicnum()) + "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the upload view receives the images the user picked.
        upLoadImage.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the four type buttons mutually exclusive: after a click on one of them exactly that
     * button is selected, and any other id changes nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                btn1.setSelected(true);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                break;
            case R.id.btn2:
                btn1.setSelected(false);
                btn2.setSelected(true);
                btn3.setSelected(false);
                btn4.setSelected(false);
                break;
            case R.id.btn3:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(true);
                btn4.setSelected(false);
                break;
            case R.id.btn4:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(true);
                break;
            default:
                break;
        }
    }

    public void onClick() {
        // Text made only of spaces counts as empty; the checks run as content, type, phone
        // present, then phone format, and only the first failure is shown.
        if (content.getText().toString().replace(" ", "").equals("")) {
            showMessage("请输入您的意见或建议");
        } else if (!btn1.isSelected() && !btn2.isSelected() && !btn3.isSelected() && !btn4.isSelected()) {
            showMessage("请选择反馈类型");
        } else if (phone.getText().toString().equals("")) {
            showMessage("请填写手机号");
        } else {
            // Accepts a phone that starts with "1" and is exactly 11 characters long; only those
            // two properties are checked.
            if (phone.getText().toString().substring(0, 1).equals("1") && phone.getText().toString().length() == 11) {
                // Disabled so a second tap cannot send the same feedback again while the request
                // runs; closeProgress turns it back on.
                sub.setEnabled(false);
                String suggstText = content.getText().toString();
                String suggestPhone = phone.getText().toString();
                String suggestType = "";
                String suggstContact = contact.getText().toString();

                List<CommAttachmentDetail> list = upLoadImage.getImageList();
                // Joins the images' real paths with commas, e.g. paths a and b give "a,b", and no
                // images give an empty string.
                StringBuffer sBuffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (i != (list.size() - 1)) {
                        sBuffer.append(list.get(i).getRealPath() + ",");
                    } else {
                        sBuffer.append(list.get(i).getRealPath());
                    }
                }
                // The selected button's label is both the type sent to the presenter and the title
                // passed to initM.
                if (btn1.isSelected()) {
                    suggestType = btn1.getText().toString();
                    mePresenter.subSuggest(suggestPhone, suggstText, suggstContact, sBuffer.toString(), suggestType);
                    initM(btn1.getText().toString());
                } else if (btn2.isSelected()) {
                    suggestType = btn2.getText().toString();
                    mePresenter.subSuggest(suggestPhone, suggstText, suggstContact, sBuffer.toString(), suggestType);
                    initM(btn2.getText().toString());
                } else if (btn3.isSelected()) {
                    suggestType = btn3.getText().toString();
                    mePresenter.subSuggest(suggestPhone, suggstText, suggstContact, sBuffer.toString(), suggestType);
                    initM(btn3.getText().toString());
                } else if (btn4.isSelected()) {
                    suggestType = btn4.getText().toString();
                    mePresenter.subSuggest(suggestPhone, suggstText, suggstContact, sBuffer.toString(), suggestType);
                    initM(btn4.getText().toString());
                }

            } else {
                showMessage("请填写正确的手机号");
            }
        }

    }

    /**
     * Builds the analytics event from the current form values; other_contact is added only when
     * the contact field is non-empty.
     */
    public void initM(String title) {
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("member_id", CommBiz.instance().loginMemberId() + "");
        parMap.put("feedback_type", title + "");
        parMap.put("feedback_content", content.getText().toString() + "");
        parMap.put("contact_mobile", phone.getText().toString() + "");
        if (!contact.getText().toString().isEmpty()) {
            parMap.put("other_contact", contact.getText().toString() + "");
        }

        BuryingPoint.putBuryingPoint("CommitAdvise", parMap);
    }

    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(recevier);
    }

    @Override
    public void getVerify(PersonVerifyEntity data) {

    }

    @Override
    public void closeProgress() {
        super.closeProgress();
        // The submission has ended; after a failure the user can send it again.
        sub.setEnabled(true);
    }

    @Override
    public void editUserSuccess() {
        // Confirms success and finishes the activity, which closes the form.
        showMessage("反馈成功，感谢您。");
        finish();
    }

    @Override
    public void getOrderCount(List<CountEntity> list) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> list) {

    }

    @Override
    public void getWXUser(WXUserEntity data) {

    }

    @Override
    public void getMyScore(ScoreEntity scoreEntity) {

    }

    @Override
    public void getIsbindznt(String m) {

    }

    @Override
    public void getMemberRows(List<PhoneRow> list) {

    }
}

/*
 * Screen offering two documents for one vehicle, the driver's manual and the electronic repair
 * card, for the car passed in the launching intent's "car" extra. Both rows call CarBiz
 * getRepairCardDetail with the car's VIN and differ only in how they use the returned entity. The
 * manual opens EPC_URL in ShowFileActivity after a menu check. The repair card opens PDF_URL in
 * CarRepsirCardPdfActivity or shows PDF_DESC in a dialog. Both paths show request failures as a
 * message.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.ui.CarRepsirCardPdfActivity;
import appcan.jerei.zgzq.client.driver.ui.ShowFileActivity;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.manager.MenuManager;

import butterknife.ButterKnife;

import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.melrevan.widget.TemplateTitleBar;

public class UserManualActivity extends BaseActivity implements CommView {
    MyCarEntity carEntity;
    TemplateTitleBar bar;

    CommPresenter commPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
        MyApplication.activityList.add(this);
        // Injection must follow setContentView so the title bar and rows can be found; it throws
        // if any required id is missing.
        ButterKnife.inject(this);
        commPresenter = new CommPresenter(this);

        // Paints the status bar in the main blue. setStatusBarColor only takes effect with the
        // draws-background flag set and the translucent flag cleared.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.blue_main));
        View decorView = getWindow().getDecorView();
        //没有该Flag就是字体为白色
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Both click actions read the VIN from this entity.
        carEntity= (MyCarEntity) intent.getSerializableExtra("car");
        // An empty or missing title keeps the title bar's default text from the layout.
        if (!TextUtils.isEmpty(title)) {
            bar.setTitleText(title);
        }
        bar.setcolorbg(R.color.blue_main);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.llayoutMaintenance) {

            openMaintenance(carEntity.getCarVin());

        } else if (id == R.id.llayoutWarrantyCard) {


            showRepairCard();

        }
    }


    /**
     * 维修卡-电子维修卡
     */

    private void showRepairCard() {
        CarBiz.instance().getRepairCardDetail(carEntity.getCarVin(), new RequestCall<RepairCardEntity>() {
            @Override
            public void success(RepairCardEntity repairCardEntity) {
                // Nothing opens unless cunchu() on a new AuthorityCheck returns true; otherwise
                // the response is dropped.
                if (new AuthorityCheck(UserManualActivity.this).cunchu()){
                    // A non-empty PDF_URL takes priority. PDF_DESC is shown only when PDF_URL is
                    // null or empty, and if both are null nothing happens.
                    if(repairCardEntity!=null&&repairCardEntity.getPDF_URL()!=null&&!repairCardEntity.getPDF_URL().equals("")){
                        int lastIndex=repairCardEntity.getPDF_URL().lastIndexOf("/");
                        repairCardEntity.getPDF_URL().substring(lastIndex+1);
                        Intent intent = new Intent(UserManualActivity.this, CarRepsirCardPdfActivity.class);
                        intent.putExtra("pdf", repairCardEntity.getPDF_URL());
                        startActivity(intent);
                    }else if(repairCardEntity!=null&&repairCardEntity.getPDF_DESC()!=null){
                        // The confirm listener is empty, and the second button gets empty text and
                        // a null listener.
                        showAlertDialog("温馨提示", repairCardEntity.getPDF_DESC(), "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, "", null);
                    }
                }
            }

            @Override
            public void failed(String err, int code) {
                // Request errors are shown to the user here, as in openMaintenance.
                showMessage(err);
            }
        });
    }

    /**
     * 打开驾驶员手册
     */
    private void openMaintenance(String carVin) {
        CarBiz.instance().getRepairCardDetail(carVin, new RequestCall<RepairCardEntity>() {
            @Override
            public void success(RepairCardEntity repairCardEntity) {
                // The manual opens only if the menu check for this item passes. EPC_URL goes in
                // the url extra along with the fixed title.
                if (MenuManager.getInstance().checkMenu(UserManualActivity.this,"驾驶员手册")) {
                    Intent intent=new Intent(UserManualActivity.this, ShowFileActivity.class);
                    intent.putExtra("url", repairCardEntity.getEPC_URL());
                    intent.putExtra("title","驾驶员手册");
                    startActivity(intent);
                }
            }

            @Override
            public void failed(String err, int code) {
                showMessage(err);
            }
        });
    }

}

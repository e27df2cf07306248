/*
 * Holds the shared codes of the car-binding flow and the two entry points that start
 * BindNewCarActivity. The step-status codes are the values BindNewCarActivity.setStepStatus
 * switches on. getResultCode turns a server message into one of the result codes by exact text
 * match.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.content.Context;
import android.content.Intent;

import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

public class BindCarTools {

    /**
     * 系统状态-绑定车辆结果-审核中
     */
    public static final int BINDCAR_RESULT_REVIEW = 1;
    /**
     * 系统状态-绑定车辆结果-待申诉
     */
    public static final int BINDCAR_RESULT_APPEAL = 2;
    /**
     * 系统状态-绑定车辆结果-审核失败
     */
    public static final int BINDCAR_RESULT_AUTH_FAIL = -1;
    /**
     * 系统状态-绑定车辆结果-需要补充上传身份证信息
     */
    public static final int BINDCAR_RESULT_NEED_IDCARD = -2;

    /**
     * 系统状态-绑定车辆结果-绑定成功
     */
    public static final int BINDCAR_RESULT_OK = 0;

    /**
     * No message maps to this code, so getResultCode returns it only when a caller passes it as
     * the default.
     */
    public static final int BINDCAR_RESULT_OTHER = -9;

    public static final String IDENTITY_TYPE_DRIVER = "1";
    public static final String IDENTITY_TYPE_OWNER = "2";
    public static final String IDENTITY_TYPE_FRIENDS = "3";

    public final static String PLATE_TYPE_YELLOW = "1";
    public final static String PLATE_TYPE_BLUE = "2";
    public final static String PLATE_TYPE_YELLOW_GREEN = "3";
    public final static String PLATE_TYPE_GREEN = "4";

    public static final int STEP_STATUS_PREPARE = 0;
    public static final int STEP_STATUS_START = 1;
    public static final int STEP_STATUS_SUCCESS = 2;
    public static final int STEP_STATUS_FAIL = -1;

    /**
     * Sending a car makes carInfo non-null in the activity, so the no-license action is not added
     * to its title bar.
     */
    public static void openChangeIdentityPage(Context context, MyCarEntity carInfo) {
        Intent intent = new Intent(context, BindNewCarActivity.class);
        intent.putExtra("carInfo", carInfo);
        context.startActivity(intent);
    }

    public static void openBindCarPage(Context context) {
        Intent intent = new Intent( context, BindNewCarActivity.class );
        // No carInfo is sent, so the activity treats this as a new car and adds the no-license
        // action, which passes this empty saleDept on.
        intent.putExtra("saleDept", "");
        context.startActivity(intent);
    }

    public static int getResultCode(String msg) {
        // Unrecognised or null messages count as an authentication failure with this overload.
        return getResultCode(msg, BINDCAR_RESULT_AUTH_FAIL);
    }
    /**
     * Matching is exact. A null msg falls through to defaultCode because equals is called on the
     * literals. Example: "待申诉" gives 2, while any unlisted text with BINDCAR_RESULT_OTHER as the
     * default gives -9.
     */
    public static int getResultCode(String msg, int defaultCode) {
        if ("认证审核中".equals(msg)) {
            return BINDCAR_RESULT_REVIEW;
        } else if ("待申诉".equals(msg)) {
            return BINDCAR_RESULT_APPEAL;
        } else if ("请补充上传身份证信息".equals(msg)) {
            return BINDCAR_RESULT_NEED_IDCARD;
        }
        else if ("认证失败".equals(msg)) {
            return BINDCAR_RESULT_AUTH_FAIL;
        } else if ("身份类型变更失败".equals(msg)) {
            return BINDCAR_RESULT_AUTH_FAIL;
        }
        return defaultCode;
    }
}

/*
 * Fetches the user token for a phone number with one GET request and hands the "data" value, as a
 * string, to the caller's RequestCall. One lazily created instance serves all callers.
 */
package appcan.jerei.zgzq.client.home.ui.biz;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.concurrent.Executors;

public class FittingBiz {
	private static FittingBiz mInstance = null;

	public static FittingBiz instance() {
		if (mInstance == null) {
			mInstance = new FittingBiz();
		}
		return mInstance;

	}
	public void fittingsUserTokens(String phone,	RequestCall call) {
		//根据手机号获取用户token
		HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-API/interface/zqsc/userToken?phone="+phone, HttpAsynTask.GET);
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult result, HttpUtils client ) {
				// Reads the body through the task's own client instead of the client argument.
				HttpUtils json = httpAsynTask.getClient();
				String usertokens = json.getObject(String.class, "data");
				result.setResultObject(usertokens);
				return result;
			}

		});
		// Each call builds a new cached thread pool just to run this one task.
		httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
	}

}

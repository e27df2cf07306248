/*
 * Holds the current user as one process-wide static UserModel. getUser returns a new empty
 * instance until setUser replaces it.
 */
package appcan.jerei.zgzq.client.common;

import appcan.jerei.zgzq.client.login.model.UserModel;

public class PlatformConstance {

	//用户信息
	public static UserModel user = new UserModel();

	public static UserModel getUser() {
		return user;
	}

	public static void setUser(UserModel user) {
		PlatformConstance.user = user;
	}

}

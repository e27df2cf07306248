/*
 * A serializable holder for two strings, a permission value and a time value, which are read and
 * written only through the getters and setters.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class AppConfigEntity implements Serializable {
	private String permission;
	private String time;

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

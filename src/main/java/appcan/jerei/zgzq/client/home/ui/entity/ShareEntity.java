/*
 * A serializable holder for one string value, stored under the field name lisnomd5 and read or
 * written only through its accessors.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class ShareEntity implements Serializable {
	private String lisnomd5;

	public String getLisnomd5() {
		return lisnomd5;
	}

	public void setLisnomd5(String lisnomd5) {
		this.lisnomd5 = lisnomd5;
	}

}

/*
 * A serializable pairing of a section title with its list of PhoneSearchGrid entries.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;
import java.util.List;

public class PhoneSearchList implements Serializable {
	private String title;
	/**
	 * The list is stored and returned by reference, so changes made by a caller show up here.
	 */
	private List<PhoneSearchGrid> data;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<PhoneSearchGrid> getData() {
		return data;
	}

	public void setData(List<PhoneSearchGrid> data) {
		this.data = data;
	}

	/**
	 * This constructor assigns both fields directly without copying the list.
	 */
	public PhoneSearchList(String title, List<PhoneSearchGrid> data) {
		this.title = title;
		this.data = data;
	}

	/**
	 * The no-argument constructor leaves both fields null so they can be filled later through the
	 * setters.
	 */
	public PhoneSearchList() {
	}
}

/*
 * A holder for two strings, a recommendation text and a search text, exposed through accessors
 * whose names use underscores.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

public class BdSearchItem {
	private String recommedContent;
	private String searchContent;

	/**
	 * The accessor names use underscores but the fields do not. Renaming either one changes which
	 * name a field-based or accessor-based mapper sees.
	 */
	public String getRecommed_content() {
		return recommedContent;
	}

	public void setRecommed_content(String recommed_content) {
		this.recommedContent = recommed_content;
	}

	public String getSearch_content() {
		return searchContent;
	}

	public void setSearch_content(String search_content) {
		this.searchContent = search_content;
	}
}

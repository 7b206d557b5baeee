package fme;

/**
 * One column of a table. xml false: the column is not written to the file. The title may hold
 * <br> to show on several lines.
 */
class CHTabColModel {
	public String col_tag, title;
	public boolean xml, editable, visible;
	public CFLib validator;
	public boolean is_check = false;
	public boolean disable_row_calc = false;

	CHTabColModel(String col_tag, String title, boolean xml, boolean editable, boolean visible, CFLib validator) {
		this.col_tag = col_tag;
		this.title = title;
		this.xml = xml;
		this.editable = editable;
		this.visible = visible;
		this.validator = validator;
	}
}

package fme;

/**
 * One validation message; row and col (model indexes) point at a table cell, -1 when none.
 */
class CHValid_Msg {
	String tag, text;
	int row = -1, col = -1;
	CHValid_Grp grupo = null;

	CHValid_Msg(String tag, String text) {
		this(tag, text, -1, -1);
	}

	CHValid_Msg(String tag, String text, int row, int col) {
		this.tag = tag;
		this.text = text.replace("%o", "Preenchimento obrigatório");
		this.row = row;
		this.col = col;
	}

	public String toString() {
		return "    " + text;
	}
}

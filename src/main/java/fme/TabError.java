package fme;

/**
 * A cell that breaks a table's mask: required and empty (falta), or filled where it must stay
 * empty.
 */
class TabError {
	int row, col;
	boolean falta;
	String titulo;

	TabError(int row, int col, boolean falta, String titulo) {
		this.row = row;
		this.col = col;
		this.falta = falta;
		this.titulo = titulo;
	}

	// %L is the row, from 1, and %T the column title.
	String msg(String fmt) {
		return fmt.replace("%L", Integer.toString(row + 1)).replace("%T", titulo);
	}

	String msg(String fmtMissing, String fmtNotAllowed) {
		return msg(falta ? fmtMissing : fmtNotAllowed);
	}
}

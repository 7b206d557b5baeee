package fme;

import java.util.Arrays;

/**
 * Handler of a table with fixed rows; a row whose row_editable is false is not edited.
 */
class CHTabQuadro extends CHTabHandler {
	boolean[] row_editable = null;

	// After init_dados: every row editable.
	void start_rows() {
		row_editable = new boolean[tab.dados.size()];
		Arrays.fill(row_editable, true);
	}

	@Override
	boolean editavel(int row) {
		return row_editable == null || row_editable[row];
	}
}

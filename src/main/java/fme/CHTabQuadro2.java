package fme;

import javax.swing.JTable;

/**
 * CHTabQuadro for a table wider than its page: the columns keep their widths and it scrolls
 * sideways.
 */
class CHTabQuadro2 extends CHTabQuadro {
	@Override
	void start(CBTabela t, JTable j) {
		super.start(t, j);
		j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
}

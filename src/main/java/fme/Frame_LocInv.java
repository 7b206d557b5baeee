/*
 * Builds the page with the investment location table in a 930 by 330 scroll pane, and exposes the
 * table and its pane through getters.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "LocInv": location of the investments.
 */
class Frame_LocInv extends DefaultFrame {
	private JTable jTable_localInv = new JTable();
	private JScrollPane jScrollPane_localInv;

	Frame_LocInv() {
		super("Caracterização da Operação (2)");
		label("Caracterização da Localização dos Investimentos", 10, 40, 500);
		// The pane's right edge at 940 and bottom at 395 give getPreferredSize a size of 950 by
		// 405.
		jScrollPane_localInv = scroll(jTable_localInv, 10, 65, 930, 330);
	}

	JTable getJTable_localInv() {
		return jTable_localInv;
	}

	JScrollPane getJScrollPane_localInv() {
		return jScrollPane_localInv;
	}
}

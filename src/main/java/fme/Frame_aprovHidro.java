/*
 * Builds the financing page: a label over a scrolled table. The table and its scroll pane are kept
 * in fields and returned by the getters for the code that fills them.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "aprovHidro": financiamento da operação.
 */
class Frame_aprovHidro extends DefaultFrame {
	private JTable jTable_financOper = new JTable();
	private JScrollPane jScrollPane_financOper;

	Frame_aprovHidro() {
		super("Financiamento da Operação");
		label("Financiamento da Operação", 10, 40, 400);
		jScrollPane_financOper = scroll(jTable_financOper, 10, 65, 700, 190);
	}

	JTable getJTable_financOper() {
		return jTable_financOper;
	}

	JScrollPane getJScrollPane_financOper() {
		return jScrollPane_financOper;
	}
}

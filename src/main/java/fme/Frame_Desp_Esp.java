/*
 * Builds the page that holds one table of specific expenses in a scroll pane, 930 by 270, and
 * exposes the table and its pane through getters.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "Desp_Esp": despesas específicas de tipologias (beneficiação material base).
 */
class Frame_Desp_Esp extends DefaultFrame {
	private JTable jTable_ben = new JTable();
	private JScrollPane jScrollPane_ben;

	Frame_Desp_Esp() {
		super("Despesas Específicas de Tipologias");
		label("Beneficiação material base: desramações e podas", 10, 40, 500);
		jScrollPane_ben = scroll(jTable_ben, 10, 65, 930, 270);
	}

	JTable getJTable_ben() {
		return jTable_ben;
	}

	JScrollPane getJScrollPane_ben() {
		return jScrollPane_ben;
	}
}

/*
 * Builds the future situation page: two per-hectare amount fields and two tables, with the project
 * and without it, each in its own scroll pane and each exposed through a getter.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Page "Rentab": situação futura com e sem projecto.
 */
class Frame_Rentab extends DefaultFrame {
	private JTextField jTextField_benLiq, jTextField_taxa;
	private JTable jTable_PrestServ = new JTable();
	private JScrollPane jScrollPane_comProj;
	private JTable jTable_semProj = new JTable();
	private JScrollPane jScrollPane_semProj;

	Frame_Rentab() {
		super("Situação Futura");
		// benLiq holds the high-pressure amount and taxa the low-pressure one; their 330 px labels
		// put both fields at x 340.
		jTextField_benLiq = text("Investimento privado por ha - alta pressão (€/ha)", 10, 40, 330, 120);
		jTextField_taxa = text("Investimento privado por ha - baixa pressão (€/ha)", 10, 65, 330, 120);
		label("Situação Futura Com Projecto", 10, 95, 400);
		// jTable_PrestServ is the table inside jScrollPane_comProj, the with-project pane.
		jScrollPane_comProj = scroll(jTable_PrestServ, 10, 120, 930, 210);
		label("Situação Futura Sem Projecto", 10, 335, 400);
		// This pane ends at 360 + 210 = 570, so getPreferredSize gives a height of 580 and, from
		// the 940 right edge, a width of 950.
		jScrollPane_semProj = scroll(jTable_semProj, 10, 360, 930, 210);
	}

	JTextField getJTextField_benLiq() {
		return jTextField_benLiq;
	}

	JTextField getJTextField_taxa() {
		return jTextField_taxa;
	}

	JTable getJTable_PrestServ() {
		return jTable_PrestServ;
	}

	JScrollPane getJScrollPane_comProj() {
		return jScrollPane_comProj;
	}

	JTable getJTable_semProj() {
		return jTable_semProj;
	}

	JScrollPane getJScrollPane_semProj() {
		return jScrollPane_semProj;
	}
}

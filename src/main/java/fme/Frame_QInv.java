/*
 * Builds the investment classification page: three VAT regime boxes, a pro rata field, the
 * investment table in a scroll pane, and a read-only total below the table, each exposed through a
 * getter.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Page "QInv": regime de IVA e classificação dos investimentos.
 */
class Frame_QInv extends DefaultFrame {
	/**
	 * Public box with no text, not added to the panel, so it does not appear on the page.
	 */
	public JCheckBox jCheckBox_regimeClear = new JCheckBox();
	private JCheckBox jCheckBox_regime1, jCheckBox_regime2, jCheckBox_regime3;
	private JTextField jTextField_pro_rata, jTextField_tot_inv;
	private JTable jTable_QInv = new JTable();
	private JScrollPane jScrollPane_QInv;

	Frame_QInv() {
		super("Classificação dos Investimentos");
		label("Regime de IVA", 10, 40, 150);
		jCheckBox_regime1 = check("IVA dedutível", 160, 40, 130);
		jCheckBox_regime2 = check("Pro rata", 290, 40, 100);
		jCheckBox_regime3 = check("IVA não dedutível", 390, 40, 150);
		jTextField_pro_rata = text("Pro rata (%)", 10, 65, 150, 80);
		label("Classificação dos Investimentos", 10, 95, 400);
		jScrollPane_QInv = scroll(jTable_QInv, 10, 120, 930, 260);
		// The table ends at y 120 + 260 = 380, so the total sits just below it at 385; its field
		// runs from 810 to 930, inside the table's right edge at 940.
		jTextField_tot_inv = text("Investimento Total (€)", 650, 385, 160, 120);
		// Users cannot type in the total; only code can set its text.
		jTextField_tot_inv.setEditable(false);
	}

	JCheckBox getJCheckBox_regime1() {
		return jCheckBox_regime1;
	}

	JCheckBox getJCheckBox_regime2() {
		return jCheckBox_regime2;
	}

	JCheckBox getJCheckBox_regime3() {
		return jCheckBox_regime3;
	}

	JTextField getJTextField_pro_rata() {
		return jTextField_pro_rata;
	}

	JTable getJTable_QInv() {
		return jTable_QInv;
	}

	JScrollPane getJScrollPane_QInv() {
		return jScrollPane_QInv;
	}

	JTextField getJTextField_tot_inv() {
		return jTextField_tot_inv;
	}
}

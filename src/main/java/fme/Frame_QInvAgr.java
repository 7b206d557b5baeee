/*
 * Builds the farm investment page: a table and a GEO button that is enabled only while a table row
 * is selected, and that calls CBData.QInvAgr.on_set_geo when clicked.
 */
package fme;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "QInvAgr": investimentos em explorações agrícolas, com cartografia por linha.
 */
class Frame_QInvAgr extends DefaultFrame {
	private JTable jTable_QInvAgr = new JTable();
	private JScrollPane jScrollPane_QInvAgr;
	private JButton jButton_GEO = new JButton("GEO...");

	Frame_QInvAgr() {
		super("Investimentos em Explorações Agrícolas");
		label("Investimentos em Explorações Agrícolas", 10, 40, 400);
		jScrollPane_QInvAgr = scroll(jTable_QInvAgr, 10, 65, 930, 270);
		label("Cartografia (GEO) da linha seleccionada", 10, 340, 260);
		jButton_GEO.setBounds(270, 340, 100, 20);
		// The button starts disabled because no row is selected yet.
		jButton_GEO.setEnabled(false);
		jButton_GEO.addActionListener(e -> CBData.QInvAgr.on_set_geo());
		add(jButton_GEO);
		// Each selection change reruns enable_QInvAgr, so the button turns back off when the
		// selection is cleared.
		jTable_QInvAgr.getSelectionModel().addListSelectionListener(e -> enable_QInvAgr());
	}

	void enable_QInvAgr() {
		// getSelectedRow returns -1 when no row is selected.
		jButton_GEO.setEnabled(jTable_QInvAgr.getSelectedRow() != -1);
	}

	JTable getJTable_QInvAgr() {
		return jTable_QInvAgr;
	}

	JScrollPane getJScrollPane_QInvAgr() {
		return jScrollPane_QInvAgr;
	}

	JButton getJButton_GEO() {
		return jButton_GEO;
	}
}

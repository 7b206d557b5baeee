/*
 * Builds the page of proveitos and custos: a year-of-application field, the scrolled table for
 * Ano+0 to Ano+29, and below it the discount-rate field with the VAL and TIR results. The getters
 * return each field and the table so that other code can fill and read them.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Page "progFinanc": proveitos e custos do aproveitamento hidroagrícola e indicadores de rentabilidade.
 */
class Frame_progFinanc extends DefaultFrame {
	private JTextField jTextField_ano_cand, jTextField_taxa_act, jTextField_val, jTextField_tir;
	private JTable jTable_aprovHidro = new JTable();
	private JScrollPane jScrollPane_aprovHidro;

	Frame_progFinanc() {
		super("Proveitos e Custos do Aproveitamento HidroAgrícola");
		jTextField_ano_cand = text("Ano de candidatura", 10, 40, 150, 60);
		label("Proveitos e Custos (Ano+0 a Ano+29)", 10, 70, 400);
		jScrollPane_aprovHidro = scroll(jTable_aprovHidro, 10, 95, 930, 560);
		label("Indicadores de rentabilidade", 10, 665, 300);
		jTextField_taxa_act = text("Taxa de actualização (%)", 10, 690, 170, 60);
		jTextField_val = text("VAL (€)", 270, 690, 60, 120);
		// VAL and TIR are computed results, so they are read-only; only the discount rate beside
		// them takes input.
		jTextField_val.setEditable(false);
		jTextField_tir = text("TIR (%)", 480, 690, 60, 80);
		jTextField_tir.setEditable(false);
	}

	JTextField getJTextField_ano_cand() {
		return jTextField_ano_cand;
	}

	JTable getJTable_aprovHidro() {
		return jTable_aprovHidro;
	}

	JScrollPane getJScrollPane_aprovHidro() {
		return jScrollPane_aprovHidro;
	}

	JTextField getJTextField_taxa_act() {
		return jTextField_taxa_act;
	}

	JTextField getJTextField_val() {
		return jTextField_val;
	}

	JTextField getJTextField_tir() {
		return jTextField_tir;
	}
}

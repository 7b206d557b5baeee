/*
 * Builds the first operation page: the perimeter name, parcel and area pairs for alíneas a) and
 * b), Sim/Não pairs for alíneas c) to e) and for the earlier QCA support, the investment amounts
 * and dates, and a CAE table in a scroll pane. Each control sits at a fixed position and is handed
 * out through its own getter. The page only creates and positions its components; it reads or
 * checks no values.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Page "Operacao": characterization of the operation (perimeter, investment, CAE).
 */
class Frame_Operacao extends DefaultFrame {
	/**
	 * Public boxes with no text, not added to the panel, so they do not appear on the page.
	 */
	public JCheckBox jCheckBox_alineaC_combo1_Clear = new JCheckBox();
	public JCheckBox jCheckBox_alineaC_combo2_Clear = new JCheckBox();
	public JCheckBox jCheckBox_alineaC_combo3_Clear = new JCheckBox();
	public JCheckBox jCheckBox_apoioQCA_Clear = new JCheckBox();
	private JTextField jTextField_nomePerimetro, jTextField_alineaA_Parcelas1, jTextField_alineaA_Parcelas2,
			jTextField_alineaA_Parcelas3, jTextField_alineaA_area1, jTextField_alineaA_area2, jTextField_alineaA_area3,
			jTextField_alineaB_Parcelas, jTextField_alineaB_area, jTextField_invTotal, jTextField_invEleg,
			jTextField_initInv, jTextField_endInv, jTextField_anoCruz, jTextField_anoFim;
	private JCheckBox jCheckBox_alineaC_combo1_Sim, jCheckBox_alineaC_combo1_Nao, jCheckBox_alineaC_combo2_Sim,
			jCheckBox_alineaC_combo2_Nao, jCheckBox_alineaC_combo3_Sim, jCheckBox_alineaC_combo3_Nao,
			jCheckBox_apoioQCA_Sim, jCheckBox_apoioQCA_Nao;
	private JTable jTable_CAE = new JTable();
	private JScrollPane jScrollPane_CAE;

	Frame_Operacao() {
		super("Caracterização da Operação (1)");
		// The left labels are 280 wide, so every field or box of the form starts at x 290.
		jTextField_nomePerimetro = text("Nome do perímetro", 10, 40, 280, 500);
		label("Alínea a)", 10, 65, 280);
		// Alínea a) takes three rows of Parcelas and Área (ha) pairs, numbered 1 to 3 from the
		// top; each pair has a 70 px label and a 100 px field, so the area field runs from 550 to
		// 650.
		jTextField_alineaA_Parcelas1 = text("Parcelas", 290, 65, 70, 100);
		jTextField_alineaA_area1 = text("Área (ha)", 480, 65, 70, 100);
		jTextField_alineaA_Parcelas2 = text("Parcelas", 290, 90, 70, 100);
		jTextField_alineaA_area2 = text("Área (ha)", 480, 90, 70, 100);
		jTextField_alineaA_Parcelas3 = text("Parcelas", 290, 115, 70, 100);
		jTextField_alineaA_area3 = text("Área (ha)", 480, 115, 70, 100);
		label("Alínea b)", 10, 140, 280);
		jTextField_alineaB_Parcelas = text("Parcelas", 290, 140, 70, 100);
		jTextField_alineaB_area = text("Área (ha)", 480, 140, 70, 100);
		label("Alínea c)", 10, 165, 280);
		// combo1 belongs to alínea c), combo2 to alínea d) and combo3 to alínea e); each Sim box
		// is at 290 and its Não box at 350.
		jCheckBox_alineaC_combo1_Sim = check("Sim", 290, 165, 60);
		jCheckBox_alineaC_combo1_Nao = check("Não", 350, 165, 60);
		label("Alínea d)", 10, 190, 280);
		jCheckBox_alineaC_combo2_Sim = check("Sim", 290, 190, 60);
		jCheckBox_alineaC_combo2_Nao = check("Não", 350, 190, 60);
		label("Alínea e)", 10, 215, 280);
		jCheckBox_alineaC_combo3_Sim = check("Sim", 290, 215, 60);
		jCheckBox_alineaC_combo3_Nao = check("Não", 350, 215, 60);
		label("Beneficiou de apoio no QCA anterior?", 10, 240, 280);
		// Like the alínea pairs, each Sim and Não here are two independent boxes, with no
		// ButtonGroup on this page linking them.
		jCheckBox_apoioQCA_Sim = check("Sim", 290, 240, 60);
		jCheckBox_apoioQCA_Nao = check("Não", 350, 240, 60);
		jTextField_invTotal = text("Investimento Total (€)", 10, 265, 280, 120);
		jTextField_invEleg = text("Investimento Elegível (€)", 10, 290, 280, 120);
		// The aaaa-mm-dd format appears only in the label text; these are plain JTextFields with
		// no formatter set.
		jTextField_initInv = text("Data de início do investimento (aaaa-mm-dd)", 10, 315, 280, 100);
		jTextField_endInv = text("Data de fim do investimento (aaaa-mm-dd)", 10, 340, 280, 100);
		jTextField_anoCruz = text("Data de cruzeiro (aaaa-mm-dd)", 10, 365, 280, 100);
		jTextField_anoFim = text("Data de fim (aaaa-mm-dd)", 10, 390, 280, 100);
		label("Actividades Económicas da Operação (CAE)", 10, 420, 400);
		// The CAE pane ends at 440 + 110 = 550, so getPreferredSize gives a height of 560; the
		// width is 920, set by the title label.
		jScrollPane_CAE = scroll(jTable_CAE, 10, 440, 700, 110);
	}

	JTextField getJTextField_nomePerimetro() {
		return jTextField_nomePerimetro;
	}

	JTextField getJTextField_alineaA_Parcelas1() {
		return jTextField_alineaA_Parcelas1;
	}

	JTextField getJTextField_alineaA_Parcelas2() {
		return jTextField_alineaA_Parcelas2;
	}

	JTextField getJTextField_alineaA_Parcelas3() {
		return jTextField_alineaA_Parcelas3;
	}

	JTextField getJTextField_alineaA_area1() {
		return jTextField_alineaA_area1;
	}

	JTextField getJTextField_alineaA_area2() {
		return jTextField_alineaA_area2;
	}

	JTextField getJTextField_alineaA_area3() {
		return jTextField_alineaA_area3;
	}

	JTextField getJTextField_alineaB_Parcelas() {
		return jTextField_alineaB_Parcelas;
	}

	JTextField getJTextField_alineaB_area() {
		return jTextField_alineaB_area;
	}

	JCheckBox getJCheckBox_alineaC_combo1_Sim() {
		return jCheckBox_alineaC_combo1_Sim;
	}

	JCheckBox getJCheckBox_alineaC_combo1_Nao() {
		return jCheckBox_alineaC_combo1_Nao;
	}

	JCheckBox getJCheckBox_alineaC_combo2_Sim() {
		return jCheckBox_alineaC_combo2_Sim;
	}

	JCheckBox getJCheckBox_alineaC_combo2_Nao() {
		return jCheckBox_alineaC_combo2_Nao;
	}

	JCheckBox getJCheckBox_alineaC_combo3_Sim() {
		return jCheckBox_alineaC_combo3_Sim;
	}

	JCheckBox getJCheckBox_alineaC_combo3_Nao() {
		return jCheckBox_alineaC_combo3_Nao;
	}

	JCheckBox getJCheckBox_apoioQCA_Sim() {
		return jCheckBox_apoioQCA_Sim;
	}

	JCheckBox getJCheckBox_apoioQCA_Nao() {
		return jCheckBox_apoioQCA_Nao;
	}

	JTextField getJTextField_invTotal() {
		return jTextField_invTotal;
	}

	JTextField getJTextField_invEleg() {
		return jTextField_invEleg;
	}

	JTextField getJTextField_initInv() {
		return jTextField_initInv;
	}

	JTextField getJTextField_endInv() {
		return jTextField_endInv;
	}

	JTextField getJTextField_anoCruz() {
		return jTextField_anoCruz;
	}

	JTextField getJTextField_anoFim() {
		return jTextField_anoFim;
	}

	JTable getJTable_CAE() {
		return jTable_CAE;
	}

	JScrollPane getJScrollPane_CAE() {
		return jScrollPane_CAE;
	}
}

/*
 * Builds the promoter identification page: boxes for the kind of promoter, text fields and lookup
 * combos for identity, address and contacts, a partners table, and the fields for the responsible
 * persons. Every control sits at a fixed position set through the DefaultFrame helpers and is
 * handed out by its own getter, so code elsewhere loads and reads the page through those getters.
 * The page keeps no state of its own beyond the components.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Page "IdPromotor": identification of the promoter.
 */
class Frame_IdPromotor extends DefaultFrame {
	/**
	 * Public boxes with no text, not added to the panel, so they do not appear on the page.
	 */
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();
	public JCheckBox jCheckBox_PromClear = new JCheckBox();
	private JCheckBox jCheckBox_Colectiva, jCheckBox_Singular, jCheckBox_outros, jCheckBox_promis1, jCheckBox_parc1;
	private JTextField jTextField_NIF, jTextField_codfinancas, jTextField_Nome, jTextField_Morada, jTextField_Localidade,
			jTextField_CodPostal, jTextField_LocPostal, jTextField_carac_txt, jTextField_Regiao, jTextField_NutsIII,
			jTextField_Telefone, jTextField_Telefax, jTextField_EMail, jTextField_URL, jTextField_RespNome,
			jTextField_nome_resp, jTextField_funcao_resp, jTextField_tlm_resp, jTextField_email_resp;
	private SteppedComboBox jComboBox_Cae, jComboBox_Concelho, jComboBox_Distrito, jComboBox_CaracJur;
	private JTable jTable_parceiros = new JTable();
	private JScrollPane jScrollPane_parceiros;

	Frame_IdPromotor() {
		super("Identificação do Promotor");
		// Two columns: the left one has 220 px labels with fields at x 230, and the right one
		// mostly starts at x 450 with 100 px labels, so fields there begin at 550.
		label("Natureza do promotor", 10, 40, 220);
		// Colectiva, Singular and outros are independent JCheckBoxes; this page links them with no
		// ButtonGroup, and the same holds for promis1 and parc1.
		jCheckBox_Colectiva = check("Pessoa Colectiva", 230, 40, 145);
		jCheckBox_Singular = check("Pessoa Singular", 380, 40, 130);
		jCheckBox_outros = check("Outros", 510, 40, 80);
		label("Promotor isolado ou Parceria", 10, 65, 220);
		jCheckBox_promis1 = check("Promotor isolado", 230, 65, 145);
		jCheckBox_parc1 = check("Parceria", 380, 65, 100);
		jTextField_NIF = text("NIF", 10, 90, 220, 100);
		jTextField_codfinancas = text("Código da Repartição de Finanças", 350, 90, 220, 60);
		// The wide fields are 680 px beside a 220 px label, so their right edge is 10 + 220 + 680
		// = 910, in line with the title label.
		jTextField_Nome = text("Nome ou Designação Social", 10, 115, 220, 680);
		jComboBox_Cae = combo("CAE do Promotor", 10, 140, 220, 500);
		jTextField_Morada = text("Morada (Sede Social)", 10, 165, 220, 680);
		jTextField_Localidade = text("Localidade", 10, 190, 220, 200);
		jTextField_CodPostal = text("Código Postal", 450, 190, 100, 80);
		// The third column ends at 650 + 120 + 140 = 910, the same right edge as the wide fields.
		jTextField_LocPostal = text("Localidade Postal", 650, 190, 120, 140);
		jComboBox_Concelho = combo("Concelho", 10, 215, 220, 200);
		jComboBox_Distrito = combo("Distrito", 450, 215, 100, 200);
		jComboBox_CaracJur = combo("Caracterização Jurídica", 10, 240, 220, 400);
		jTextField_carac_txt = text("Designar Caracterização Jurídica", 10, 265, 220, 680);
		// The user cannot type here; only code that calls setText changes its text.
		jTextField_carac_txt.setEditable(false);
		jTextField_Regiao = text("NUTS II", 10, 290, 220, 200);
		jTextField_NutsIII = text("NUTS III", 450, 290, 100, 200);
		jTextField_Telefone = text("Telefone", 10, 315, 220, 200);
		jTextField_Telefax = text("Telefax", 450, 315, 100, 200);
		jTextField_EMail = text("E-mail", 10, 340, 220, 200);
		jTextField_URL = text("URL", 450, 340, 100, 300);
		label("Outros parceiros", 10, 370, 300);
		jScrollPane_parceiros = scroll(jTable_parceiros, 10, 390, 700, 90);
		// This label is 240 wide instead of 220, and the field shrinks to 660 so that it still
		// ends at x 910.
		jTextField_nome_resp = text("Nome do Responsável pela Operação", 10, 490, 240, 660);
		jTextField_funcao_resp = text("Função", 10, 515, 220, 200);
		jTextField_tlm_resp = text("Telemóvel", 450, 515, 100, 200);
		jTextField_email_resp = text("E-mail do Responsável", 10, 540, 220, 400);
		// The lowest control ends at 565 + 20 = 585, so getPreferredSize gives a height of 595;
		// the width is 920, from the 910 right edge.
		jTextField_RespNome = text("Responsável pelo preenchimento", 10, 565, 220, 680);
	}

	JCheckBox getJCheckBox_Colectiva() {
		return jCheckBox_Colectiva;
	}

	JCheckBox getJCheckBox_Singular() {
		return jCheckBox_Singular;
	}

	JCheckBox getJCheckBox_outros() {
		return jCheckBox_outros;
	}

	JCheckBox getJCheckBox_promis1() {
		return jCheckBox_promis1;
	}

	JCheckBox getJCheckBox_parc1() {
		return jCheckBox_parc1;
	}

	JTextField getJTextField_NIF() {
		return jTextField_NIF;
	}

	JTextField getJTextField_codfinancas() {
		return jTextField_codfinancas;
	}

	JTextField getJTextField_Nome() {
		return jTextField_Nome;
	}

	SteppedComboBox getJComboBox_Cae() {
		return jComboBox_Cae;
	}

	JTextField getJTextField_Morada() {
		return jTextField_Morada;
	}

	JTextField getJTextField_Localidade() {
		return jTextField_Localidade;
	}

	JTextField getJTextField_CodPostal() {
		return jTextField_CodPostal;
	}

	JTextField getJTextField_LocPostal() {
		return jTextField_LocPostal;
	}

	SteppedComboBox getJComboBox_Concelho() {
		return jComboBox_Concelho;
	}

	SteppedComboBox getJComboBox_Distrito() {
		return jComboBox_Distrito;
	}

	SteppedComboBox getJComboBox_CaracJur() {
		return jComboBox_CaracJur;
	}

	JTextField getJTextField_carac_txt() {
		return jTextField_carac_txt;
	}

	JTextField getJTextField_Regiao() {
		return jTextField_Regiao;
	}

	JTextField getJTextField_NutsIII() {
		return jTextField_NutsIII;
	}

	JTextField getJTextField_Telefone() {
		return jTextField_Telefone;
	}

	JTextField getJTextField_Telefax() {
		return jTextField_Telefax;
	}

	JTextField getJTextField_EMail() {
		return jTextField_EMail;
	}

	JTextField getJTextField_URL() {
		return jTextField_URL;
	}

	JTextField getJTextField_RespNome() {
		return jTextField_RespNome;
	}

	JTextField getJTextField_nome_resp() {
		return jTextField_nome_resp;
	}

	JTextField getJTextField_funcao_resp() {
		return jTextField_funcao_resp;
	}

	JTextField getJTextField_tlm_resp() {
		return jTextField_tlm_resp;
	}

	JTextField getJTextField_email_resp() {
		return jTextField_email_resp;
	}

	JTable getJTable_parceiros() {
		return jTable_parceiros;
	}

	JScrollPane getJScrollPane_parceiros() {
		return jScrollPane_parceiros;
	}
}

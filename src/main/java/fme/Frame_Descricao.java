/*
 * Builds the third operation page from a row of answer boxes and three captioned tables in scroll
 * panes at fixed positions, and hands each box, table and pane out through a getter so other code
 * can fill and read them.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "Descricao": perimeter data, objectives and employment impact.
 */
class Frame_Descricao extends DefaultFrame {
	/**
	 * Public boxes with no text; the constructor never adds them to the panel, so they are not
	 * shown and getPreferredSize does not count them.
	 */
	public JCheckBox jCheckBox_avifauna_Clear = new JCheckBox();
	public JCheckBox jCheckBox_gravidade_Clear = new JCheckBox();
	public JCheckBox jCheckBox_pressao_Clear = new JCheckBox();
	public JCheckBox jCheckBox_baixapressao_Clear = new JCheckBox();
	private JCheckBox jCheckBox_gravidade1, jCheckBox_gravidade2, jCheckBox_gravidade3, jCheckBox_pressao1,
			jCheckBox_baixa_pressao1;
	private JTable jTable_dados_perimetro = new JTable();
	private JTable jTable_objectivos = new JTable();
	private JTable jTable_programas = new JTable();
	private JScrollPane jScrollPane_dados_perimetro, jScrollPane_objectivos, jScrollPane_emprego;

	Frame_Descricao() {
		super("Caracterização da Operação (3)");
		label("A Operação Incide em Áreas com valor para Avifauna?", 10, 40, 330);
		// gravidade1 and gravidade2 are the Sim and Não answers to the avifauna question;
		// gravidade3, pressao1 and baixa_pressao1 are the three kinds of irrigation, and no
		// ButtonGroup links any of them.
		jCheckBox_gravidade1 = check("Sim", 340, 40, 60);
		jCheckBox_gravidade2 = check("Não", 400, 40, 60);
		label("Tipo de rega", 10, 65, 330);
		jCheckBox_gravidade3 = check("Gravidade", 340, 65, 100);
		jCheckBox_pressao1 = check("Alta pressão", 440, 65, 110);
		jCheckBox_baixa_pressao1 = check("Baixa pressão", 550, 65, 120);
		label("Dados Gerais do Perimetro", 10, 95, 400);
		jScrollPane_dados_perimetro = scroll(jTable_dados_perimetro, 10, 115, 700, 145);
		label("Objectivos Especificos", 10, 270, 400);
		jScrollPane_objectivos = scroll(jTable_objectivos, 10, 290, 700, 240);
		label("Impacto Previsto no Emprego", 10, 540, 400);
		// jTable_programas is the table inside jScrollPane_emprego; this pane's bottom edge, 560 +
		// 95 = 655, is the lowest on the page, so getPreferredSize gives a height of 665.
		jScrollPane_emprego = scroll(jTable_programas, 10, 560, 700, 95);
	}

	JCheckBox getJCheckBox_gravidade1() {
		return jCheckBox_gravidade1;
	}

	JCheckBox getJCheckBox_gravidade2() {
		return jCheckBox_gravidade2;
	}

	JCheckBox getJCheckBox_gravidade3() {
		return jCheckBox_gravidade3;
	}

	JCheckBox getJCheckBox_pressao1() {
		return jCheckBox_pressao1;
	}

	JCheckBox getJCheckBox_baixa_pressao1() {
		return jCheckBox_baixa_pressao1;
	}

	JTable getJTable_dados_perimetro() {
		return jTable_dados_perimetro;
	}

	JScrollPane getJScrollPane_dados_perimetro() {
		return jScrollPane_dados_perimetro;
	}

	JTable getJTable_objectivos() {
		return jTable_objectivos;
	}

	JScrollPane getJScrollPane_objectivos() {
		return jScrollPane_objectivos;
	}

	JTable getJTable_programas() {
		return jTable_programas;
	}

	JScrollPane getJScrollPane_emprego() {
		return jScrollPane_emprego;
	}
}

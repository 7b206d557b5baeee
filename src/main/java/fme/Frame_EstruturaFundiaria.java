/*
 * Lays out eight block tables, each under a "Bloco n" label, and refresh shows only the blocks
 * whose number is at most CBTabela_Perimetro.numBlocos.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "EstruturaFundiaria": one table per block of the perimeter, shown up to CBTabela_Perimetro.numBlocos.
 */
class Frame_EstruturaFundiaria extends DefaultFrame {
	private JLabel[] jLabel_bloco = new JLabel[8];
	private JTable[] jTable_bloco = new JTable[8];
	private JScrollPane[] jScrollPane_bloco = new JScrollPane[8];

	Frame_EstruturaFundiaria() {
		super("Estrutura Fundiária");
		for (int i = 0; i < 8; i++) {
			jLabel_bloco[i] = label("Bloco " + (i + 1), 10, 40 + 90 * i, 200);
			jTable_bloco[i] = new JTable();
			// Each block takes 90 px: label at 40 + 90i, pane at 60 + 90i and 60 tall, so block 8
			// ends at y 750.
			jScrollPane_bloco[i] = scroll(jTable_bloco[i], 10, 60 + 90 * i, 500, 60);
		}
		// refresh reads the arrays, so it has to run after the loop fills them.
		refresh();
	}

	JTable getJTable_bloco(int n) {
		// n counts from 1, so block 1 is index 0; any n outside 1 to 8 throws
		// ArrayIndexOutOfBoundsException.
		return jTable_bloco[n - 1];
	}

	JScrollPane getJScrollPane_bloco(int n) {
		return jScrollPane_bloco[n - 1];
	}

	void refresh() {
		for (int i = 0; i < 8; i++) {
			// For example numBlocos 3 shows blocks 1 to 3 and hides 4 to 8; 0 or less hides all,
			// and 8 or more shows all.
			boolean v = i + 1 <= CBTabela_Perimetro.numBlocos;
			jLabel_bloco[i].setVisible(v);
			jScrollPane_bloco[i].setVisible(v);
		}
		revalidate();
		repaint();
	}
}

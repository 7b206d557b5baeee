package fme;

import javax.swing.JComboBox;

/**
 * A combo listing column 1 of a CTabelas table; v is the code, column 0, of the chosen row.
 */
class CHCampo_Combo extends CHCampo {
	CTabela tabela;
	JComboBox<String> combo;

	CHCampo_Combo(String tag, String tableName, JComboBox<String> combo, CBRegisto registo) {
		this.tag = tag;
		this.tabela = CTabelas.get(tableName);
		this.filtrado = tableName.endsWith("F1");
		this.combo = combo;
		this.registo = registo;
		tabela._populateComboBox(combo);
		combo.addActionListener(e -> changed());
		// Refilling the list (a new model) may drop the chosen row.
		combo.addPropertyChangeListener("model", e -> changed());
	}

	String read() {
		Object o = combo.getSelectedItem();
		return o == null ? "" : tabela.lookup(1, (String) o, 0);
	}

	// A code that the filtered list does not hold shows the whole table.
	void show() {
		if (v.length() > 0 && tabela.lookup(0, v, 1).length() == 0)
			tabela.clear_filter();
		tabela._populateComboBox(combo, v);
	}
}

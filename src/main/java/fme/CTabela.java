package fme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A lookup table: rows of text columns, column 0 the code and column 1 the name. Lookups and combos
 * read the current view, which a filter narrows.
 */
class CTabela {
	Vector<String[]> linhas = new Vector<String[]>();
	Vector<String[]> vista = new Vector<String[]>();

	CTabela() {
	}

	// The rows of the resource tabelas/<nome>.tsv: UTF-8, tab-separated.
	CTabela(String nome) {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				CTabela.class.getResourceAsStream("tabelas/" + nome + ".tsv"), StandardCharsets.UTF_8))) {
			for (String s = r.readLine(); s != null; s = r.readLine())
				linhas.add(s.split("\t", -1));
		} catch (IOException e) {
			throw new IllegalStateException(nome, e);
		}
		clear_filter();
	}

	// A view of its own over the rows of another table.
	CTabela(CTabela base) {
		linhas = base.linhas;
		clear_filter();
	}

	private static String col(String[] r, int c) {
		return c < r.length ? r[c] : "";
	}

	// colOut of the first row of the view whose colIn is v, "" if none.
	String lookup(int colIn, String v, int colOut) {
		for (String[] r : vista)
			if (col(r, colIn).equals(v))
				return col(r, colOut);
		return "";
	}

	void set_filter(int c, String v) {
		vista = new Vector<String[]>();
		for (String[] r : linhas)
			if (col(r, c).equals(v))
				vista.add(r);
	}

	void clear_filter() {
		vista = new Vector<String[]>(linhas);
	}

	void clear_combo() {
		vista = new Vector<String[]>();
	}

	void refresh() {
	}

	void _populateComboBox(JComboBox<String> combo) {
		fill(combo, 1, "");
	}

	void _populateComboBox(JComboBox<String> combo, String selected) {
		fill(combo, 1, selected);
	}

	// Column c of the view, "" first; the row whose code or column c is sel is chosen.
	void fill(JComboBox<String> combo, int c, String sel) {
		DefaultComboBoxModel<String> m = new DefaultComboBoxModel<String>();
		m.addElement("");
		for (String[] r : vista) {
			m.addElement(col(r, c));
			if (col(r, 0).equals(sel) || col(r, c).equals(sel))
				m.setSelectedItem(col(r, c));
		}
		combo.setModel(m);
	}
}

package fme;

import java.util.HashSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of the tables: the columns (cols), the rows (dados, one String[] a row) and the handler that
 * shows them in a JTable. A table with a keyCol has fixed rows, named by that column.
 */
abstract class CBTabela extends CBBase {
	CHTabColModel[] cols = null;
	Vector<String[]> dados = new Vector<String[]>();
	CHTabHandler handler = null;
	int keyCol = -1;
	boolean force_xml = false;
	int df_nlines = 0;
	// The rows as the program starts with them, for clear().
	private Vector<String[]> vazia = new Vector<String[]>();

	// A row of the current columns, with the values of src where it has them.
	String[] linha(String[] src) {
		String[] r = new String[cols.length];
		for (int i = 0; i < r.length; i++)
			r[i] = src != null && i < src.length ? src[i] : "";
		return r;
	}

	void init_dados(int n) {
		dados = new Vector<String[]>();
		for (int i = 0; i < n; i++)
			dados.add(linha(null));
		df_nlines = n;
	}

	void init_handler(JTable j) {
		init_handler(new CHTabHandler(), j);
	}

	// The rows keep their values, column by column, when the columns change.
	void init_handler(CHTabHandler h, JTable j) {
		for (int i = 0; i < dados.size(); i++)
			dados.set(i, linha(dados.get(i)));
		handler = h;
		h.start(this, j);
	}

	int getColIndex(String colTag) {
		for (int i = 0; i < cols.length; i++)
			if (cols[i].col_tag.equals(colTag))
				return i;
		return -1;
	}

	String getColValue(String colTag, int row) {
		return dados.get(row)[getColIndex(colTag)];
	}

	// Does not call on_update.
	void setColValue(String colTag, int row, String v) {
		dados.get(row)[getColIndex(colTag)] = v;
	}

	// Called after the user edits a cell.
	void on_update(String colTag, int row, String v) {
	}

	private boolean vazio(int c, String s) {
		return s.length() == 0 || (cols[c].is_check && s.equals("0"));
	}

	// Only the columns the user enters count.
	boolean isRowEmpty(int row) {
		for (int c = 0; c < cols.length; c++)
			if (cols[c].editable && !vazio(c, dados.get(row)[c]))
				return false;
		return true;
	}

	boolean isEmpty() {
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i))
				return false;
		return true;
	}

	boolean isColEmpty(String colTag) {
		for (int i = 0; i < dados.size(); i++)
			if (getColValue(colTag, i).length() > 0)
				return false;
		return true;
	}

	boolean isUnique(String colTag) {
		HashSet<String> vistos = new HashSet<String>();
		for (int i = 0; i < dados.size(); i++) {
			String v = getColValue(colTag, i);
			if (v.length() > 0 && !vistos.add(v))
				return false;
		}
		return true;
	}

	double getSum(String colTag) {
		double s = 0;
		for (int i = 0; i < dados.size(); i++)
			s += _lib.to_double(getColValue(colTag, i));
		return s;
	}

	// Numbers the rows that are not empty 1..n.
	void numerar(int col) {
		int n = 0;
		for (int i = 0; i < dados.size(); i++)
			dados.get(i)[col] = isRowEmpty(i) ? "" : Integer.toString(++n);
	}

	// The column title without markup.
	String titulo(int c) {
		String t = cols[c].title == null ? cols[c].col_tag : cols[c].title;
		return t.replace("\u00ad<br>", "").replace("<br>", " ").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
	}

	// The first broken cell of any row, or null. Mask: a character a column, R required, N must
	// stay empty, - free.
	TabError isIncomplet(String mask) {
		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, mask);
			if (e != null)
				return e[0];
		}
		return null;
	}

	// The broken cells of a row, or null. An empty row of a list table has none; every row of a
	// table with fixed rows (keyCol >= 0) is checked.
	TabError[] isIncompletAll(int row, String mask) {
		if (keyCol < 0 && isRowEmpty(row))
			return null;
		Vector<TabError> e = new Vector<TabError>();
		for (int c = 0; c < cols.length && c < mask.length(); c++) {
			String v = dados.get(row)[c];
			if (mask.charAt(c) == 'R' && v.length() == 0 && !cols[c].is_check)
				e.add(new TabError(row, c, true, titulo(c)));
			if (mask.charAt(c) == 'N' && !vazio(c, v))
				e.add(new TabError(row, c, false, titulo(c)));
		}
		return e.isEmpty() ? null : e.toArray(new TabError[0]);
	}

	// In table, every colTag value found in velho becomes the matching novo; combo is refilled.
	void update_key(CBTabela table, JComboBox<String> combo, CTabela t, int col, String colTag, String[] velho, String[] novo) {
		for (int i = 0; i < table.dados.size(); i++) {
			String v = table.getColValue(colTag, i);
			for (int k = 0; k < velho.length && v.length() > 0; k++)
				if (v.equals(velho[k])) {
					table.setColValue(colTag, i, novo[k]);
					break;
				}
		}
		if (combo != null)
			t.fill(combo, col, "");
		table.handler.j.repaint();
	}

	private int selected() {
		return handler.j.getSelectedRow();
	}

	// Row operations act on the selected row; fixed-row tables refuse them all.
	boolean on_ins_row() {
		int n = selected();
		if (keyCol >= 0 || n < 0)
			return false;
		dados.add(n, linha(null));
		return mudou(n);
	}

	boolean on_add_row() {
		if (keyCol >= 0)
			return false;
		dados.add(linha(null));
		return mudou(dados.size() - 1);
	}

	boolean on_del_row() {
		int n = selected();
		if (keyCol >= 0 || n < 0)
			return false;
		dados.remove(n);
		return mudou(Math.min(n, dados.size() - 1));
	}

	boolean on_up_row() {
		int n = selected();
		if (keyCol >= 0 || n < 1)
			return false;
		dados.add(n - 1, dados.remove(n));
		return mudou(n - 1);
	}

	// The copy goes right below the selected row.
	boolean on_copy_row() {
		int n = selected();
		if (keyCol >= 0 || n < 0)
			return false;
		dados.add(n + 1, linha(dados.get(n)));
		return mudou(n + 1);
	}

	private boolean mudou(int n) {
		df_nlines = dados.size();
		handler.model.fireTableDataChanged();
		if (n >= 0)
			handler.j.getSelectionModel().setSelectionInterval(n, n);
		return true;
	}

	// Kept by CBGrupo once every controller exists.
	void guardar() {
		vazia = new Vector<String[]>();
		for (String[] r : dados)
			vazia.add(r.clone());
	}

	private void repor() {
		dados = new Vector<String[]>();
		for (String[] r : vazia)
			dados.add(linha(r));
		df_nlines = dados.size();
	}

	// Fixed rows hold computed values: on_update runs again for every value the user enters.
	private void recalcular() {
		if (keyCol >= 0)
			for (int r = 0; r < dados.size(); r++)
				for (int c = 0; c < cols.length; c++)
					if (cols[c].editable && dados.get(r)[c].length() > 0)
						on_update(cols[c].col_tag, r, dados.get(r)[c]);
		handler.model.fireTableDataChanged();
	}

	public void clear() {
		repor();
		recalcular();
	}

	String xml() {
		StringBuilder s = new StringBuilder("<" + tag + ">\n");
		for (int r = 0; r < dados.size(); r++)
			if (force_xml || !isRowEmpty(r)) {
				s.append("<linha n=\"" + r + "\">\n");
				for (int c = 0; c < cols.length; c++)
					if (cols[c].xml)
						s.append(elemento(cols[c].col_tag, dados.get(r)[c]));
				s.append("</linha>\n");
			}
		return s.append("</" + tag + ">\n").toString();
	}

	// Each saved row goes back to its place.
	void ler(Element e) {
		repor();
		NodeList l = e.getElementsByTagName("linha");
		for (int i = 0; i < l.getLength(); i++) {
			Element x = (Element) l.item(i);
			int r = Integer.parseInt(x.getAttribute("n"));
			while (dados.size() <= r)
				dados.add(linha(null));
			for (int c = 0; c < cols.length; c++) {
				Node n = filho(x, cols[c].col_tag);
				if (cols[c].xml && n != null)
					dados.get(r)[c] = n.getTextContent();
			}
		}
		df_nlines = dados.size();
		recalcular();
	}
}

package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.lang.reflect.Method;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a CBTabela in its JTable: width is the pixels that the columns' fractions share. Hidden
 * columns are not shown; a typed value that fails the column's validator is refused.
 */
class CHTabHandler {
	JTable j;
	int width;
	CBTabela tab;
	Modelo model;

	void start(CBTabela t, JTable j) {
		tab = t;
		this.j = j;
		model = new Modelo();
		j.setModel(model);
		j.getTableHeader().setReorderingAllowed(false);
		for (int c = 0; c < t.cols.length; c++)
			if (!t.cols[c].visible)
				j.removeColumn(coluna(c));
			else // the header is as high as its highest title
				coluna(c).setHeaderRenderer(j.getTableHeader().getDefaultRenderer());
	}

	boolean editavel(int row) {
		return true;
	}

	// The shown column of model column c, null when hidden.
	TableColumn coluna(int c) {
		for (int i = 0; i < j.getColumnCount(); i++)
			if (j.getColumnModel().getColumn(i).getModelIndex() == c)
				return j.getColumnModel().getColumn(i);
		return null;
	}

	void set_col_text(int col, double frac, String align) {
		TableColumn tc = coluna(col);
		if (tc == null)
			return;
		tc.setPreferredWidth((int) (frac * width));
		tc.setCellRenderer(new Celula(align));
	}

	// Shown, not edited.
	void set_col(int col, double frac, String align) {
		set_col_text(col, frac, align);
		tab.cols[col].editable = false;
	}

	// "1" ticked, "0" not.
	void set_col_check(int col, double frac) {
		set_col_text(col, frac, "C");
		coluna(col).setCellRenderer(new Caixa());
		DefaultCellEditor ed = new DefaultCellEditor(new Caixa()) {
			public Component getTableCellEditorComponent(JTable t, Object v, boolean s, int r, int c) {
				return super.getTableCellEditorComponent(t, "1".equals(v), s, r, c);
			}
		};
		coluna(col).setCellEditor(ed);
	}

	// The cell takes the chosen text of column showCol of t.
	JComboBox<String> set_col_comboS(int col, double frac, String align, CTabela t, int showCol, int popupWidth) {
		return combo(col, frac, align, t, showCol, popupWidth, 'S');
	}

	// The same, refilled before each edit by the table's own _filter_populate_<column>.
	JComboBox<String> set_col_comboF(int col, double frac, String align, CTabela t, int showCol, int popupWidth) {
		return combo(col, frac, align, t, showCol, popupWidth, 'F');
	}

	// The same, with t refreshed before each edit.
	JComboBox<String> set_col_comboD(int col, double frac, String align, CTabela t, int showCol, int popupWidth) {
		return combo(col, frac, align, t, showCol, popupWidth, 'D');
	}

	private JComboBox<String> combo(int col, double frac, String align, CTabela t, int showCol, int popupWidth, char tipo) {
		set_col_text(col, frac, align);
		SteppedComboBox cb = new SteppedComboBox();
		cb.popupWidth = popupWidth;
		coluna(col).setCellEditor(new DefaultCellEditor(cb) {
			public Component getTableCellEditorComponent(JTable tb, Object v, boolean s, int r, int c) {
				if (tipo == 'D')
					t.refresh();
				if (tipo != 'F' || !filtrar(col, cb, r))
					t.fill(cb, showCol, (String) v);
				return super.getTableCellEditorComponent(tb, v, s, r, c);
			}
		});
		return cb;
	}

	// Runs the table's _filter_populate_ method for the column (freguesia_d: _filter_populate_freguesias).
	boolean filtrar(int col, SteppedComboBox cb, int row) {
		String nome = "_filter_populate_" + tab.cols[col].col_tag.replaceAll("_d$", "").toLowerCase();
		for (Method m : tab.getClass().getDeclaredMethods())
			if (m.getName().toLowerCase().startsWith(nome))
				try {
					m.invoke(tab, cb, row);
					return true;
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
		return false;
	}

	// Commits a cell being edited.
	void stop_editing() {
		if (j.isEditing())
			j.getCellEditor().stopCellEditing();
	}

	class Modelo extends AbstractTableModel {
		public int getRowCount() {
			return tab.dados.size();
		}

		public int getColumnCount() {
			return tab.cols.length;
		}

		public String getColumnName(int c) {
			String t = tab.cols[c].title;
			if (t == null)
				return "";
			return t.contains("<br>") && !t.startsWith("<html>") ? "<html><center>" + t + "</center></html>" : t;
		}

		public Object getValueAt(int r, int c) {
			return tab.dados.get(r)[c];
		}

		public boolean isCellEditable(int r, int c) {
			return tab.cols[c].editable && editavel(r);
		}

		public void setValueAt(Object o, int r, int c) {
			String s = o instanceof Boolean ? ((Boolean) o ? "1" : "0") : o == null ? "" : o.toString().trim();
			if (tab.cols[c].validator != null)
				s = tab.cols[c].validator.valida(s);
			if (s == null) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			if (s.equals(tab.dados.get(r)[c]))
				return;
			tab.dados.get(r)[c] = s;
			tab.on_update(tab.cols[c].col_tag, r, s);
			fireTableRowsUpdated(0, Math.max(0, getRowCount() - 1));
		}
	}

	// Text cells: aligned "L", "C" or "R"; cells that cannot be edited are grey.
	static class Celula extends DefaultTableCellRenderer {
		Celula(String align) {
			setHorizontalAlignment("C".equals(align) ? CENTER : "R".equals(align) ? RIGHT : LEFT);
		}

		public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int r, int c) {
			if (!s)
				setBackground(t.isCellEditable(r, c) ? Color.white : new Color(0xEEEEEE));
			return super.getTableCellRendererComponent(t, v, s, f, r, c);
		}
	}

	static class Caixa extends JCheckBox implements TableCellRenderer {
		Caixa() {
			setHorizontalAlignment(SwingConstants.CENTER);
		}

		public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int r, int c) {
			setSelected("1".equals(v));
			setBackground(s ? t.getSelectionBackground() : t.getBackground());
			return this;
		}
	}
}

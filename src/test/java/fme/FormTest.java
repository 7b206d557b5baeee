package fme;

import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Creates the pages and their controllers once, headless, by the program's own start-up code;
 * every test starts from Novo.
 */
public abstract class FormTest {
	@BeforeClass
	public static void iniciar() {
		if (fmeFrame.Load.isEmpty())
			fmeFrame.load_pages();
	}

	@Before
	public void novo() {
		CBData.Grupo.novo();
	}

	// The user types s and presses Enter.
	static void escrever(JTextField t, String s) {
		t.setText(s);
		t.postActionEvent();
	}

	// The user enters v in a cell.
	static void celula(CBTabela t, String col, int row, String v) {
		t.handler.j.setValueAt(v, row, t.handler.j.convertColumnIndexToView(t.getColIndex(col)));
	}

	static Vector<String> msgs(CHValid_Grp g) {
		Vector<String> v = new Vector<String>();
		for (CHValid_Msg m : g.msgs)
			v.add(m.text);
		return v;
	}
}

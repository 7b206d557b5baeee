package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Base of every page: a panel whose components sit at fixed positions, with the page title in
 * jLabel_PAG at the top.
 */
class DefaultFrame extends JPanel {
	JLabel jLabel_PAG = null;
	private String titulo;

	DefaultFrame(String titulo) {
		super(null);
		this.titulo = titulo;
		jLabel_PAG = new JLabel(titulo);
		jLabel_PAG.setFont(jLabel_PAG.getFont().deriveFont(Font.BOLD, 14f));
		jLabel_PAG.setBounds(10, 5, 900, 25);
		add(jLabel_PAG);
	}

	String get_text() {
		return titulo;
	}

	// The page is as large as the union of its visible components.
	@Override
	public Dimension getPreferredSize() {
		Rectangle r = new Rectangle();
		for (Component c : getComponents())
			if (c.isVisible())
				r = r.union(c.getBounds());
		return new Dimension(r.x + r.width + 10, r.y + r.height + 10);
	}

	JLabel label(String s, int x, int y, int w) {
		JLabel l = new JLabel(s);
		l.setFont(l.getFont().deriveFont(Font.PLAIN));
		l.setBounds(x, y, w, 20);
		add(l);
		return l;
	}

	// A label lw wide at (x,y), and the text field, w wide, beside it.
	JTextField text(String s, int x, int y, int lw, int w) {
		label(s, x, y, lw);
		JTextField t = new JTextField();
		t.setBounds(x + lw, y, w, 20);
		add(t);
		return t;
	}

	JCheckBox check(String s, int x, int y, int w) {
		JCheckBox c = new JCheckBox(s);
		c.setFont(c.getFont().deriveFont(Font.PLAIN));
		c.setBounds(x, y, w, 20);
		add(c);
		return c;
	}

	SteppedComboBox combo(String s, int x, int y, int lw, int w) {
		label(s, x, y, lw);
		SteppedComboBox c = new SteppedComboBox();
		c.setBounds(x + lw, y, w, 20);
		add(c);
		return c;
	}

	// The table inside a scroll pane at the given bounds.
	JScrollPane scroll(JTable t, int x, int y, int w, int h) {
		JScrollPane p = new JScrollPane(t);
		p.setBounds(x, y, w, h);
		add(p);
		return p;
	}
}

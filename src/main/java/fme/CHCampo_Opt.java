package fme;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

/**
 * Check boxes that act as one choice: v is values[i] of the ticked box, "" when none is (the hidden
 * dummy box is ticked then). Clicking the ticked box again unticks it.
 */
class CHCampo_Opt extends CHCampo {
	public JCheckBox dummy = null;
	String[] values;
	Vector<JCheckBox> boxes = new Vector<JCheckBox>();
	ButtonGroup grupo = new ButtonGroup();

	CHCampo_Opt(String tag, String[] values, CBRegisto registo) {
		this.tag = tag;
		this.values = values;
		this.registo = registo;
	}

	void addComponent(JCheckBox b) {
		final String valor = values[boxes.size()];
		boxes.add(b);
		grupo.add(b);
		b.addActionListener(e -> {
			if (valor.equals(v))
				nenhum();
			changed();
		});
	}

	private void nenhum() {
		grupo.clearSelection();
		if (dummy != null)
			dummy.setSelected(true);
	}

	String read() {
		for (int i = 0; i < boxes.size(); i++)
			if (boxes.get(i).isSelected())
				return values[i];
		return "";
	}

	void show() {
		nenhum();
		for (int i = 0; i < boxes.size(); i++)
			if (values[i].equals(v))
				boxes.get(i).setSelected(true);
	}
}

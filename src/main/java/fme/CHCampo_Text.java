package fme;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * A text field; its validator, when there is one, refuses text it does not accept.
 */
class CHCampo_Text extends CHCampo {
	JTextField t;
	CFLib vld;

	CHCampo_Text(String tag, JTextField t, CFLib vld) {
		this(tag, t, vld, null);
	}

	CHCampo_Text(String tag, JTextField t, CFLib vld, CBRegisto registo) {
		this.tag = tag;
		this.t = t;
		this.vld = vld;
		this.registo = registo;
		t.addActionListener(e -> changed());
		t.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				changed();
			}
		});
	}

	// Refused text gives the field its value back.
	String read() {
		String s = t.getText().trim();
		if (vld != null)
			s = vld.valida(s);
		if (s == null) {
			Toolkit.getDefaultToolkit().beep();
			s = v;
		}
		t.setText(s);
		return s;
	}

	void show() {
		t.setText(v);
	}
}

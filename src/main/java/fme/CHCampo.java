package fme;

/**
 * One field of a registo: its tag, its value v (a String) and the component that shows it.
 */
abstract class CHCampo {
	String tag;
	String v = "";
	CBRegisto registo = null;
	// Chooses from a filtered list (a ...F1 table).
	boolean filtrado = false;

	boolean isEmpty() {
		return v.length() == 0;
	}

	String getStringValue() {
		return v;
	}

	void setStringValue(String s) {
		v = s;
		show();
	}

	double valueAsDouble() {
		return _lib.to_double(v);
	}

	void extract() {
		v = read();
	}

	// The value the component holds.
	abstract String read();

	// Shows v in the component.
	abstract void show();

	// The user changed the component: a new value goes to the registo's on_update.
	void changed() {
		String s = read();
		if (!s.equals(v)) {
			v = s;
			if (registo != null)
				registo.on_update(tag);
		}
	}
}

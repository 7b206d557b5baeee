package fme;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the registos: the fields of one page, each a CHCampo.
 */
abstract class CBRegisto extends CBBase {
	Vector<CHCampo> Campos = new Vector<CHCampo>();

	CHCampo getByName(String tag) {
		for (CHCampo c : Campos)
			if (c.tag.equals(tag))
				return c;
		return null;
	}

	void extract() {
		for (CHCampo c : Campos)
			c.extract();
	}

	// Called after the user changes a field made with this registo.
	void on_update(String tag) {
	}

	// Extra XML written after the field tag.
	String on_xml(String tag) {
		return "";
	}

	// The field's description, column 1 of t for its code.
	String on_xml_d(String tag, CTabela t) {
		return elemento(tag + "_d", t.lookup(0, getByName(tag).v, 1));
	}

	// Empties every field, as the user would.
	public void clear() {
		for (CHCampo c : Campos) {
			c.setStringValue("");
			on_update(c.tag);
		}
	}

	String xml() {
		StringBuilder s = new StringBuilder("<" + tag + ">\n");
		for (CHCampo c : Campos)
			s.append(elemento(c.tag, c.v)).append(on_xml(c.tag));
		return s.append("</" + tag + ">\n").toString();
	}

	// Every field takes its saved value and on_update runs, as if the user had typed it; a field
	// that chooses from a filtered list comes after the fields that filter it.
	void ler(Element e) {
		clear();
		for (int k = 0; k < 2; k++)
			for (CHCampo c : Campos)
				if (c.filtrado == (k == 1)) {
					Node n = filho(e, c.tag);
					c.setStringValue(n == null ? "" : n.getTextContent());
					on_update(c.tag);
				}
	}
}

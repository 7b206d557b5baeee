package fme;

import java.util.Vector;

/**
 * The messages of one validation, under a title; owner is the registo or table they belong to.
 */
class CHValid_Grp {
	CBBase owner;
	String titulo;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();

	CHValid_Grp(CBBase owner, String titulo) {
		this.owner = owner;
		this.titulo = titulo;
	}

	void add_msg(CHValid_Msg m) {
		m.grupo = this;
		msgs.add(m);
	}

	public String toString() {
		return "<html><b>" + titulo + "</b></html>";
	}
}

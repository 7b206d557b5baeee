package fme;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * What registos and tables share: the tag that names them in the file, whether their page exists,
 * the page they belong to, validation, clearing, and their element of the file.
 */
abstract class CBBase {
	String tag = "";
	boolean started = false;

	public abstract String getPagina();

	CHValid_Grp validar(CHValid_Grp err_list) {
		return err_list;
	}

	public abstract void clear();

	abstract String xml();

	abstract void ler(Element e);

	static String elemento(String tag, String v) {
		return "<" + tag + ">" + v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">\n";
	}

	// The child element named tag, or null.
	static Node filho(Element e, String tag) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeName().equals(tag))
				return n;
		return null;
	}
}

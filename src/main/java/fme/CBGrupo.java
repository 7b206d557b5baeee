package fme;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Every controller, in page order: Novo, Gravar, Abrir and Validar go through it. started is set
 * once they all exist.
 */
class CBGrupo {
	Vector<CBBase> lista = new Vector<CBBase>();
	boolean started = false;

	void add(CBBase c) {
		lista.add(c);
	}

	void start() {
		for (CBBase c : lista)
			if (c.started && c instanceof CBTabela)
				((CBTabela) c).guardar();
		started = true;
	}

	void novo() {
		for (CBBase c : lista)
			if (c.started)
				c.clear();
	}

	// What the user is typing counts.
	private void fechar_edicao() {
		for (CBBase c : lista)
			if (c.started && c instanceof CBTabela)
				((CBTabela) c).handler.stop_editing();
			else if (c.started)
				for (CHCampo f : ((CBRegisto) c).Campos)
					f.changed();
	}

	// One XML file: an element a controller, named by its tag.
	void gravar(File f) throws IOException {
		fechar_edicao();
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n");
		for (CBBase c : lista)
			if (c.started)
				s.append(c.xml());
		Files.write(f.toPath(), s.append("</fme>\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	void abrir(File f) throws Exception {
		Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
		for (CBBase c : lista)
			if (c.started) {
				Element e = (Element) CBBase.filho(raiz, c.tag);
				c.ler(e != null ? e : raiz.getOwnerDocument().createElement(c.tag));
			}
	}

	// The groups that hold messages, in page order.
	Vector<CHValid_Grp> validar() {
		fechar_edicao();
		Vector<CHValid_Grp> v = new Vector<CHValid_Grp>();
		for (CBBase c : lista)
			if (c.started) {
				CHValid_Grp g = c.validar(null);
				if (c == CBData.Operacao)
					g = CBData.Operacao.validar1(g);
				juntar(v, g);
				if (c == CBData.Descricao)
					juntar(v, CBData.Descricao.validar2(null));
			}
		return v;
	}

	private static void juntar(Vector<CHValid_Grp> v, CHValid_Grp g) {
		if (g != null && !g.msgs.isEmpty())
			v.add(g);
	}
}

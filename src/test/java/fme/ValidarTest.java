/*
 * Tests CBData.Grupo.validar(), which returns the check groups in page order. The first test runs
 * on an untouched form and compares the group titles and some of their messages. The second fills
 * some fields and table cells and checks the resulting groups. It also checks that a message keeps
 * its table row and column and that its group leads back to the owning page.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Validar: every page's checks in one list, in page order, each message leading to its place.
 */
public class ValidarTest extends FormTest {
	/**
	 * Gathers each group's titulo in list order, so the whole sequence can be compared as one
	 * string.
	 */
	static Vector<String> titulos(Vector<CHValid_Grp> v) {
		Vector<String> t = new Vector<String>();
		for (CHValid_Grp g : v)
			t.add(g.titulo);
		return t;
	}

	@Test
	public void formularioNovo() {
		Vector<CHValid_Grp> v = CBData.Grupo.validar();
		// "Dados Gerais do Perimetro" appears twice, so both order and duplicates are asserted.
		assertEquals("[Identificação do Promotor, Caracterização da Operação, Actividades Económicas da Operação, "
				+ "Caracterização da Localização dos Investimentos, Dados Gerais do Perimetro, Dados do Perimetro, Dados Gerais do Perimetro, Objectivos Especificos, "
				+ "Impacto Previsto no Emprego, Classificação dos Investimentos, Investimentos em Explorações Agrícolas, "
				+ "Situação Futura Com Projecto, Situação Futura Sem Projecto, Financiamento da Operação, Dados Gerais]", titulos(v).toString());
		assertEquals("[Investimento Total - Preenchimento obrigatório, Investimento Elegível - Preenchimento obrigatório, "
				+ "Nome do perímetro - Preenchimento obrigatório]", msgs(v.get(1)).toString());
		assertEquals("[Lista vazia]", msgs(v.get(3)).toString());
	}

	@Test
	public void paginaPreenchida() {
		Frame_Operacao p = (Frame_Operacao) fmeFrame.Paginas.getPage("Operacao");
		escrever(p.getJTextField_invTotal(), "1000");
		escrever(p.getJTextField_invEleg(), "800");
		escrever(p.getJTextField_nomePerimetro(), "Roxo");
		// Row index 2 is zero-based and Tipologia stays blank, which yields the "Linha 3
		// incompleta" message below.
		celula(CBData.LocalInv, "concelho_d", 2, "Moura");
		// These perimeter values disagree with the est1 entries, which raises both mismatch
		// messages checked at the end.
		celula(CBData.per, "val", 1, "5");
		celula(CBData.est1, "val", 0, "3");
		celula(CBData.est1, "val", 1, "10");
		Vector<CHValid_Grp> v = CBData.Grupo.validar();
		// With the Operacao fields filled, that group no longer appears, so index 1 shifts to the
		// next title.
		assertEquals("Actividades Económicas da Operação", v.get(1).titulo);
		CHValid_Grp g = v.get(2);
		CHValid_Msg m = g.msgs.get(0);
		assertEquals("Linha 3 incompleta: Tipologia - Preenchimento obrigatório", m.text);
		assertEquals(2, m.row);
		assertSame(fmeFrame.Paginas.getPage("LocInv"), fmeFrame.Paginas.getPage(g.owner.getPagina()));
		// m.col is a model index, so it is converted to the view column before reading the header.
		assertEquals("Tipologia", CBData.LocalInv.handler.j.getColumnName(CBData.LocalInv.handler.j.convertColumnIndexToView(m.col)));
		// Looked up by title because positions shift as groups drop out.
		Vector<String> d = msgs(v.get(titulos(v).indexOf("Dados do Perimetro")));
		assertTrue(d.contains("O número de explorações não coincide com o indicado em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));
		assertTrue(d.contains("A área de exploração não coincide com o indicado em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));
	}
}

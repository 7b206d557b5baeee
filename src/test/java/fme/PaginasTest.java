/*
 * Works through each page in turn, typing into its fields and cells with the shared helpers, then
 * checks the values its controllers derive and the validation messages they give. Each test starts
 * from Novo, so values from one test do not reach the next.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * The job of each page, through its controllers as CBData creates them.
 */
public class PaginasTest extends FormTest {
	@Test
	public void idPromotor() {
		Frame_IdPromotor p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		// Choosing the district filters the concelhos: there are 15 entries, and every one after
		// the first has the district code "02" in the Concelhos table.
		p.getJComboBox_Distrito().setSelectedItem("Beja");
		JComboBox<String> c = p.getJComboBox_Concelho();
		assertEquals(15, c.getItemCount());
		for (int i = 1; i < c.getItemCount(); i++)
			assertEquals("02", CTabelas.Concelhos.lookup(1, c.getItemAt(i), 3));
		c.setSelectedItem("Moura");
		// The stored value is the code, not the name shown.
		assertEquals("0210", CBData.Promotor.getByName("concelho").v);
		escrever(p.getJTextField_Nome(), "Regantes do Roxo");
		// The lowercase name still finds the page because getPage ignores case; the header gains
		// the promoter's name.
		assertEquals("Caracterização da Operação (1)   [ Regantes do Roxo ]", fmeFrame.Paginas.getPage("operacao").jLabel_PAG.getText());
		Vector<String> m = msgs(CBData.Promotor.validar(null));
		assertTrue(m.contains("Nº de Identificação Fiscal - Preenchimento obrigatório"));
		assertFalse(m.contains("Concelho - Preenchimento obrigatório"));
	}

	@Test
	public void operacao() {
		celula(CBData.ProjCae, "cae", 0, "01120");
		celula(CBData.ProjCae, "perc", 0, "60");
		assertEquals("Cultura de arroz", CBData.ProjCae.getColValue("cae_d", 0));
		assertEquals("1", CBData.ProjCae.getColValue("n_ordem", 0));
		// 60% is under the 100% that the CAE lines must total, so this is the only message.
		assertEquals("[Deve indicar as CAE's correspondentes a 100% da actividade]", msgs(CBData.ProjCae.validar(null)).toString());
		escrever(((Frame_Operacao) fmeFrame.Paginas.getPage("Operacao")).getJTextField_invTotal(), "1000,5");
		// The comma typed is stored as a dot.
		assertEquals("1000.5", CBData.Operacao.getByName("invTotal").v);
		assertEquals("[Investimento Elegível - Preenchimento obrigatório]", msgs(CBData.Operacao.validar(null)).toString());
	}

	@Test
	public void locInv() {
		CBTabela_LocalInv t = CBData.LocalInv;
		celula(t, "concelho_d", 0, "Moura");
		// The concelho name fills its code, the region code and name, and the location number.
		assertEquals("0210", t.getColValue("concelho", 0));
		assertEquals("02", t.getColValue("prof", 0));
		assertEquals("Baixo Alentejo", t.getColValue("prof_d", 0));
		assertEquals("1", t.getColValue("n_local", 0));
		CHValid_Msg m = CBData.LocalInv.validar(null).msgs.get(0);
		assertEquals("Linha 1 incompleta: Tipologia - Preenchimento obrigatório", m.text);
		assertEquals(0, m.row);
		// The message keeps row 0 and model column 2, which fmeFrame uses to select the cell.
		assertEquals(2, m.col);
	}

	@Test
	public void descricao() {
		celula(CBData.per_emp, "homens", 1, "3");
		celula(CBData.per_emp, "homens", 2, "2");
		// Row 0 is the sum of rows 1 and 2: 3 + 2 = 5.
		assertEquals("5", CBData.per_emp.getColValue("homens", 0));
		assertTrue(msgs(CBData.Descricao.validar(null)).contains("A Operação Incide em Áreas com valor para Avifauna? - Preenchimento obrigatório"));
		((Frame_Descricao) fmeFrame.Paginas.getPage("Descricao")).getJCheckBox_gravidade2().doClick();
		assertEquals("0", CBData.Descricao.getByName("avifauna").v);
		assertTrue(CBData.Descricao.validar(null).msgs.isEmpty());
	}

	@Test
	public void estruturaFundiaria() {
		celula(CBData.per, "val", 4, "2,6");
		// "2,6" rounds to 3 blocos, so bloco 3 shows and bloco 4 does not.
		assertEquals("3", CBData.per.getColValue("val", 4));
		Frame_EstruturaFundiaria p = (Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria");
		assertTrue(p.getJScrollPane_bloco(3).isVisible());
		assertFalse(p.getJScrollPane_bloco(4).isVisible());
		celula(CBData.per, "val", 0, "100");
		celula(CBData.per, "val", 1, "5");
		celula(CBData.est1, "val", 0, "3");
		celula(CBData.est1, "val", 1, "60");
		celula(CBData.est2, "val", 0, "2");
		celula(CBData.est2, "val", 1, "40");
		assertEquals("[Têm de ser preenchidos os dados correspondentes a todos os blocos indicados em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)']",
				msgs(CBData.Descricao.validar2(null)).toString());
		celula(CBData.per, "val", 4, "2");
		assertFalse(p.getJScrollPane_bloco(3).isVisible());
		assertTrue(CBData.Descricao.validar2(null).msgs.isEmpty());
	}

	@Test
	public void qInv() {
		celula(CBData.QInv, "descricao_d", 0, "Obras - Reservatórios");
		celula(CBData.QInv, "montante", 0, "1000");
		celula(CBData.QInv, "montante", 1, "500");
		// The chosen description splits into its class code and the short text, and apoio takes
		// the montante.
		assertEquals("02", CBData.QInv.getColValue("class", 0));
		assertEquals("Reservatórios", CBData.QInv.getColValue("descricao_d", 0));
		assertEquals("1000", CBData.QInv.getColValue("apoio", 0));
		assertEquals("1500", CBData.QInvReg.getByName("total_inv").v);
		// The total 1000 + 500 = 1500 reaches both the QInv register and row 3 of the financing
		// table.
		assertEquals(1500, _lib.to_double(CBData.fOper.getColValue("col2", 3)), 0);
		assertEquals("Linha 1 incompleta: Unidade - Preenchimento obrigatório", CBData.QInv.validar(null).msgs.get(0).text);
	}

	@Test
	public void qInvAgr() {
		CBTabela_QInvAgr t = CBData.QInvAgr;
		celula(t, "rubinv_d", 0, "Barragens");
		celula(t, "aplic_d", 0, "Novo");
		assertEquals("100", t.getColValue("rubinv", 0));
		Vector<String> m = msgs(t.validar(null));
		// A value not allowed for this rubrica and the missing GEO are both reported on the same
		// row.
		assertTrue(m.contains("Linha 1: Tipo de Investimento - Neste caso não preenche"));
		assertTrue(m.contains("Linha 1 incompleta: Cartografia [GEO] - Preenchimento obrigatório"));
	}

	@Test
	public void despEsp() {
		celula(CBData.LocalInv, "tipologia_d", 0, "Reconversão");
		celula(CBData.LocalInv, "tipologia_d", 1, "Beneficiação");
		CBTabela_beneficiacao t = CBData.Intervencoes;
		celula(t, "n_local", 0, "1");
		celula(t, "n_local", 1, "2");
		// Location 1 is a Reconversão, so it is refused here; location 2 is kept.
		assertEquals("", t.getColValue("n_local", 0));
		assertEquals("2", t.getColValue("n_local", 1));
		celula(t, "podas_formacao", 1, "Oliveira");
		celula(t, "n_arvores_podar", 1, "200");
		celula(t, "podas_formacao", 1, "Sobreiro");
		// Changing the species clears the number of trees, which becomes required again.
		assertEquals("", t.getColValue("n_arvores_podar", 1));
		assertEquals("Linha 2 incompleta: Nº. árvores/ha a podar - Preenchimento obrigatório", t.validar(null).msgs.get(0).text);
	}

	@Test
	public void rentab() {
		celula(CBData.comProj, "cultura", 0, "Milho");
		celula(CBData.comProj, "area", 0, "2");
		celula(CBData.comProj, "rendimentos", 0, "1000");
		celula(CBData.comProj, "encargos", 0, "300");
		celula(CBData.comProj, "encargos_agua", 0, "200");
		// Margem is 1000 − 300 − 200 = 500, and rendimentos_tot is 1000 × area 2 = 2000.
		assertEquals("500.0", CBData.comProj.getColValue("margem", 0));
		assertEquals("1000.0", CBData.comProj.getColValue("vab", 0));
		assertEquals(2000, CBData.comProj.getTotal("rendimentos_tot"), 0);
		assertEquals(0, CBData.semProj.getTotal("rendimentos_tot"), 0);
		CHValid_Grp g = CBData.semProj.validar(null);
		assertEquals("Situação Futura Sem Projecto", g.titulo);
		// The empty table reports "Lista vazia" under its own title.
		assertEquals("[Lista vazia]", msgs(g).toString());
	}

	@Test
	public void progFinanc() {
		CBTabela_aprovHidro t = CBData.aH;
		escrever(((Frame_progFinanc) fmeFrame.Paginas.getPage("progFinanc")).getJTextField_taxa_act(), "5");
		celula(t, "anomais0", 1, "1000000");
		celula(t, "anomais1", 31, "50");
		assertEquals("5000", t.getColValue("anomais1", 17));
		assertEquals("3500", t.getColValue("anomais1", 18));
		assertEquals("17500000", t.getColValue("anomais1", 22));
		assertEquals("87500000", t.getColValue("anomais1", 25));
		assertEquals("15000000", t.getColValue("anomais1", 26));
		double val = 0;
		for (int i = 0; i < 20; i++)
			val += (_lib.to_double(t.getColValue("anomais" + i, 15)) - _lib.to_double(t.getColValue("anomais" + i, 0))) / Math.pow(1.05, i);
		// VAL is checked as the sum over years 0 to 19 of (row 15 − row 0) / 1.05^i, rounded to
		// cents.
		assertEquals(Math.round(val * 100) / 100.0, _lib.to_double(CBData.aHreg.getByName("val").v), 0.001);
		assertEquals(t.getColValue("anomais19", 15), t.getColValue("anomais20/29", 15));
		// Ano+20 to Ano+29 keep the cenário of Ano+19 in the totals.
		celula(t, "anomais19", 31, "50");
		assertEquals("60000", t.getColValue("total", 17));
		// Privados (culturas permanentes) enter the investimentos totais.
		celula(t, "anomais1", 2, "1000");
		assertEquals("1000", t.getColValue("anomais1", 0));
	}

	@Test
	public void aprovHidro() {
		celula(CBData.QInv, "montante", 0, "80000");
		celula(CBData.fOper, "col2", 1, "100000");
		celula(CBData.fOper, "col2", 6, "48000");
		assertEquals("20000.0", CBData.fOper.getColValue("col2", 2));
		assertEquals("60.0", CBData.fOper.getColValue("col2", 5));
		// Row 2 is 100000 − 80000 = 20000 and row 5 is 48000 / 80000 = 60%; only the public
		// national financing is still missing.
		assertEquals("[Financiamento Público Nacional - Preenchimento obrigatório]", msgs(CBData.fOper.validar(null)).toString());
	}

	@Test
	public void doc1() {
		// Until Visto is ticked, the page reports exactly one message.
		assertEquals(1, CBData.Doc1.validar(null).msgs.size());
		((Frame_Doc1) fmeFrame.Paginas.getPage("Doc1")).getJCheckBox_Visto().doClick();
		assertTrue(CBData.Doc1.validar(null).msgs.isEmpty());
	}
}

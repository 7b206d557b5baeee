/*
 * Checks behaviour that arises when one controller changes another: the legal form unlocking a
 * text field, the promoter type changing the LocalInv columns, a derived percentage, and the VAT
 * regime changing the QInv columns and requirements.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The parts of the page controllers that are reached through their joins.
 */
public class JuncoesTest extends FormTest {
	@Test
	public void caracterizacaoJuridica() {
		Frame_IdPromotor p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		p.getJComboBox_CaracJur().setSelectedItem("Outras entidades");
		// "Outras entidades" makes the description editable and required.
		assertTrue(p.getJTextField_carac_txt().isEditable());
		assertTrue(msgs(CBData.Promotor.validar(null)).contains("Designar Caracterização Júridica - Preenchimento obrigatório"));
		escrever(p.getJTextField_carac_txt(), "Junta de regantes");
		p.getJComboBox_CaracJur().setSelectedItem("Sociedade por quotas");
		assertFalse(p.getJTextField_carac_txt().isEditable());
		// Another choice locks the field and also clears the stored text, so the requirement goes
		// with it.
		assertEquals("", CBData.Promotor.getByName("carac_jur_txt").v);
		assertFalse(msgs(CBData.Promotor.validar(null)).contains("Designar Caracterização Júridica - Preenchimento obrigatório"));
	}

	@Test
	public void proprietarios() {
		Frame_IdPromotor p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		CBTabela_LocalInv t = CBData.LocalInv;
		celula(t, "concelho_d", 0, "Moura");
		p.getJCheckBox_Colectiva().doClick();
		// Colectiva adds the owner column second from last and keeps the concelho already chosen.
		assertEquals("Nome do Proprietário", t.handler.j.getColumnName(t.handler.j.getColumnCount() - 2));
		assertEquals("Moura", t.getColValue("concelho_d", 0));
		assertTrue(msgs(t.validar(null)).contains("Linha 1 incompleta: Nome do Proprietário - Preenchimento obrigatório"));
		p.getJCheckBox_Singular().doClick();
		assertEquals(23, t.cols.length);
		// The header holds markup, so tags are stripped and spaces folded before comparing.
		assertEquals("Lista Nacional de Sítios", t.handler.j.getColumnName(t.handler.j.getColumnCount() - 1).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
		assertEquals("Baixo Alentejo", t.getColValue("prof_d", 0));
	}

	@Test
	public void contribuicaoEfma() {
		celula(CBData.per, "val", 0, "4500");
		// Row 5 follows from row 0 without any typing.
		assertEquals("5", CBData.per.getColValue("val", 5));
		assertFalse(msgs(CBData.per.validar(null)).contains("Contribuição da Operação - Valor de percentagem incorrecto"));
	}

	@Test
	public void regimeIva() {
		Frame_QInv p = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
		p.getJCheckBox_regime2().doClick();
		escrever(p.getJTextField_pro_rata(), "40");
		assertTrue(CBData.QInv.cols[CBData.QInv.getColIndex("iva")].visible);
		celula(CBData.QInv, "montante", 0, "1000");
		celula(CBData.QInv, "taxaiva", 0, "23");
		// Regime 2 with pro rata 40 counts 60% of the 230 of VAT, giving 1000 + 138; regime 3
		// counts all of it, giving 1230.
		assertEquals("1138", CBData.QInv.getColValue("iva", 0));
		p.getJCheckBox_regime3().doClick();
		assertEquals("1230", CBData.QInv.getColValue("iva", 0));
		celula(CBData.QInv, "taxaiva", 0, "");
		assertTrue(msgs(CBData.QInv.validar(null)).contains("Linha 1 incompleta: Taxa de Iva - Preenchimento obrigatório"));
		p.getJCheckBox_regime1().doClick();
		assertFalse(CBData.QInv.cols[CBData.QInv.getColIndex("iva")].visible);
		// Under regime 1 the rate column leaves the view (-1) and is no longer required.
		assertEquals(-1, CBData.QInv.handler.j.convertColumnIndexToView(CBData.QInv.getColIndex("taxaiva")));
		assertFalse(msgs(CBData.QInv.validar(null)).contains("Linha 1 incompleta: Taxa de Iva - Preenchimento obrigatório"));
	}
}

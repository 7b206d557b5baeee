/*
 * Tests the shared rules the pages rely on: the validators (where null means refused), the row
 * masks of isIncompletAll, the row operations and their keys, combos filtered by an earlier
 * choice, the renumbering of locations, the number helpers and TIR.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The rules that the pages rest on: validators, masks, row operations, filtered combos.
 */
public class RegrasTest extends FormTest {
	@Test
	public void validadores() {
		assertEquals("12.5", CFLib.VLD_VALOR.valida("12,50"));
		// VLD_VALOR turns the comma into a dot and drops the trailing zero; it refuses 0, which
		// VLD_VALOR_0 accepts.
		assertNull(CFLib.VLD_VALOR.valida("0"));
		assertEquals("0", CFLib.VLD_VALOR_0.valida("0"));
		assertNull(CFLib.VLD_VALOR_0.valida("1.234"));
		assertEquals("1.2345", CFLib.VLD_VALOR_04.valida("1.2345"));
		assertNull(CFLib.VLD_PERC.valida("100.5"));
		assertNull(CFLib.VLD_INT.valida("1.5"));
		assertEquals("2012-02-29", CFLib.VLD_DATA.valida("2012-02-29"));
		// 2012 is a leap year and 2011 is not, so only the first 29 February passes.
		assertNull(CFLib.VLD_DATA.valida("2011-02-29"));
		assertNull(CFLib.VLD_ANO_MES.valida("2012-13"));
		assertEquals("123456789", CFLib.VLD_NIF.valida("123456789"));
		// A NIF that differs only in its last digit is refused.
		assertNull(CFLib.VLD_NIF.valida("123456788"));
		assertNull(CFLib.VLD_COD_POSTAL.valida("7800-12"));
		assertNull(CFLib.VLD_TELEFONE.valida("28432100"));
		assertNull(CFLib.VLD_EMAIL.valida("a@b"));
		// An empty email is accepted and returned empty.
		assertEquals("", CFLib.VLD_EMAIL.valida(""));
	}

	@Test
	public void valoresRecusados() {
		Frame_IdPromotor p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		escrever(p.getJTextField_NIF(), "123456789");
		escrever(p.getJTextField_NIF(), "12345");
		// A refused entry leaves the last accepted value both stored and shown.
		assertEquals("123456789", CBData.Promotor.getByName("nif").v);
		assertEquals("123456789", p.getJTextField_NIF().getText());
		celula(CBData.ProjCae, "perc", 0, "150");
		// A refused cell value is not stored.
		assertEquals("", CBData.ProjCae.getColValue("perc", 0));
	}

	@Test
	public void mascaras() {
		CBTabela_QInvAgr t = CBData.QInvAgr;
		// An empty row reports nothing, even under a mask of all R.
		assertNull(t.isIncompletAll(0, "RRRRRRRRRRRRRRRR"));
		celula(t, "design", 0, "Charca");
		celula(t, "geo", 0, "0");
		// Designação is filled where N forbids it, and Rubrica is empty where R requires it.
		TabError[] e = t.isIncompletAll(0, "-N-R------R-----");
		assertEquals(2, e.length);
		// falta is false for the first error, so the second format is used; the second error is a
		// missing value, so the first format is used.
		assertEquals("Linha 1: Designação - x", e[0].msg("", "Linha %L: %T - x"));
		assertEquals("Linha 1: Rubrica de Investimento - y", e[1].msg("Linha %L: %T - y", ""));
		assertTrue(CBData.QInvAgr.isRowEmpty(1));
		// A table with fixed rows checks its empty rows too.
		celula(CBData.per_obj, "val", 0, "2");
		Vector<String> m = msgs(CBData.per_obj.validar(null));
		// The empty fixed rows are reported too, eleven messages in all, and none of them names
		// Barragens.
		assertEquals(11, m.size());
		assertTrue(m.contains("Rede viária- Preenchimento obrigatório"));
		assertFalse(m.toString().contains("Barragens"));
	}

	@Test
	public void linhas() {
		CBTabela_ProjCae t = CBData.ProjCae;
		celula(t, "cae", 0, "01110");
		celula(t, "cae", 1, "01120");
		t.handler.j.setRowSelectionInterval(1, 1);
		assertTrue(t.on_up_row());
		// Moving row 1 up brings 01120 to row 0; copying it puts the same code below, which
		// isUnique then reports.
		assertEquals("01120", t.getColValue("cae", 0));
		assertTrue(t.on_copy_row());
		assertEquals("01120", t.getColValue("cae", 1));
		assertEquals(5, t.df_nlines);
		assertFalse(t.isUnique("cae"));
		assertTrue(t.on_del_row());
		assertTrue(t.on_ins_row());
		assertEquals("", t.getColValue("cae", 1));
		// Inserting above row 1 leaves a blank row there and pushes 01110 to row 2.
		assertEquals("01110", t.getColValue("cae", 2));
		CBData.per.handler.j.setRowSelectionInterval(1, 1);
		assertFalse(CBData.per.on_del_row());
		// per has fixed rows, so deleting and adding rows are refused.
		assertFalse(CBData.per.on_add_row());
	}

	// Each call of on_updateColunas adds a key listener: one key still makes one row.
	@Test
	public void teclas() {
		CBData.RegimeIva.getByName("regime_iva").setStringValue("2");
		CBData.RegimeIva.on_update("regime_iva");
		JTable j = CBData.QInv.handler.j;
		j.setRowSelectionInterval(0, 0);
		KeyEvent e = new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED);
		for (java.awt.event.KeyListener k : j.getKeyListeners())
			k.keyPressed(e);
		assertEquals(14, CBData.QInv.dados.size());
	}

	@Test
	public void combosFiltrados() {
		CBTabela_LocalInv t = CBData.LocalInv;
		celula(t, "concelho_d", 0, "Mértola");
		JTable j = t.handler.j;
		j.editCellAt(0, j.convertColumnIndexToView(t.getColIndex("freguesia_d")));
		JComboBox<?> c = (JComboBox<?>) j.getEditorComponent();
		assertTrue(c.getItemCount() > 1);
		for (int i = 1; i < c.getItemCount(); i++)
			assertEquals("0209", CTabelas.Freguesias.lookup(1, (String) c.getItemAt(i), 2));
		c.setSelectedItem(c.getItemAt(1));
		assertEquals(CTabelas.Freguesias.lookup(1, (String) c.getItemAt(1), 0), t.getColValue("freguesia", 0));
		j.editCellAt(0, j.convertColumnIndexToView(t.getColIndex("subReg_d")));
		c = (JComboBox<?>) j.getEditorComponent();
		for (int i = 1; i < c.getItemCount(); i++)
			assertEquals("02", CTabelas.SubRegiao.lookup(1, (String) c.getItemAt(i), 2));
		j.getCellEditor().cancelCellEditing();
		JTable q = CBData.QInvAgr.handler.j;
		celula(CBData.QInvAgr, "rubinv_d", 0, "Barragens");
		q.editCellAt(0, q.convertColumnIndexToView(5));
		// After Barragens, the combo of column 5 holds a single item.
		assertEquals(1, ((JComboBox<?>) q.getEditorComponent()).getItemCount());
		q.getCellEditor().cancelCellEditing();
	}

	// Renumbering the locations carries the numbers the other tables point at.
	@Test
	public void numerosDosLocais() {
		CBTabela_LocalInv t = CBData.LocalInv;
		celula(t, "tipologia_d", 0, "Beneficiação");
		celula(t, "tipologia_d", 1, "Beneficiação");
		celula(CBData.Intervencoes, "n_local", 0, "2");
		t.handler.j.setRowSelectionInterval(0, 0);
		t.on_del_row();
		assertEquals("1", t.getColValue("n_local", 0));
		// Deleting the first location renumbers the second to 1, and the intervention that pointed
		// at 2 follows it.
		assertEquals("1", CBData.Intervencoes.getColValue("n_local", 0));
		CBData.QInvAgr.handler.j.editCellAt(0, CBData.QInvAgr.handler.j.convertColumnIndexToView(9));
		JComboBox<?> c = (JComboBox<?>) CBData.QInvAgr.handler.j.getEditorComponent();
		assertEquals(2, c.getItemCount());
		// The location combo of QInvAgr then offers one number besides its first item.
		assertEquals("1", c.getItemAt(1));
		CBData.QInvAgr.handler.j.getCellEditor().cancelCellEditing();
	}

	@Test
	public void numeros() {
		// 0.1 + 0.2 is rounded to 6 decimals and trimmed to "0.3"; 1.5e6 comes out without an
		// exponent.
		assertEquals("0.3", _lib.to_string(0.1 + 0.2));
		assertEquals("1500000", _lib.to_string(1.5e6));
		assertEquals(0, _lib.to_double("abc"), 0);
		// The pt-PT format groups digits with a non-breaking space, which is replaced here before
		// comparing.
		assertEquals("1 234,5", _lib.to_format(1234.5).replace('\u00a0', ' '));
	}

	// A year of investment, then benefits: TIR is the rate where VAL is 0.
	@Test
	public void tir() {
		CBTabela_aprovHidro t = CBData.aH;
		celula(CBData.comProj, "area", 0, "1");
		celula(CBData.comProj, "rendimentos", 0, "1000000000");
		celula(t, "anomais0", 1, "1000000");
		celula(t, "anomais1", 31, "1");
		double r = _lib.to_double(CBData.aHreg.getByName("tir").v) / 100;
		assertTrue(CBData.aHreg.getByName("tir").v.length() > 0);
		double val = 0;
		for (int i = 0; i < 20; i++)
			val += (_lib.to_double(t.getColValue("anomais" + i, 15)) - _lib.to_double(t.getColValue("anomais" + i, 0))) / Math.pow(1 + r, i);
		// At the TIR, the discounted sum of the yearly differences is near 0, within 1000.
		assertEquals(0, val, 1000);
		// VAL stays empty because no discount rate was typed.
		assertEquals("", CBData.aHreg.getByName("val").v);
	}
}

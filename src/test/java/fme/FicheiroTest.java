/*
 * Fills some of every page through its widgets and cells, then checks that Gravar, Novo and Abrir
 * bring back the same saved state, and that Novo alone returns a filled form to its empty state.
 * estado compares states as the concatenated XML of the started controllers. Derived values,
 * column sets and labels are checked separately because they follow from the loaded data rather
 * than from the file text.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * Ficheiro: Gravar, Novo and Abrir through CBGrupo, with a little of every page filled.
 */
public class FicheiroTest extends FormTest {
	/**
	 * Uses the same paths as a user: checkboxes by doClick, text by Enter and cells through the
	 * table, so the joined controllers react as they do in the program.
	 */
	static void preencher() {
		Frame_IdPromotor p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		p.getJCheckBox_Colectiva().doClick();
		p.getJComboBox_Distrito().setSelectedItem("Beja");
		p.getJComboBox_Concelho().setSelectedItem("Moura");
		p.getJComboBox_CaracJur().setSelectedItem("Outras sociedades");
		escrever(p.getJTextField_Nome(), "Regantes do Roxo");
		escrever(p.getJTextField_NIF(), "123456789");
		celula(CBData.Parceiros, "parc", 1, "EDIA");
		escrever(((Frame_Operacao) fmeFrame.Paginas.getPage("Operacao")).getJTextField_nomePerimetro(), "Roxo");
		celula(CBData.ProjCae, "cae", 0, "01120");
		celula(CBData.ProjCae, "perc", 0, "100");
		celula(CBData.LocalInv, "concelho_d", 0, "Moura");
		celula(CBData.LocalInv, "tipologia_d", 0, "Beneficiação");
		celula(CBData.LocalInv, "nome_prop", 0, "Ana");
		((Frame_Descricao) fmeFrame.Paginas.getPage("Descricao")).getJCheckBox_gravidade1().doClick();
		celula(CBData.per, "val", 0, "4500");
		celula(CBData.per, "val", 4, "2");
		celula(CBData.per_obj, "val", 0, "3");
		celula(CBData.per_emp, "homens", 1, "4");
		celula(CBData.est2, "val", 1, "20");
		Frame_QInv q = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
		q.getJCheckBox_regime2().doClick();
		escrever(q.getJTextField_pro_rata(), "40");
		celula(CBData.QInv, "descricao_d", 0, "Obras - Reservatórios");
		celula(CBData.QInv, "montante", 0, "1000");
		celula(CBData.QInv, "taxaiva", 0, "23");
		celula(CBData.QInvAgr, "rubinv_d", 0, "Barragens");
		celula(CBData.QInvAgr, "montante", 0, "500");
		celula(CBData.Intervencoes, "n_local", 0, "1");
		celula(CBData.comProj, "cultura", 0, "Milho");
		celula(CBData.comProj, "area", 0, "2");
		celula(CBData.comProj, "rendimentos", 0, "1000");
		celula(CBData.semProj, "area", 0, "2");
		celula(CBData.semProj, "encargos", 0, "100");
		Frame_progFinanc f = (Frame_progFinanc) fmeFrame.Paginas.getPage("progFinanc");
		escrever(f.getJTextField_ano_cand(), "2010");
		escrever(f.getJTextField_taxa_act(), "5");
		celula(CBData.aH, "anomais0", 1, "1000000");
		celula(CBData.aH, "anomais1", 31, "50");
		celula(CBData.fOper, "col2", 1, "100000");
		((Frame_Doc1) fmeFrame.Paginas.getPage("Doc1")).getJCheckBox_Visto().doClick();
	}

	// Everything the file holds.
	static String estado() {
		StringBuilder s = new StringBuilder();
		// Only started controllers count, in the order of CBData.Grupo.lista.
		for (CBBase c : CBData.Grupo.lista)
			if (c.started)
				s.append(c.xml());
		return s.toString();
	}

	@Test
	public void gravarNovoAbrir() throws Exception {
		preencher();
		String antes = estado();
		// Read before saving, so that it can be compared after the reload.
		String total = CBData.aH.getColValue("total", 17);
		// 1138 equals 1000 + 230 × (1 − 0.40): regime 2 with pro rata 40 and taxaiva 23 on a
		// montante of 1000.
		assertEquals("1138", CBData.QInv.getColValue("iva", 0));
		File f = File.createTempFile("fme", ".xml");
		f.deleteOnExit();
		CBData.Grupo.gravar(f);
		CBData.Grupo.novo();
		// Novo has to change the state, or the equality after Abrir would prove nothing.
		assertNotEquals(antes, estado());
		CBData.Grupo.abrir(f);
		assertEquals(antes, estado());
		// What the file does not hold follows from what it does.
		assertEquals(total, CBData.aH.getColValue("total", 17));
		// 25 columns rather than the 23 seen after Novo: the Colectiva promoter's columns come
		// back with the file.
		assertEquals(25, CBData.LocalInv.cols.length);
		assertEquals(15, ((Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor")).getJComboBox_Concelho().getItemCount());
		// Bloco 2 shows because row 4 of per was 2.
		assertTrue(((Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria")).getJScrollPane_bloco(2).isVisible());
		assertTrue(fmeFrame.Paginas.getPage("Doc1").jLabel_PAG.getText().endsWith("[ Regantes do Roxo ]"));
	}

	@Test
	public void novoEsvazia() {
		// The empty state is taken after the @Before Novo.
		String vazio = estado();
		preencher();
		CBData.Grupo.novo();
		assertEquals(vazio, estado());
		// Novo restores the fixed texts and defaults, such as row 4 of per being 1, rather than
		// blanking every cell.
		assertEquals("Área a beneficiar", CBData.per.getColValue("ind", 0));
		assertEquals("1", CBData.per.getColValue("val", 4));
		assertEquals("", CBData.aH.getColValue("total", 17));
		assertEquals(23, CBData.LocalInv.cols.length);
		assertEquals("Declarações", fmeFrame.Paginas.getPage("Doc1").jLabel_PAG.getText());
		assertFalse(((Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria")).getJScrollPane_bloco(2).isVisible());
	}
}

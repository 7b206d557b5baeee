/*
 * start() builds each controller, adds it to Grupo and then has Grupo snapshot the starting rows
 * of the tables so that Novo can restore them. The static fields let controllers reach one
 * another: CBRegisto_RegimeIva reaches QInv, and CBGrupo.validar reaches Operacao and Descricao.
 * on_set_geo and clear_geo keep one GEO file per row in a folder under fmeMain.entrada, and the
 * folder's name is stored in the row's geo_dir column.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Creates the controllers once the pages exist, in an order that lets each constructor run, and
 * holds them.
 */
class CBData {
	static CBGrupo Grupo = new CBGrupo();
	static CBRegisto_Promotor Promotor;
	static CBTabela_Parceiros Parceiros;
	static CBRegisto_Operacao Operacao;
	static CBTabela_ProjCae ProjCae;
	static CBTabela_LocalInv LocalInv;
	static CBRegisto_Descricao Descricao;
	static CBTabela_Perimetro per;
	static CBTabela_Perimetro_obj per_obj;
	static CBTabela_Perimetro_emp per_emp;
	static CBTabela_EstruturaFundiaria est1, est2, est3, est4, est5, est6, est7, est8;
	static CBTabela_QInv QInv;
	static CBRegisto_RegimeIva RegimeIva;
	static CBRegisto_QInv QInvReg;
	static CBTabela_QInvAgr QInvAgr;
	static CBTabela_beneficiacao Intervencoes;
	static CBTabela_comProj comProj, semProj;
	static CBRegisto_DadosGerais DadosGerais;
	static CBRegisto_aprovHidro aHreg;
	static CBTabela_aprovHidro aH;
	static CBTabela_financOper fOper;
	static CBRegisto_Doc1 Doc1;
	static CBRegisto_Doc2 Doc2;
	// Asks for the GEO files.
	static JFileChooser geo = null;

	static void start() {
		// The order of the adds is the order in which gravar writes the elements, abrir reads them
		// and validar lists its groups.
		Grupo.add(Promotor = new CBRegisto_Promotor());
		Grupo.add(Parceiros = new CBTabela_Parceiros());
		Grupo.add(Operacao = new CBRegisto_Operacao());
		Grupo.add(ProjCae = new CBTabela_ProjCae());
		Grupo.add(LocalInv = new CBTabela_LocalInv());
		Grupo.add(Descricao = new CBRegisto_Descricao());
		Grupo.add(per = new CBTabela_Perimetro());
		Grupo.add(per_obj = new CBTabela_Perimetro_obj());
		Grupo.add(per_emp = new CBTabela_Perimetro_emp());
		Grupo.add(est1 = new CBTabela_EstruturaFundiaria(1));
		Grupo.add(est2 = new CBTabela_EstruturaFundiaria(2));
		Grupo.add(est3 = new CBTabela_EstruturaFundiaria(3));
		Grupo.add(est4 = new CBTabela_EstruturaFundiaria(4));
		Grupo.add(est5 = new CBTabela_EstruturaFundiaria(5));
		Grupo.add(est6 = new CBTabela_EstruturaFundiaria(6));
		Grupo.add(est7 = new CBTabela_EstruturaFundiaria(7));
		Grupo.add(est8 = new CBTabela_EstruturaFundiaria(8));
		Grupo.add(QInv = new CBTabela_QInv());
		Grupo.add(RegimeIva = new CBRegisto_RegimeIva());
		Grupo.add(QInvReg = new CBRegisto_QInv());
		Grupo.add(QInvAgr = new CBTabela_QInvAgr());
		Grupo.add(Intervencoes = new CBTabela_beneficiacao());
		Grupo.add(comProj = new CBTabela_comProj());
		Grupo.add(semProj = new CBTabela_comProj("semProj", "Situação Futura Sem Projecto"));
		Grupo.add(DadosGerais = new CBRegisto_DadosGerais());
		// aHreg comes before aH: opening a file, aH's values give the indicators last.
		Grupo.add(aHreg = new CBRegisto_aprovHidro());
		Grupo.add(aH = new CBTabela_aprovHidro());
		Grupo.add(fOper = new CBTabela_financOper());
		Grupo.add(Doc1 = new CBRegisto_Doc1());
		Grupo.add(Doc2 = new CBRegisto_Doc2());
		// This must come after the last add. A table added later would keep an empty snapshot, and
		// clear() would leave it with no rows.
		Grupo.start();
	}

	// Copies the chosen file into a folder of its own under fmeMain.entrada, for the selected row.
	static void on_set_geo(CBTabela t) {
		int n = t.handler.j.getSelectedRow();
		if (geo == null)
			geo = new JFileChooser();
		// With no selected row, or with the dialog not approved, the row and its files stay
		// untouched.
		if (n < 0 || geo.showOpenDialog(t.handler.j) != JFileChooser.APPROVE_OPTION)
			return;
		try {
			File f = geo.getSelectedFile();
			// Each file gets a new folder with a unique name, so two rows can hold files of the
			// same name.
			File dir = Files.createTempDirectory(new File(fmeMain.entrada).toPath(), "geo").toFile();
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
			// The row's earlier folder is deleted only once the copy has worked, so a failed copy
			// keeps the old file.
			if (t.getColValue("geo_dir", n).length() > 0)
				fmeMain.delete(fmeMain.entrada + File.separator + t.getColValue("geo_dir", n));
			t.setColValue("geo_dir", n, dir.getName());
			t.setColValue("geo", n, "1");
			// setColValue fires no table event, so the new values have to be painted by hand.
			t.handler.j.repaint();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "GEO", JOptionPane.ERROR_MESSAGE);
		}
	}

	// Deletes the GEO file of every row.
	static void clear_geo(CBTabela t) {
		// Rows whose geo_dir is empty have no folder; the geo_dir and geo values are left as they
		// are.
		for (int i = 0; i < t.dados.size(); i++)
			if (t.getColValue("geo_dir", i).length() > 0)
				fmeMain.delete(fmeMain.entrada + File.separator + t.getColValue("geo_dir", i));
	}
}

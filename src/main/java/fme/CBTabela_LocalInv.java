/*
 * Keeps the investment-location table on the LocInv page. Each row is one location: code columns
 * sit beside description columns chosen from lookup tables, followed by check columns and,
 * depending on the promoter data, owner name and NIF. The constructor binds to the page's table
 * and returns early if the page is not there yet, which leaves started false. on_update cascades
 * edits between paired columns; for example, a new municipality clears the parish and sets the
 * PROF code. Every update, delete, move or copy renumbers column 0 through numerar, which also
 * remaps the numbers held by Intervencoes, and validar checks each row against a mask from
 * getMask.
 */
package fme;

class CBTabela_LocalInv extends CBTabela {
	@Override
	public String getPagina() {
		return "LocInv";
	}

	/**
	 * Page that owns the JTable and scroll pane; it stays null if the page did not exist at
	 * construction.
	 */
	Frame_LocInv PAG = null;

	CBTabela_LocalInv() {
		super();
		tag = "LocalInv";

		PAG = (Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
		if (PAG == null)
			return; // not yet ready.

		PAG.getJTable_localInv().setName("LocInv");

		// started must be true before updateUI, which returns at once while it is false.
		started = true;
		PAG.getJTable_localInv().addKeyListener(new TableKeyListener(this));
		updateUI();
		init_dados(16);
	}

	/**
	 * Fills a filtered combo with the parishes of the row's municipality. An empty municipality
	 * clears FreguesiasF1 instead of filtering its column 2, and the row's current parish code is
	 * passed to the combo.
	 */
	void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row) {
		String freguesia = getColValue("freguesia", row);
		String concelho = getColValue("concelho", row);

		if (concelho.length() == 0)
			CTabelas.FreguesiasF1.clear_combo();
		else
			CTabelas.FreguesiasF1.set_filter(2, concelho);

		CTabelas.FreguesiasF1._populateComboBox(cboFiltered, freguesia);
	}

	/**
	 * Same pattern for sub-regions. The row's PROF code maps through PROF (column 0 to 2) to a
	 * sub-region key, and that key gives the current sub-region through SubRegiao (column 2 to 1).
	 * SubRegiaoF1 is filtered on column 2 by the key, or cleared when the key is empty.
	 */
	void _filter_populate_subregiao(SteppedComboBox cboFiltered, int row) {
		String prof = getColValue("prof", row);
		String subcod = CTabelas.PROF.lookup(0, prof, 2);
		String subReg = CTabelas.SubRegiao.lookup(2, subcod, 1);

		if (subcod.length() == 0)
			CTabelas.SubRegiaoF1.clear_combo();
		else
			CTabelas.SubRegiaoF1.set_filter(2, subcod);
		CTabelas.SubRegiaoF1._populateComboBox(cboFiltered, subReg);
	}

	void updateUI() {
		if (started == false)
			return;

		// Starts at 25 columns and drops the last two (owner name and NIF) when Promotor is
		// started and pessoa_sc is anything but "1"; "0", for example, gives 23. With Promotor
		// null or not started, all 25 are kept.
		int nCols=25;
		
		if (CBData.Promotor!=null) {
			if (CBData.Promotor.started)
				nCols-=(CBData.Promotor.getByName("pessoa_sc").v.equals("1")? 0:2);
		}
		
		// Each code column with a null header (tipologia, concelho, freguesia, f_explora, prof,
		// subReg) sits just before its _d description column, and on_update keeps each pair in
		// step.
		cols = new CHTabColModel[nCols]; 

		cols[0] = new CHTabColModel("n_local", "<html>Nº<br>Local</html>", true, false, true, null);
		cols[1] = new CHTabColModel("tipologia", null, true, true, false, null);
		cols[2] = new CHTabColModel("tipologia_d", "Tipologia", true, true, true, null);
		cols[3] = new CHTabColModel("concelho", null, true, true, false, null);
		cols[4] = new CHTabColModel("concelho_d", "Concelho", true, true, true, null);
		cols[5] = new CHTabColModel("freguesia", null, true, true, false, null);
		cols[6] = new CHTabColModel("freguesia_d", "Freguesia", true, true, true, null);
		cols[7] = new CHTabColModel("artigos", "<html>Numeros de<br>Artigos incluídos</html>", true, true, true, CFLib.VLD_INT);
		cols[8] = new CHTabColModel("tipo", "Tipo", true, true, true, null);

		cols[9] = new CHTabColModel("f_explora", null, true, true, false, null);
		cols[10] = new CHTabColModel("f_explora_d", "<html>Forma de<br>exploração</html>", true, true, true, null);

		cols[11] = new CHTabColModel("area", "Área (ha)", true, true, true, CFLib.VLD_INT);

		cols[12] = new CHTabColModel("prof", null, true, true, false, null);
		cols[13] = new CHTabColModel("prof_d", "PROF", true, false, true, null);
		cols[14] = new CHTabColModel("subReg", null, true, true, false, null);
		cols[15] = new CHTabColModel("subReg_d", "<html>Sub - Região<br>hómogenea</html>", true, true, true, null);

		cols[16] = new CHTabColModel("ren", "Ren", true, true, true, null);
		cols[16].is_check = true;

		cols[17] = new CHTabColModel("ran", "Ran", true, true, true, null);
		cols[17].is_check = true;

		cols[18] = new CHTabColModel("ap", "AP", true, true, true, null);
		cols[18].is_check = true;

		cols[19] = new CHTabColModel("zec", "ZEC", true, true, true, null);
		cols[19].is_check = true;

		cols[20] = new CHTabColModel("zpe", "ZPE", true, true, true, null);
		cols[20].is_check = true;

		cols[21] = new CHTabColModel("rede_nat", "Rede Natura", true, true, true, null);
		cols[21].is_check = true;

		cols[22] = new CHTabColModel("lista_sitios", "<html>Lista Nacional<br>de<br>Sítios</html>", true, true, true, null);
		cols[22].is_check = true;

		// Columns 23 and 24 exist only when nCols is 25, so every use of them must check the same
		// condition.
		if (nCols==25){
			cols[23]= new CHTabColModel("nome_prop","Nome do Proprietário",true,true,true,null);
			cols[24]= new CHTabColModel("nif_prop","NIF",true,true,true,CFLib.VLD_NIF);
		}
		
		
		// Column widths are given as fractions of handler.width, which is taken from the scroll
		// pane.
		init_handler(PAG.getJTable_localInv());
		handler.width = PAG.getJScrollPane_localInv().getWidth();
		handler.set_col_text(0, .060, "C");
		handler.set_col_comboS(2, .090, null, CTabelas.TipoFlor, 1, 220);
		handler.set_col_comboS(4, .105, null, CTabelas.Concelhos, 1, 100);
		handler.set_col_comboF(6, .105, null, CTabelas.Freguesias, 1, 100);
		handler.set_col_text(7, .140, "R");
		handler.set_col_text(8, .100, "R");
		handler.set_col_comboS(10, .105, null, CTabelas.Fexploracao, 1, 100);
		handler.set_col_text(11, .100, "R");
		handler.set_col_comboS(13, .100, null, CTabelas.PROF, 1, 100);
		handler.set_col_comboF(15, .110, null, CTabelas.SubRegiao, 1, 100);
		handler.set_col_check(16, .060);
		handler.set_col_check(17, .060);
		handler.set_col_check(18, .060);
		handler.set_col_check(19, .060);
		handler.set_col_check(20, .060);
		handler.set_col_check(21, .080);
		handler.set_col_check(22, .145);
		
		if (nCols==25) {
			handler.set_col_text(23, .200,"R");
			handler.set_col_text(24, .100,"R");}
		
	}

	@Override
	boolean on_del_row() {
		if (!super.on_del_row()) {
			return false;
		}
		// Rows below the removed one move up, so column 0 is renumbered.
		numerar(0);
		analisar();
		return true;
	}

	@Override
	boolean on_up_row() {

		if (!super.on_up_row()) {
			return false;
		}
		// A move changes row order, so n_local is renumbered to stay sequential from the top.
		numerar(0);

		return true;
	}

	@Override
	boolean on_copy_row() {
		if (!super.on_copy_row()) {
			return false;
		}

		// Renumbers after the copy so numbering stays consecutive over the new set of rows.
		numerar(0);

		return true;
	}

	@Override
	void numerar(int nCol) { // numera uma coluna
		// velho and novo keep each row's number before and after renumbering, so update_key can
		// map old n_local values to new ones.
		String[] velho = new String[dados.size()];
		String[] novo = new String[dados.size()];

		// garante a numeração da tabela.
		int n = 0;
		for (int i = 0; i < dados.size(); i++) {
			velho[i] = dados.elementAt(i)[nCol];
			// Empty rows get an empty number and are not counted; filled, empty, filled becomes
			// "1", "", "2".
			novo[i] = (isRowEmpty(i) ? "" : Integer.toString(++n));
			dados.elementAt(i)[nCol] = novo[i];
		}
		// EstabFlor is refreshed first, and then update_key applies the old-to-new mapping to the
		// n_local references in Intervencoes through cboEstabs.
		CTabelas.EstabFlor.refresh();
		update_key(CBData.Intervencoes, CBData.Intervencoes.cboEstabs, CTabelas.EstabFlor, 0, "n_local", velho, novo);
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		// Blocks can chain: a concelho_d change calls on_update for concelho, which calls it for
		// prof. Each nested call ends by renumbering and repainting.
		if (colname.equals("concelho_d")) {

			String concelho_d = CTabelas.Concelhos.lookup(1, v, 0);
			// Only a real change of municipality resets the parish, so choosing the same one again
			// keeps it.
			if (!concelho_d.equals(getColValue("concelho", nRow))) {

				setColValue("concelho", nRow, concelho_d);
				setColValue("freguesia_d", nRow, "");
				setColValue("freguesia", nRow, "");

				on_update("concelho", nRow, concelho_d);
			}

		}

		if (colname.equals("concelho")) {
			// The municipality's column 2 value in Concelhos is written to prof, so the PROF
			// description follows the municipality.
			String concelho = CTabelas.Concelhos.lookup(0, v, 2);
			setColValue("prof", nRow, concelho);
			on_update("prof", nRow, concelho);
		}

		if (colname.equals("prof")) {
			String prof = CTabelas.PROF.lookup(0, v, 1);
			// prof_d is read before it is overwritten, so a changed or missing PROF name can clear
			// the chosen sub-region.
			String prof_d = getColValue("prof_d", nRow);
			setColValue("prof_d", nRow, prof); // Mostra o Nome

			if (prof.equals("") || !prof_d.equals(getColValue("prof_d", nRow))) {
				setColValue("subReg_d", nRow, "");
			}
		}

		if (colname.equals("freguesia_d")) {

			// The parish code is resolved through the filtered FreguesiasF1 table, while the
			// reverse lookup below uses the full Freguesias table.
			String freguesia = CTabelas.FreguesiasF1.lookup(1, v, 0);
			setColValue("freguesia", nRow, freguesia);
		}

		if (colname.equals("freguesia")) {
			String freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
			setColValue("freguesia_d", nRow, freguesia_d);
		}

		if (colname.equals("tipologia_d")) {

			String tipologia = CTabelas.TipoFlor.lookup(1, v, 0);
			setColValue("tipologia", nRow, tipologia);
			analisarTipo();
		}

		if (colname.equals("f_explora_d")) {

			String f_explora = CTabelas.Fexploracao.lookup(1, v, 0);
			setColValue("f_explora", nRow, f_explora);
		}

		if (colname.equals("ap")) {
			// verifies if any AP in any line is true
			boolean tester = false;
			for (int i = 0; i < dados.size(); i++) {
				if (!isRowEmpty(i)) {
					if (getColValue("ap", i).equals("1")) {
						tester = true;
					}
				}
			}
		}

		if (colname.equals("area") || colname.equals("prof"))
			analisar();

		// Runs after every edit, so filling or emptying a row shifts the numbers at once.
		numerar(0);
		handler.j.repaint();

	}

	private void analisarTipo() {
		// Analisa o tipo de intervenções
		boolean isBeneficiacao = false;
		boolean isReconversao = false;
		boolean isInstalacao = false;
		String code;
		if (isEmpty() == false) {

			for (int i = 0; i < dados.size(); i++) {
				if (!isRowEmpty(i)) {
					if (!isColEmpty("tipologia_d")) {
						code = getColValue("tipologia", i);

						if (code.equals("03")) {
							isBeneficiacao = true;
						} else if (code.equals("01")) {
							isReconversao = true;
						} else if (code.equals("05")) {
							isInstalacao = true;
						}
					}
				}
			}
		}

		if (CBData.Doc2.started) {
		}
	}

	private void analisar() {
		int currMax = 0;

		int area = 0;

		if (isEmpty() == false) {
			for (int i = 0; i < dados.size(); i++) {
				if (!isRowEmpty(i)) {
					if (getColValue("area", i).length() != 0 && getColValue("prof", i).length() != 0) {
						area = Integer.valueOf(getColValue("area", i));
						if (area > currMax) {
							currMax = area;
						}
					}
				}
			}
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		TabError[] e;

		// Ends any open cell edit first, so the value being typed is in dados when the rows are
		// checked.
		handler.stop_editing();
		if (err_list == null) {
			err_list = new CHValid_Grp(this, "Caracterização da Localização dos Investimentos");
		}

		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("localInv", "Lista vazia")); // add new Error
		}

		for (int i = 0; i < dados.size(); i++) {
			// Each row gets its own mask, because foreign rows skip the location columns.
			String mask = getMask(i);
			e = isIncompletAll(i, mask);
			for (int ii = 0; (e != null) && (ii < e.length); ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col)); // add new Error
			}
		}

		return err_list;
	}

	private String getMask(int nRow) {
		// Builds one character per column: 'R' where the row check covers the column and '-' where
		// it does not. Municipality code 9999 drops the parish pair (columns 5 and 6) and the PROF
		// and sub-region descriptions (13 and 15), so a foreign row starts with R-R-R--RR-RR----.
		StringBuffer mask = new StringBuffer("R-R-R");

		if (getColValue("concelho", nRow).equalsIgnoreCase("9999"))
			mask.append("--"); // Estrangeiro
		else
			mask.append("-R"); // Portugal
		mask.append("RR-RR");
		if (getColValue("concelho", nRow).equalsIgnoreCase("9999"))
			mask.append("----"); // Estrangeiro
		else
			mask.append("-R-R"); // Portugal

		// From column 16 on, the check columns and any owner columns are covered only when
		// visible. The mask length therefore always equals cols.length (5+2+5+4 fixed characters
		// plus one per remaining column).
		for (int i = 16; i < cols.length; i++)
			if (cols[i].visible)
				mask.append("R");
			else
				mask.append("-");

		return mask.toString();
	}
}

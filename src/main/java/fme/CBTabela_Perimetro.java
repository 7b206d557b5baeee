/*
 * Holds the perimeter's general indicators on the Descricao page as a fixed six-row table of
 * label, unit and value. Row 0 (area) drives the percentage in row 5, which cannot be edited. Row
 * 4 (number of blocks) is rounded, stored in the static numBlocos, and then the EstruturaFundiaria
 * page is refreshed. The getters parse row values as numbers, and validar requires every value
 * plus a percentage in range.
 */
package fme;

class CBTabela_Perimetro extends CBTabela {
	@Override
	public String getPagina() {
		return "descricao";
	}

	Frame_Descricao PAG = null;

	/**
	 * Static, so it holds the last rounded block count from any instance; it starts at 1, like the
	 * default written into row 4.
	 */
	public static int numBlocos = 1;

	CBTabela_Perimetro() {
		super();
		tag = "perimetro";

		PAG = (Frame_Descricao) fmeFrame.Paginas.getPage("Descricao");
		if (PAG == null)
			return; // not yet ready.

		started = true;

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ind", "Indicador", true, false, true, null);
		cols[1] = new CHTabColModel("uni", "Unidade", false, false, true, null);
		cols[2] = new CHTabColModel("val", "Valor", true, true, true, CFLib.VLD_VALOR_0);

		init_dados(6);
		init_handler(new CHTabQuadro(), PAG.getJTable_dados_perimetro());
		PAG.getJTable_dados_perimetro().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_dados_perimetro().getWidth() - 21;
		handler.set_col_text(0, .732, "L");
		handler.set_col_text(1, .100, "C");
		handler.set_col_text(2, .200, "R");

		setColValue("ind", 0, "Área a beneficiar");
		setColValue("ind", 1, "Nº de Explorações beneficiadas");
		setColValue("ind", 2, "Nº de Agricultores abrangidos");
		setColValue("ind", 3, "Área média das explorações beneficiadas");
		setColValue("ind", 4, "Nº Blocos do Perímetro de rega");
		setColValue("val", 4, "1");
		setColValue("ind", 5, "Contribuição da operação para a concretização do EFMA");

		setColValue("uni", 0, "ha");
		setColValue("uni", 3, "ha");
		setColValue("uni", 5, "%");
		cols[0].disable_row_calc = true; // no auto-calc for this line
		cols[1].disable_row_calc = true; // no auto-calc for this line
		cols[2].disable_row_calc = true; // no auto-calc for this line

		((CHTabQuadro) handler).start_rows(); // border fix.
		((CHTabQuadro) handler).row_editable[5] = false; // Contribuição da operação para a concretização do EFMA

		keyCol = 0;
	}

	public double getNumBlocos() {
		return _lib.to_double(getColValue("val", 4));
	}

	public int getNumExploracoes() {
		// Row 1 is parsed as a double and truncated, so "12.7" gives 12 and an empty cell gives 0.
		int num = 0;
		double d = 0;

		if (!getColValue("val", 1).equals("")) {
			d = Double.parseDouble(getColValue("val", 1));
		}
		num = (int) d;

		return num;
	}

	public double getAreaExploracoes() {
		double area = 0;

		// An empty area cell reads as 0.
		if (!getColValue("val", 0).equals("")) {
			area = Double.parseDouble(getColValue("val", 0));
		}

		return area;
	}

	@Override
	void on_update(String colname, int nRow, String v) { // calcula valores
		// Row 5 is row 0 as a percentage of 90000 ha. For example, 4500 gives 5. validar rejects
		// values outside 0 to 100.
		if (nRow == 0) {
			double per = _lib.to_double(getColValue("val", nRow)) / 90000 * 100;

			setColValue("val", 5, _lib.to_string(per));
		}

		if ((nRow == 4) && !(getColValue("val", nRow).equals(""))) {
			// Rounds the typed count and writes it back (2.6 becomes 3) before the dependent page
			// refreshes.
			numBlocos = (int) (_lib.round(_lib.to_double(getColValue("val", nRow))));
			setColValue("val", nRow, _lib.to_string(numBlocos));
			((Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria")).refresh();
		}

		handler.j.repaint(); // garante update do painel
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		TabError[] e;
		double perc = 0;

		if (err_list == null) {
			err_list = new CHValid_Grp(this, "Dados Gerais do Perimetro");
		}

		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("per", "Lista vazia")); // add new Error
		}

		for (int i = 0; i < dados.size(); i++) {
			// Only the value column is checked, since labels and units are preset; each message is
			// prefixed with the row's indicator.
			String mask = "--R";
			e = isIncompletAll(i, mask);
			for (int ii = 0; (e != null) && (ii < e.length); ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii]
						.msg(getColValue("ind", e[ii].row) + "- %o"))); // add new Error
			}
		}

		// An empty percentage stays 0 and so passes the range check.
		if (!(getColValue("val", 5).equals(""))) {
			perc = Double.parseDouble(getColValue("val", 5));
		}

		if (perc < 0 || perc > 100) {
			err_list.add_msg(new CHValid_Msg("per", "Contribuição da Operação - Valor de percentagem incorrecto"));
		}

		return err_list;
	}
}

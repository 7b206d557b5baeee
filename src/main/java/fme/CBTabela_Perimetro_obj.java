/*
 * Holds the operation's specific objectives on the Descricao page as a fixed twelve-row table of
 * indicator, unit and value. The rows run from dams and pumping stations to network lengths in km,
 * area in ha and total cost. Labels and units are set once in the constructor, edits only repaint,
 * and validar requires a value on every row, naming the indicator in each message.
 */
package fme;

class CBTabela_Perimetro_obj extends CBTabela {
	@Override
	public String getPagina() {
		return "descricao";
	}

	Frame_Descricao PAG = null;

	CBTabela_Perimetro_obj() {
		super();
		tag = "perimetro_obj";

		PAG = (Frame_Descricao) fmeFrame.Paginas.getPage("Descricao");
		if (PAG == null)
			return; // not yet ready.
		started = true;

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ind", "Indicador", true, false, true, null);
		cols[1] = new CHTabColModel("uni", "Unidade", false, false, true, null);
		cols[2] = new CHTabColModel("val", "Valor", true, true, true, CFLib.VLD_VALOR_0);

		// One row for each indicator label set below, twelve in all.
		init_dados(12);
		init_handler(new CHTabQuadro(), PAG.getJTable_objectivos());
		PAG.getJTable_objectivos().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_objectivos().getWidth() - 21;
		handler.set_col_text(0, .732, "L");
		handler.set_col_text(1, .100, "C");
		handler.set_col_text(2, .200, "R");

		setColValue("ind", 0, "Nº de Barragens");
		setColValue("ind", 1, "Nº de Reservatórios");
		setColValue("ind", 2, "Nº de Estações elevatórias");
		setColValue("ind", 3, "Potência das Estações elevatórias");
		setColValue("ind", 4, "Adução");
		setColValue("ind", 5, "Rede de distribuição");
		setColValue("ind", 6, "Rede de drenagem");
		setColValue("ind", 7, "Rede viária");
		setColValue("ind", 8, "Electrificação das infra-estruturas");
		setColValue("ind", 9, "Cortinas de abrigo");
		setColValue("ind", 10, "Estruturação fundiária");
		setColValue("ind", 11, "Custo total da operação");

		// Rows 0 to 2 are counts and get no unit.
		setColValue("uni", 3, "kw");
		setColValue("uni", 4, "km");
		setColValue("uni", 5, "km");
		setColValue("uni", 6, "km");
		setColValue("uni", 7, "km");
		setColValue("uni", 8, "km");
		setColValue("uni", 9, "km");
		setColValue("uni", 10, "ha");
		setColValue("uni", 11, "€");

		cols[0].disable_row_calc = true; // no auto-calc for this line
		cols[1].disable_row_calc = true; // no auto-calc for this line
		cols[2].disable_row_calc = true; // no auto-calc for this line

		((CHTabQuadro) handler).start_rows(); // border fix.
		keyCol = 0;
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		// No value is derived here; the repaint only shows the edited cell.
		handler.j.repaint(); // garante update do painel
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		TabError[] e;

		if (err_list == null) {
			err_list = new CHValid_Grp(this, "Objectivos Especificos");
		}

		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("perobj", "Lista vazia")); // add new Error
		}

		for (int i = 0; i < dados.size(); i++) {
			// Only the value column is required, since labels and units are preset.
			String mask = "--R";
			e = isIncompletAll(i, mask);
			for (int ii = 0; (e != null) && (ii < e.length); ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii]
						.msg(getColValue("ind", e[ii].row) + "- %o"))); // add new Error
			}
		}

		return err_list;
	}
}

/*
 * Keeps the expected-employment table on the Descricao page: three rows split into men and women,
 * where row 0 cannot be edited and totals construction (row 1) and exploitation (row 2). Each edit
 * recomputes the total of the edited column only. validar requires both counts on every row and
 * names the row's label in each message.
 */
package fme;

class CBTabela_Perimetro_emp extends CBTabela {

	@Override
	public String getPagina() {
		return "Descricao";
	}

	Frame_Descricao PAG = null;

	CBTabela_Perimetro_emp() {
		super();
		tag = "perimetro_emp";
		PAG = (Frame_Descricao) fmeFrame.Paginas.getPage("Descricao");

		if (PAG == null)
			return; // not yet ready.

		started = true;

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ind", "", true, false, true, null);
		cols[1] = new CHTabColModel("homens", "Homens", true, true, true, CFLib.VLD_INT);
		cols[2] = new CHTabColModel("mulheres", "Mulheres", true, true, true, CFLib.VLD_INT);

		init_dados(3);
		PAG.getJTable_programas().addKeyListener(new TableKeyListener(this));

		init_handler(new CHTabQuadro(), PAG.getJTable_programas());
		handler.width = PAG.getJScrollPane_emprego().getWidth();
		handler.set_col_text(0, .700, "L");
		handler.set_col_text(1, .149, "C");
		handler.set_col_text(2, .149, "C");

		setColValue("ind", 0, "Nº de empregos a criar pela operação");
		setColValue("ind", 1, "    Durante a fase de construção");
		setColValue("ind", 2, "    Durante a fase de exploração");

		cols[0].disable_row_calc = true;
		cols[1].disable_row_calc = true; // no auto-calc for this line
		cols[2].disable_row_calc = true; // no auto-calc for this line

		((CHTabQuadro) handler).start_rows(); // border fix.
		((CHTabQuadro) handler).row_editable[0] = false;
		keyCol = 0;
	}

	@Override
	void on_update(String colname, int nRow, String v) { // calcula valores
			// a linha 0 guarda a soma das linhas 1 e 2
			if (colname.equals("homens") || colname.equals("mulheres")) {
				int construcao = 0;
				int exploracao = 0;
				// Empty cells count as 0; for example, 4 men in construction and 6 in exploitation
				// set the men total to 10.
				if (getColValue(colname, 1).equals("") == false) {
					construcao = Integer.parseInt(getColValue(colname, 1));
				}
				if (getColValue(colname, 2).equals("") == false) {
					exploracao = Integer.parseInt(getColValue(colname, 2));
				}
				// Only the edited column is summed, so each total changes only when its own column
				// is edited.
				setColValue(colname, 0, String.valueOf(construcao + exploracao));
			}
		handler.j.repaint(); // garante update do painel
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		TabError[] e;

		if (err_list == null) {
			err_list = new CHValid_Grp(this, "Impacto Previsto no Emprego");
		}

		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("per", "Lista vazia")); // add new Error
		}

		for (int i = 0; i < dados.size(); i++) {
			// Row 0 is checked too, so its total must be filled like the counts.
			String mask = "-RR";
			e = isIncompletAll(i, mask);
			for (int ii = 0; (e != null) && (ii < e.length); ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii]
						.msg(getColValue("ind", e[ii].row) + "- %o"))); // add new Error
			}
		}

		return err_list;
	}

}

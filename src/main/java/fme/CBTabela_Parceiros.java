/*
 * Binds a one-column list of other partners to the IdPromotor page, starting with two rows. It
 * stays unstarted if the page is missing, and edits trigger nothing.
 */
package fme;

class CBTabela_Parceiros extends CBTabela {
	@Override
	public String getPagina() {
		return "IdPromotor";
	}

	Frame_IdPromotor PAG = null;

	CBTabela_Parceiros() {
		super();
		tag = "parceiros";
		PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		if (PAG == null)
			return; // not yet ready.
		started = true;
		cols = new CHTabColModel[1];
		cols[0] = new CHTabColModel("parc", "Outros parceiros", true, true, true, null);

		init_dados(2);
		init_handler(PAG.getJTable_parceiros());
		PAG.getJTable_parceiros().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_parceiros().getWidth() - 2;
		handler.set_col_text(0, .967, "L");
	}

	@Override
	void on_update(String tag, int row, String v) {
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		TabError e;
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Parceria EDIA/Outros");

		// Reports at most one incomplete line, from the single TabError that isIncomplet returns.
		e = isIncomplet("-");
		if (e != null)
			err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col));

		return err_list;
	}
}

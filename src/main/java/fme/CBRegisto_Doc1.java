/*
 * Binds the single "visto" check box of the "Doc1" page and, on validation, adds an error while it
 * is unticked.
 */
package fme;

class CBRegisto_Doc1 extends CBRegisto
{
	@Override
	public String getPagina ()
	{
		return "Doc1";
	}

	DocList mostra = null;
	Frame_Doc1 PAG = null;

	CBRegisto_Doc1 ()
	{
		tag = "Doc1";
		PAG = (Frame_Doc1) fmeFrame.Paginas.getPage("Doc1");

		if (PAG == null)
			return;

		started = true;
		String[] chk = { "1" };
		CHCampo_Opt visto = new CHCampo_Opt("visto", chk, this);
		visto.addComponent(PAG.getJCheckBox_Visto());
		visto.dummy = PAG.jCheckBox_VistoClear;
		Campos.add(visto);

		refresh();
	}

	void on_update(String tag, boolean val)
	{
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null)
			err_list = new CHValid_Grp(this,
					"Dados Gerais");

		extract();

		// The message is keyed "aut" rather than by the field name "visto".
		if (getByName("visto").isEmpty())
			err_list.add_msg(new CHValid_Msg("aut", "O promotor compromete-se a manter... - %o"));

		return err_list;
	}

	void refresh()
	{
	}

}

package fme;

/**
 * Dados Gerais on the page progFinanc: the year of the application.
 */
class CBRegisto_DadosGerais extends CBRegisto {
	@Override
	public String getPagina() {
		return "progFinanc";
	}

	Frame_progFinanc PAG = null;

	CBRegisto_DadosGerais() {
		tag = "DadosGerais";
		PAG = (Frame_progFinanc) fmeFrame.Paginas.getPage("progFinanc");
		if (PAG == null)
			return;

		started = true;
		Campos.add(new CHCampo_Text("ano_cand", PAG.getJTextField_ano_cand(), CFLib.VLD_INT));
	}
}

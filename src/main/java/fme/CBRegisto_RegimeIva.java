package fme;

/**
 * IVA regime on the page QInv: "1" IVA dedutível (the investments have no IVA columns), "2" pro
 * rata, "3" não dedutível.
 */
class CBRegisto_RegimeIva extends CBRegisto {
	@Override
	public String getPagina() {
		return "QInv";
	}

	Frame_QInv PAG = null;

	CBRegisto_RegimeIva() {
		tag = "RegimeIva";
		PAG = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
		if (PAG == null)
			return;

		started = true;

		String[] opt3 = { "1", "2", "3" };
		CHCampo_Opt regime = new CHCampo_Opt("regime_iva", opt3, this);
		regime.addComponent(PAG.getJCheckBox_regime1());
		regime.addComponent(PAG.getJCheckBox_regime2());
		regime.addComponent(PAG.getJCheckBox_regime3());
		regime.dummy = PAG.jCheckBox_regimeClear;
		Campos.add(regime);
		Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_pro_rata(), CFLib.VLD_PERC, this));
	}

	@Override
	void on_update(String tag) {
		String v = getByName("regime_iva").v;
		if (tag.equals("regime_iva"))
			CBData.QInv.on_updateColunas(!v.equals("2") && !v.equals("3"));
		// The Montante com Iva of each row follows the regime and the pro rata.
		for (int i = 0; i < CBData.QInv.dados.size(); i++)
			if (!CBData.QInv.isRowEmpty(i))
				CBData.QInv.on_update("taxaiva", i, CBData.QInv.getColValue("taxaiva", i));
	}
}

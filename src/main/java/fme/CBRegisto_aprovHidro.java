package fme;

/**
 * Rentability indicators of the year table, on the page progFinanc: VAL at the discount rate the
 * user enters (taxa_act, %) and TIR, from the yearly additional net benefit and investment.
 */
class CBRegisto_aprovHidro extends CBRegisto {
	@Override
	public String getPagina() {
		return "progFinanc";
	}

	Frame_progFinanc PAG = null;
	private double[] benLiq = new double[20];
	private double[] invAct = new double[20];

	CBRegisto_aprovHidro() {
		tag = "aHreg";
		PAG = (Frame_progFinanc) fmeFrame.Paginas.getPage("progFinanc");
		if (PAG == null)
			return;

		started = true;
		Campos.add(new CHCampo_Text("taxa_act", PAG.getJTextField_taxa_act(), CFLib.VLD_PERC, this));
		Campos.add(new CHCampo_Text("val", PAG.getJTextField_val(), null));
		Campos.add(new CHCampo_Text("tir", PAG.getJTextField_tir(), null));
	}

	void updateBenLiq(double[] v) {
		benLiq = v;
	}

	void updateInvAct(double[] v) {
		invAct = v;
	}

	// Sum of (benLiq[i] - invAct[i]) / (1+r)^i.
	private double val(double r) {
		double s = 0;
		for (int i = 0; i < benLiq.length; i++)
			s += (benLiq[i] - invAct[i]) / Math.pow(1 + r, i);
		return s;
	}

	// VAL needs the rate; TIR does not.
	void updateIndRent() {
		String taxa = getByName("taxa_act").v;
		getByName("val").setStringValue(taxa.length() == 0 ? "" : _lib.to_string(Math.round(val(_lib.to_double(taxa) / 100) * 100) / 100.0));
		getByName("tir").setStringValue(tir());
	}

	// The rate where VAL changes sign, looked for from 0% up to 1000%, then down to -99%; "" if none.
	private String tir() {
		for (double p : new double[] { 0.05, -0.05 })
			for (double a = 0; a < 10 && a > -0.99; a += p) {
				double b = Math.max(a + p, -0.99);
				if (val(a) * val(b) < 0) {
					for (int i = 0; i < 60; i++)
						if (val(a) * val((a + b) / 2) <= 0)
							b = (a + b) / 2;
						else
							a = (a + b) / 2;
					return _lib.to_string(Math.round(a * 10000) / 100.0);
				}
			}
		return "";
	}

	@Override
	void on_update(String tag) {
		if (tag.equals("taxa_act"))
			updateIndRent();
	}

	@Override
	public void clear() {
		benLiq = new double[20];
		invAct = new double[20];
		super.clear();
	}
}

/*
 * Binds the "Operacao" page: the perimeter name, parcel counts and areas under integer validation,
 * four two-choice option fields, investment values and four dates. validar requires the total and
 * eligible investment. validar1 separately requires the perimeter name.
 */
package fme;

class CBRegisto_Operacao extends CBRegisto
{
	@Override
	public String getPagina ()
	{
		return "Operacao";
	}
	
	Frame_Operacao PAG = null;
	
	CBRegisto_Operacao ()
	{
		tag = "Operacao";
		PAG = (Frame_Operacao) fmeFrame.Paginas.getPage("Operacao");
		
		if(PAG == null)
			return;
		
		started = true;
		
		String[] opt2 = { "1", "0"};
	    
		Campos.add(new CHCampo_Text("nome_perimetro_d", PAG.getJTextField_nomePerimetro(),null));
		// Parcel counts and areas for alineaA (three each) and alineaB are validated as integers
		// through CFLib.VLD_INT.
		Campos.add(new CHCampo_Text("alineaA_parcelas1", PAG.getJTextField_alineaA_Parcelas1(),CFLib.VLD_INT));
		Campos.add(new CHCampo_Text("alineaA_parcelas2", PAG.getJTextField_alineaA_Parcelas2(),CFLib.VLD_INT));
		Campos.add(new CHCampo_Text("alineaA_parcelas3", PAG.getJTextField_alineaA_Parcelas3(),CFLib.VLD_INT));
		
		Campos.add(new CHCampo_Text("alineaA_area1", PAG.getJTextField_alineaA_area1(),CFLib.VLD_INT));
		Campos.add(new CHCampo_Text("alineaA_area2", PAG.getJTextField_alineaA_area2(),CFLib.VLD_INT));
		Campos.add(new CHCampo_Text("alineaA_area3", PAG.getJTextField_alineaA_area3(),CFLib.VLD_INT));
		
		Campos.add(new CHCampo_Text("alineaB_parcelas", PAG.getJTextField_alineaB_Parcelas(),CFLib.VLD_INT));
		Campos.add(new CHCampo_Text("alineaB_area", PAG.getJTextField_alineaB_area(),CFLib.VLD_INT));
		
		// The keys alineaC_combo1, alineaD_combo2 and alineaE_combo3 take their check boxes from
		// the getters named alineaC_combo1 to alineaC_combo3 in that order; changing a key changes
		// the name the value is stored under.
		CHCampo_Opt alineaC = new CHCampo_Opt("alineaC_combo1", opt2, this);
		alineaC.addComponent(PAG.getJCheckBox_alineaC_combo1_Sim());
		alineaC.addComponent(PAG.getJCheckBox_alineaC_combo1_Nao());
		alineaC.dummy = PAG.jCheckBox_alineaC_combo1_Clear;
		Campos.add(alineaC);
		
		CHCampo_Opt alineaD = new CHCampo_Opt("alineaD_combo2", opt2, this);
		alineaD.addComponent(PAG.getJCheckBox_alineaC_combo2_Sim());
		alineaD.addComponent(PAG.getJCheckBox_alineaC_combo2_Nao());
		alineaD.dummy = PAG.jCheckBox_alineaC_combo2_Clear;
		Campos.add(alineaD);
		
		CHCampo_Opt alineaE = new CHCampo_Opt("alineaE_combo3", opt2, this);
		alineaE.addComponent(PAG.getJCheckBox_alineaC_combo3_Sim());
		alineaE.addComponent(PAG.getJCheckBox_alineaC_combo3_Nao());
		alineaE.dummy = PAG.jCheckBox_alineaC_combo3_Clear;
		Campos.add(alineaE);
		
		CHCampo_Opt apoioQCA = new CHCampo_Opt("apoioQCA", opt2, this);
		apoioQCA.addComponent(PAG.getJCheckBox_apoioQCA_Sim());
		apoioQCA.addComponent(PAG.getJCheckBox_apoioQCA_Nao());
		apoioQCA.dummy = PAG.jCheckBox_apoioQCA_Clear;
		Campos.add(apoioQCA);
		
		// Both investment amounts use VLD_VALOR, and all four dates, anoCruz and anoFim included,
		// use VLD_DATA.
		Campos.add(new CHCampo_Text("invTotal",PAG.getJTextField_invTotal(),CFLib.VLD_VALOR));
		Campos.add(new CHCampo_Text("invEleg",PAG.getJTextField_invEleg(),CFLib.VLD_VALOR));
		Campos.add(new CHCampo_Text("initInv",PAG.getJTextField_initInv(),CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("endInv",PAG.getJTextField_endInv(),CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("anoCruz",PAG.getJTextField_anoCruz(),CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("anoFim",PAG.getJTextField_anoFim(),CFLib.VLD_DATA));

	}

	/**
	 * validar and validar1 each create a group with the same title when given null and return the
	 * list. A caller can therefore pass one method's result to the other to collect both sets of
	 * messages in a single group.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list==null)
			err_list = new CHValid_Grp(this,"Caracterização da Operação");
		
		if(this.getByName("invTotal").isEmpty()) err_list.add_msg(new CHValid_Msg("invTotal","Investimento Total - %o"));
		if(this.getByName("invEleg").isEmpty()) err_list.add_msg(new CHValid_Msg("invEleg","Investimento Elegível - %o"));

		return err_list;
	}
	
	CHValid_Grp validar1(CHValid_Grp err_list)
	{
		if(err_list==null)
			err_list = new CHValid_Grp(this,"Caracterização da Operação");
		
		if(this.getByName("nome_perimetro_d").isEmpty()) err_list.add_msg(new CHValid_Msg("nome_perimetro_d","Nome do perímetro - %o"));

		return err_list;
	}
	
}

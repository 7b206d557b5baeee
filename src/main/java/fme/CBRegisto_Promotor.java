/*
 * Binds the promoter identification page and keeps its dependent controls in step. The constructor
 * registers the option, text and combo fields, then fills the legal-form combo filtered around the
 * current car_jur value. on_update reacts to changes: pessoa_sc refreshes LocalInv's view, car_jur
 * switches whether the free-text legal designation can be edited, distrito refilters the
 * municipality list, and nome appends the promoter's name to the label of every loaded page.
 * validar reads the fields after extract() and adds one message for each required field that is
 * empty.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
	
	@Override
	public String getPagina ()
	{
		return "IdPromotor";
	}

	Frame_IdPromotor PAG = null;

	CBRegisto_Promotor ()
	{
		tag = "Promotor";
		PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		
		if(PAG == null)
			return;
		
		started = true;
		
		String[] opt2 = { "1", "0" };
		// Three option values are paired with the three check boxes Colectiva, Singular and
		// outros; check_prom uses two values for its two boxes.
		String[] opt3 = { "1", "0","2" };
	    CHCampo_Opt pessoa_sc = new CHCampo_Opt("pessoa_sc", opt3, this);
	    pessoa_sc.addComponent(PAG.getJCheckBox_Colectiva());
	    pessoa_sc.addComponent(PAG.getJCheckBox_Singular());
	    pessoa_sc.addComponent(PAG.getJCheckBox_outros());
	    pessoa_sc.dummy = PAG.jCheckBox_PessoaClear;
	    Campos.add(pessoa_sc);
	    
	    CHCampo_Opt prom = new CHCampo_Opt("check_prom", opt2, this);
	    prom.addComponent(PAG.getJCheckBox_promis1());
	    prom.addComponent(PAG.getJCheckBox_parc1());
	    prom.dummy = PAG.jCheckBox_PromClear;
	    Campos.add(prom);
	    
	    Campos.add(new CHCampo_Text("nif",PAG.getJTextField_NIF(),CFLib.VLD_NIF, this));
	    Campos.add(new CHCampo_Text("codfinancas",PAG.getJTextField_codfinancas(),CFLib.VLD_INT, this));
	    Campos.add(new CHCampo_Text("nome",PAG.getJTextField_Nome(),null, this));
	    Campos.add(new CHCampo_Combo("cae1","Cae2",PAG.getJComboBox_Cae(), this));
	    Campos.add(new CHCampo_Text("morada",PAG.getJTextField_Morada(),null));
	    Campos.add(new CHCampo_Text("localidade",PAG.getJTextField_Localidade(),null));
	    Campos.add(new CHCampo_Text("cod_postal",PAG.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL));
	    Campos.add(new CHCampo_Text("loc_postal",PAG.getJTextField_LocPostal(),null));
	    Campos.add(new CHCampo_Combo("concelho","ConcelhosF1",PAG.getJComboBox_Concelho(), this));
	    Campos.add(new CHCampo_Combo("distrito","Distritos",PAG.getJComboBox_Distrito(), this));
	    Campos.add(new CHCampo_Combo("car_jur","CaracJurF1",PAG.getJComboBox_CaracJur(), this));
	    Campos.add(new CHCampo_Text("carac_jur_txt",PAG.getJTextField_carac_txt(),null));
	    Campos.add(new CHCampo_Text("nuts_ii",PAG.getJTextField_Regiao(),null));
	    Campos.add(new CHCampo_Text("nuts_iii",PAG.getJTextField_NutsIII(),null));
	    Campos.add(new CHCampo_Text("telefone",PAG.getJTextField_Telefone(),CFLib.VLD_TELEFONE));
	    Campos.add(new CHCampo_Text("telefax",PAG.getJTextField_Telefax(),CFLib.VLD_TELEFONE));
	    Campos.add(new CHCampo_Text("email",PAG.getJTextField_EMail(),CFLib.VLD_EMAIL));
	    Campos.add(new CHCampo_Text("url",PAG.getJTextField_URL(),null));
	    Campos.add(new CHCampo_Text("resp_nome",PAG.getJTextField_RespNome(),null));
	    
	    Campos.add(new CHCampo_Text("nome_resp_d",PAG.getJTextField_nome_resp(),null));
	    Campos.add(new CHCampo_Text("nome_funcao_resp_d",PAG.getJTextField_funcao_resp(),null));
	    Campos.add(new CHCampo_Text("nome_tlm_resp_d",PAG.getJTextField_tlm_resp(),CFLib.VLD_TELEFONE));
	    Campos.	add(new CHCampo_Text("nome_email_resp_d",PAG.getJTextField_email_resp(),CFLib.VLD_EMAIL));
			    
	    // Runs after all fields exist, because it reads car_jur's current value through getByName.
	    _filter_populate_carac_jur(PAG.getJComboBox_CaracJur());
	}
	
	void _filter_populate_carac_jur(SteppedComboBox cboFiltered){
		CTabelas.CaracJurF1._populateComboBox(cboFiltered, getByName("car_jur").v);
	}
	
	/**
	 * Acts only for car_jur. v is mapped back to a code with lookup(1, v, 0). Codes 105 and 111
	 * unlock the designation field; any other code locks it and clears carac_jur_txt, so a
	 * designation from an earlier choice is not kept.
	 */
	void on_update1(String tag,String v)
	{
		if(tag.equals("car_jur"))
		{
			String s=CTabelas.CaracJur.lookup(1,v,0);
			if(s.equals("105") || s.equals("111"))
			{
				PAG.getJTextField_carac_txt().setEditable(true);
			}
			else 
			{
				PAG.getJTextField_carac_txt().setEditable(false);
				getByName("carac_jur_txt").setStringValue("");
			}
		}
	}

	@Override
	void on_update(String tag)
	{
		// The owner columns of LocalInv follow pessoa_sc.
		if(tag.equals("pessoa_sc"))
			CBData.LocalInv.updateUI();
		// A Caracterização Jurídica goes to on_update1 by its name.
		on_update1(tag, CTabelas.CaracJur.lookup(0, getByName("car_jur").v, 1));

		// An empty distrito restores the full, unfiltered municipality list. Otherwise the list is
		// filtered on column 3 by distrito only when no concelho is chosen or the chosen one's
		// first two characters differ. For example, distrito "11" with concelho "1105" leaves the
		// list unchanged, while concelho "0301" triggers a refilter.
		if(tag.equals("distrito"))
		{
			String distrito = this.getByName("distrito").getStringValue();
			String concelho = this.getByName("concelho").getStringValue();
			
			if(distrito.length()==0) 
			{
				CTabelas.ConcelhosF1.clear_filter();
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
			} 
			else if(concelho.length()==0 || !distrito.equals(concelho.substring(0,2))) 
			{
				CTabelas.ConcelhosF1.set_filter(3,distrito);
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
			} 
		}
	
		// Runs only once CBData.Grupo has started. A non-empty name becomes a suffix such as "   [
		// Name ]". Each loaded frame that has a label gets its base text plus that suffix, so an
		// empty name resets every label to its base text.
		if(tag.equals("nome") && CBData.Grupo.started)
		{
			String nome = this.getByName("nome").v;
			
			if(nome.length()>0)
				nome = "   [ "+nome+" ]";

			for(int i=0; i<fmeFrame.Load.size(); i++)
			{
				DefaultFrame df = fmeFrame.Load.elementAt(i).frame;

				if(df.jLabel_PAG != null)
					df.jLabel_PAG.setText(df.get_text() + nome);
			}
		}
	}
	
	/**
	 * Only concelho, distrito and car_jur are resolved through their tables; any other tag yields
	 * an empty string.
	 */
	String on_xml(String tag)
	{
		if(tag.equals("concelho")) return on_xml_d(tag, CTabelas.Concelhos);
		if(tag.equals("distrito")) return on_xml_d(tag, CTabelas.Distritos);
		if(tag.equals("car_jur")) return on_xml_d(tag, CTabelas.CaracJur);
		return "";
	}
		
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list==null)
			err_list = new CHValid_Grp(this,"Identificação do Promotor");
		
		extract();
		
		if(this.getByName("check_prom").isEmpty()) err_list.add_msg(new CHValid_Msg("check_prom","Promotor isolado ou Parceria - %o"));
		if(this.getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif","Nº de Identificação Fiscal - %o"));
		if(this.getByName("codfinancas").isEmpty()) err_list.add_msg(new CHValid_Msg("codfinancas","Código da Repartição de Finanças - %o"));
		if(this.getByName("cae1").isEmpty()) err_list.add_msg(new CHValid_Msg("cae1","CAE do Promotor - %o"));
		if(this.getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome","Nome ou Designação Social - %o"));
		if(this.getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada","Morada (Sede Social) - %o"));
		if(this.getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade","Localidade - %o"));
		if(this.getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal","Código Postal - %o"));
		if(this.getByName("loc_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("loc_postal","Código Postal (localidade) - %o"));
		if(this.getByName("distrito").isEmpty()) err_list.add_msg(new CHValid_Msg("distrito","Distrito - %o"));
		if(this.getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho","Concelho - %o"));
		if(this.getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone","Telefone - %o"));
		if(this.getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
		if(this.getByName("car_jur").isEmpty()) err_list.add_msg(new CHValid_Msg("car_jur","Caracterização Júridica - %o"));
		// The designation is required only while its field is editable, which on_update1 sets for
		// codes 105 and 111.
		if(PAG.getJTextField_carac_txt().isEditable()&&this.getByName("carac_jur_txt").isEmpty()) err_list.add_msg(new CHValid_Msg("carac_jur_txt","Designar Caracterização Júridica - %o"));

		if(this.getByName("nome_resp_d").isEmpty()) err_list.add_msg(new CHValid_Msg("nome_resp_d","Nome Responsável pela Operação - %o"));
		if(this.getByName("nome_funcao_resp_d").isEmpty()) err_list.add_msg(new CHValid_Msg("nome_funcao_resp_d","Função do Responsável pela Operação - %o"));
		if(this.getByName("nome_tlm_resp_d").isEmpty()) err_list.add_msg(new CHValid_Msg("nome_tlm_resp_d","Nº de telemóvel do Responsável pela Operação - %o"));
		if(this.getByName("nome_email_resp_d").isEmpty()) err_list.add_msg(new CHValid_Msg("nome_email_resp_d","Endereço de e-mail do Responsável pela Operação - %o"));

		return err_list;
	}
	
}

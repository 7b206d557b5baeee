/*
 * Binds the check boxes of the "Descricao" page to four named option fields and validates them
 * together with cross-checks against other registries. If the page is not found, the constructor
 * stops before setting started and registers no fields. validar requires only the avifauna answer.
 * validar2 compares the combined exploration counts and areas of est1 to est8 with the totals held
 * in per, and checks that each block up to per's block count has data. Both call extract() before
 * reading any field.
 */
package fme;

class CBRegisto_Descricao extends CBRegisto
{
	@Override
	public String getPagina ()
	{
		return "Descricao";
	}
	
	Frame_Descricao PAG = null;
	
	CBRegisto_Descricao ()
	{
		tag = "Descricao_reg";
		PAG = (Frame_Descricao) fmeFrame.Paginas.getPage("Descricao");
		
		if(PAG == null)
			return;
		
		started = true;
		// avifauna is built from two option values and two check boxes; the other three fields
		// each take a single value and a single check box.
		String[] opt2 = { "1", "0"};
		CHCampo_Opt prom = new CHCampo_Opt("avifauna", opt2, this);
		prom.addComponent(PAG.getJCheckBox_gravidade1());
		prom.addComponent(PAG.getJCheckBox_gravidade2());
		prom.dummy = PAG.jCheckBox_avifauna_Clear;
		Campos.add(prom);
		String[] opt1 = { "1" };
		CHCampo_Opt grav = new CHCampo_Opt("gravidade", opt1, this);
		grav.addComponent(PAG.getJCheckBox_gravidade3());
		grav.dummy = PAG.jCheckBox_gravidade_Clear;
		Campos.add(grav);
		CHCampo_Opt press = new CHCampo_Opt("pressao", opt1, this);
		press.addComponent(PAG.getJCheckBox_pressao1());
		press.dummy = PAG.jCheckBox_pressao_Clear;
		Campos.add(press);
		CHCampo_Opt bpress = new CHCampo_Opt("baixa_pressao", opt1, this);
		bpress.addComponent(PAG.getJCheckBox_baixa_pressao1());
		bpress.dummy = PAG.jCheckBox_baixapressao_Clear;
		Campos.add(bpress);

	}
	
	void on_update(String tag)
	{
	}

	/**
	 * Only concelho, distrito and beneficiario are resolved through their lookup tables by
	 * on_xml_d; any other tag yields an empty string.
	 */
	String on_xml(String tag)
	{
		if(tag.equals("concelho")) return on_xml_d(tag, CTabelas.Concelhos);
		if(tag.equals("distrito")) return on_xml_d(tag, CTabelas.Distritos);
		if(tag.equals("beneficiario")) return on_xml_d(tag, CTabelas.Beneficiario);
		return "";
	}
		
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list==null)
			err_list = new CHValid_Grp(this,"Dados Gerais do Perimetro");
		
		extract();
		// Only avifauna is required; gravidade, pressao and baixa_pressao may stay empty.
		if(this.getByName("avifauna").isEmpty()) err_list.add_msg(new CHValid_Msg("avifauna","A Operação Incide em Áreas com valor para Avifauna? - %o"));
		return err_list;
	}
		
		
	CHValid_Grp validar2(CHValid_Grp err_list)
	{
					
		if(err_list==null)
			err_list = new CHValid_Grp(this,"Dados do Perimetro");
		
		extract();
		
		// All eight est registries are summed whatever the block count, so data in a block beyond
		// that count still enters the totals.
		int numExploracoesTotal = 0;
		double areaExploracoesTotal =0.0;
		
		numExploracoesTotal += CBData.est1.getNumExploracoes();
		numExploracoesTotal += CBData.est2.getNumExploracoes();
		numExploracoesTotal += CBData.est3.getNumExploracoes();
		numExploracoesTotal += CBData.est4.getNumExploracoes();
		numExploracoesTotal += CBData.est5.getNumExploracoes();
		numExploracoesTotal += CBData.est6.getNumExploracoes();
		numExploracoesTotal += CBData.est7.getNumExploracoes();
		numExploracoesTotal += CBData.est8.getNumExploracoes();
		
		areaExploracoesTotal += CBData.est1.getAreaExploracao();
		areaExploracoesTotal += CBData.est2.getAreaExploracao();
		areaExploracoesTotal += CBData.est3.getAreaExploracao();
		areaExploracoesTotal += CBData.est4.getAreaExploracao();
		areaExploracoesTotal += CBData.est5.getAreaExploracao();
		areaExploracoesTotal += CBData.est6.getAreaExploracao();
		areaExploracoesTotal += CBData.est7.getAreaExploracao();
		areaExploracoesTotal += CBData.est8.getAreaExploracao();
		
		if(numExploracoesTotal != CBData.per.getNumExploracoes()){
			err_list.add_msg(new CHValid_Msg("num_ex","O número de explorações não coincide com o indicado em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));
		
		}
		
		if(areaExploracoesTotal != CBData.per.getAreaExploracoes()){
			err_list.add_msg(new CHValid_Msg("area_ex","A área de exploração não coincide com o indicado em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));			
		}
		
		
		// Blocks are checked in order and the chain stops at the first empty one, because each
		// later check needs !erro; with blocos = 3, est1 to est3 are checked and est4 onward are
		// ignored. At most one message is added, however many blocks are empty.
		double blocos = CBData.per.getNumBlocos();
		boolean erro = false;
		erro = CBData.est1.isEmpty2();
		if(blocos > 1 && !erro){
			erro = CBData.est2.isEmpty2();
		}
		if(blocos > 2 && !erro){
			erro = CBData.est3.isEmpty2();
		}
		if(blocos > 3 && !erro){
			erro = CBData.est4.isEmpty2();
		}
		if(blocos > 4 && !erro){
			erro = CBData.est5.isEmpty2();
		}
		if(blocos > 5 && !erro){
			erro = CBData.est6.isEmpty2();
		}
		if(blocos > 6 && !erro){
			erro = CBData.est7.isEmpty2();
		}
		if(blocos > 7 && !erro){
			erro = CBData.est8.isEmpty2();
		}
		
		if(erro) err_list.add_msg(new CHValid_Msg("blocos","Têm de ser preenchidos os dados correspondentes a todos os blocos indicados em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));

		return err_list;
	}
}

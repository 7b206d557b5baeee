/*
 * Drives a spreadsheet-like table of an irrigation project's costs and benefits over the years.
 * Its columns are fixed descriptions, a cod column of parameters (areas, water use, tariffs),
 * twenty visible year columns Ano+0 to Ano+19, ten hidden years, a display copy of Ano+19 and a
 * total. The adoption percentage in row 31 of each year scales the irrigated areas. Water volumes,
 * exploração and conservação charges, private investment and the net benefits with and without the
 * project are all derived from those areas. on_update decides after each edit which calc methods
 * run, and the cod_ fields are the state they share. calcTotal ends in onUpdateTaxa, which passes
 * the visible years' results to CBData.aHreg.
 */
package fme;

class CBTabela_aprovHidro extends CBTabela {	
	/**
	 * Set only in the constructor, from ano_cand in the general data, and left at 0 when that
	 * value is empty; no method of this class reads it.
	 */
	int anoCand	= 0;	//Ano de Candidatura
	
	/**
	 * Parameters behind the cod column: areas in ha, consumo in m3/ha, exploração rates per m3 and
	 * conservação rates per ha. on_update reloads all eight from the cod cells, and clear resets
	 * them to these same defaults.
	 */
	private	double cod_area_total	= 10000.0;
	private	double cod_area_altapressao	= 7000.0;
	private	double cod_area_gravidade	= 3000.0;
	private	double cod_consumo	= 5000.0;
	private	double cod_taxa_altapressao	= 5.0;
	private	double cod_taxa_gravidade	= 2.0;
	private	double cod_taxa_conservacaoaltapressao	= 10.0;
	private	double cod_taxa_conservacaogravidade	= 8.0;
	
		CBTabela_aprovHidro()
		{	
			tag = "aprovHidro";
			// Without the progFinanc page the constructor stops here, leaving started false and
			// building no columns or rows.
			PAG = (Frame_progFinanc)fmeFrame.Paginas.getPage(getPagina());
			if(PAG == null) return;
			started = true;
			
			// Integer.parseInt throws on non-numeric text; only an empty value is skipped.
			String s= CBData.DadosGerais.getByName("ano_cand").v;
			if(!s.equals(""))
				anoCand = Integer.parseInt(s); 
			{
				// 34 columns: 0 description, 1 cod, 2–21 visible years, 22–31 hidden years, 32 a
				// copy of Ano+19 and 33 the total. The loops below that run from index 2 to
				// cols.length therefore also cover the hidden, copy and total columns.
				cols = new CHTabColModel[34];
				cols[0] = new CHTabColModel("desc","Descrição",true,false,true,null);
				cols[1] = new CHTabColModel("cod","",true,false,true,CFLib.VLD_VALOR_04);
				for(int i=2;i <22;i++)
					cols[i] = new CHTabColModel("anomais"+(i-2),"Ano+"+(i-2),true,true,true,CFLib.VLD_VALOR_0);
				// Columns 22–31 (Ano+20 to Ano+29) are built with every flag false, but
				// calcValues() still fills them, with the cenário of Ano+19, and calcTotal() adds
				// them into the total.
				for(int i=22;i <32;i++)
					cols[i] = new CHTabColModel("anomais"+(i-2),"Ano+"+(i-2),false,false,false,CFLib.VLD_VALOR_0);
				// Not editable; at the end of each on_update it is refilled row by row from
				// anomais19.
				cols[32] = new CHTabColModel("anomais20/29","Ano+20/29",false,false,true,CFLib.VLD_VALOR_0);
				cols[33] = new CHTabColModel("total","Total",false,false,true,CFLib.VLD_VALOR_0);
				
				// Rows 0–31; the highest row used is the cenário at 31, so adding a row beyond it
				// means raising this count.
				init_dados(32);
				PAG.getJTable_aprovHidro().addKeyListener(new TableKeyListener(this));
				// The handler has to exist before handler.width, set_col_text and the row_editable
				// flags below are used.
				init_handler(new CHTabQuadro2(),PAG.getJTable_aprovHidro());
				handler.width = PAG.getJScrollPane_aprovHidro().getWidth();
				
				force_xml = true;
				
				// Width fractions and alignment; the hidden columns 22–31 get none.
				handler.set_col_text(0,0.50,"L");
				handler.set_col_text(1,0.15,"C");
				for(int i = 2;i<22;i++)
					handler.set_col_text(i,0.20,"C");
				handler.set_col_text(32,0.20,"C");
				handler.set_col_text(33,0.25,"C");
				
				// Labels are placed through the index getters, so changing the row map moves them
				// too. Rows 4, 8, 16, 20 and 24 hold only headers or blanks, which is why
				// calcTotal skips them.
				setColValue("desc",getInvestimentosTotaisIdx(),"<html><b>INVESTIMENTOS TOTAIS</b></html>"); 
				setColValue("desc",getInvestimentosTotaisIdx()+1,"     - Públicos"); 
				setColValue("desc",getInvestimentosTotaisIdx()+2,"     - Privados (culturas permanentes)"); 
				setColValue("desc",getInvestimentosPrivadosIdx(),"     - Privados (equipamento rega)"); 
				setColValue("desc",getInvestimentosPrivadosIdx()+1,"<html><b>SITUAÇÃO FUTURA SEM PROJECTO</b></html>"); 
				setColValue("desc",getInvestimentosPrivadosIdx()+2,"    Proveitos"); 
				setColValue("desc",getEncargosSemProjectoIdx(),"    Encargos Variáveis");
				setColValue("desc",getBenLiqSemProjectoIdx(),"<html><b>Benefício Líquido sem projecto</b></html>");
				setColValue("desc",getBenLiqSemProjectoIdx()+1,"<html><b>SITUAÇÃO FUTURA COM PROJECTO</b></html>"); 
				setColValue("desc",getProveitosComProjectoIdx(),"    Proveitos"); 
				setColValue("desc",getEncargosComProjectoIdx(),"    Encargos Variáveis (S/ Custos de Água para Rega)"); 
				setColValue("desc",getCustosAguaRegaIdx(),"<html><b>Custos Com Água para Rega</b></html>"); 
				setColValue("desc",getCustosAguaRegaIdx()+1,"    - Custos de Exploração"); 
				setColValue("desc",getCustosAguaRegaIdx()+2,"    - Custos de Conservação"); 
				setColValue("desc",getBenLiqComProjectoIdx(),"<html><b>Benefício Líquido com projecto</b></html>");
				setColValue("desc",getBenLiqComProjectoIdx()+1,"<html><b>BENEFÍCIO LÍQUIDO ADICIONAL</b></html>");
				setColValue("desc",getBenLiqComProjectoIdx()+2,"");
				
				setColValue("desc",getAreaRegadaTotalIdx(),"<html><b>Área regada total (ha)</b></html>");
				// cod cells are seeded as text from the fields; on_update later reads them back
				// into the fields, keeping the two in step.
				setColValue("cod",getAreaRegadaTotalIdx(),_lib.to_string(cod_area_total));
				setColValue("desc",getAreaRegadaTotalIdx()+1,"<html><b>Área regada adução alta pressão (ha)</b></html>");
				setColValue("cod",getAreaRegadaTotalIdx()+1,_lib.to_string(cod_area_altapressao));
				setColValue("desc",getAreaRegadaTotalIdx()+2,"<html><b>Área regada adução gravidade (ha)</b></html>");
				setColValue("cod",getAreaRegadaTotalIdx()+2,_lib.to_string(cod_area_gravidade));
				setColValue("desc",getAreaRegadaTotalIdx()+3,"");
				setColValue("desc",getAreaRegadaTotalIdx()+4,"Consumo de água (m3/ha)");
				setColValue("cod",getAreaRegadaTotalIdx()+4,_lib.to_string(cod_consumo));
				setColValue("desc",getConsumoAltaPressaoIdx(),"Consumo de água adução alta pressão (m3)");
				setColValue("desc",getConsumoGravidadeIdx(),"Consumo de água adução gravidade (m3)");
				setColValue("desc",getConsumoGravidadeIdx()+1,"");
				
				setColValue("desc",getTaxaAltaPressaoIdx(),"Taxa de Exploração adução alta pressão (euros/m3)");
				setColValue("cod",getTaxaAltaPressaoIdx(),_lib.to_string(cod_taxa_altapressao));
				setColValue("desc",getTaxaGravidadeIdx(),"Taxa de Exploração adução gravítica (euros/m3)");
				setColValue("cod",getTaxaGravidadeIdx(),_lib.to_string(cod_taxa_gravidade));
				setColValue("desc",getTaxaGravidadeIdx()+1,"Valor cobrado da taxa de exploração (euros)");
				
				setColValue("desc",getTaxaConservacaoAltaPressaoIdx(),"Taxa de conservação alta pressão (euros/ha)");
				setColValue("cod",getTaxaConservacaoAltaPressaoIdx(),_lib.to_string(cod_taxa_conservacaoaltapressao));
				setColValue("desc",getTaxaConservacaoAltaPressaoIdx()+1,"Taxa de conservação gravidade (euros/ha)");
				setColValue("cod",getTaxaConservacaoAltaPressaoIdx()+1,_lib.to_string(cod_taxa_conservacaogravidade));
				setColValue("desc",getTaxaConservacaoAltaPressaoIdx()+2,"Valor cobrado  da taxa de conservação(euros)");
				setColValue("desc",getCenarioAdesaoIdx(),"<html><b>Cenário de adesão ao regadio (%)</b></html>");
				// In the row_editable list that follows start_rows, every row is set false except
				// 1, 2, 21 and 31 (públicos, privados culturas, consumo per ha and cenário).
				cols[0].disable_row_calc = true;
				cols[1].disable_row_calc = true;
				
				((CHTabQuadro2)handler).start_rows();
				((CHTabQuadro2)handler).row_editable[getInvestimentosTotaisIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getInvestimentosPrivadosIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getInvestimentosPrivadosIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getInvestimentosPrivadosIdx()+2] = false;
				((CHTabQuadro2)handler).row_editable[getInvestimentosPrivadosIdx()+3] = false;
				((CHTabQuadro2)handler).row_editable[getBenLiqSemProjectoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getBenLiqSemProjectoIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getProveitosComProjectoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getEncargosComProjectoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getCustosAguaRegaIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getCustosAguaRegaIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getCustosAguaRegaIdx()+2] = false;
				((CHTabQuadro2)handler).row_editable[getBenLiqComProjectoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getBenLiqComProjectoIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getBenLiqComProjectoIdx()+2] = false;
				((CHTabQuadro2)handler).row_editable[getAreaRegadaTotalIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getAreaRegadaTotalIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getAreaRegadaTotalIdx()+2] = false;
				((CHTabQuadro2)handler).row_editable[getAreaRegadaTotalIdx()+3] = false;
				((CHTabQuadro2)handler).row_editable[getConsumoAltaPressaoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getConsumoAltaPressaoIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getConsumoAltaPressaoIdx()+2] = false;
				((CHTabQuadro2)handler).row_editable[getTaxaAltaPressaoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getTaxaAltaPressaoIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getTaxaAltaPressaoIdx()+2] = false;
				((CHTabQuadro2)handler).row_editable[getTaxaConservacaoAltaPressaoIdx()] = false;
				((CHTabQuadro2)handler).row_editable[getTaxaConservacaoAltaPressaoIdx()+1] = false;
				((CHTabQuadro2)handler).row_editable[getTaxaConservacaoAltaPressaoIdx()+2] = false;
				keyCol = 0;
				
			}
		}
		/**
		 * Row map for the table. calcTotal() skips the literal rows 4, 8, 16, 20 and 24, so moving
		 * a row here means changing those numbers as well.
		 */
		public int getInvestimentosTotaisIdx(){return 0;}
		public int getInvestimentosPrivadosIdx(){return 3;}
		public int getBenLiqSemProjectoIdx(){return 7;}
		public int getBenLiqComProjectoIdx(){return 14;}
		public int getEncargosSemProjectoIdx(){return 6;}
		public int getProveitosSemProjectoIdx(){return 5;}
		public int getEncargosComProjectoIdx(){return 10;}
		public int getCustosAguaRegaIdx(){return 11;}
		public int getProveitosComProjectoIdx(){return 9;}
		public int getCenarioAdesaoIdx(){return 31;}
		public int getAreaRegadaTotalIdx(){return 17;}
		public int getConsumoAltaPressaoIdx(){return 22;}
		public int getConsumoGravidadeIdx(){return 23;}
		public int getTaxaAltaPressaoIdx(){return 25;}
		public int getTaxaGravidadeIdx(){return 26;}
		public int getTaxaConservacaoAltaPressaoIdx(){return 28;}

		@Override
		public void clear()
		{
			// The defaults and cod cells are rewritten after super.clear, and the values repeat
			// the field initializers so a cleared table shows the same parameters as a new one.
			super.clear();
			cod_area_total	= 10000;
			cod_area_altapressao	= 7000;
			cod_area_gravidade	= 3000;
			cod_consumo	= 5000;
			cod_taxa_altapressao	= 5.0;
			cod_taxa_gravidade	= 2.0;
			cod_taxa_conservacaoaltapressao	= 10.0;
			cod_taxa_conservacaogravidade	= 8.0;
			
			setColValue("cod",getAreaRegadaTotalIdx(),_lib.to_string(cod_area_total));
			setColValue("cod",getAreaRegadaTotalIdx()+1,_lib.to_string(cod_area_altapressao));
			setColValue("cod",getAreaRegadaTotalIdx()+2,_lib.to_string(cod_area_gravidade));
			setColValue("cod",getAreaRegadaTotalIdx()+4,_lib.to_string(cod_consumo));
			setColValue("cod",getTaxaAltaPressaoIdx(),_lib.to_string(cod_taxa_altapressao));
			setColValue("cod",getTaxaGravidadeIdx(),_lib.to_string(cod_taxa_gravidade));
			setColValue("cod",getTaxaConservacaoAltaPressaoIdx(),_lib.to_string(cod_taxa_conservacaoaltapressao));
			setColValue("cod",getTaxaConservacaoAltaPressaoIdx()+1,_lib.to_string(cod_taxa_conservacaogravidade));
		}
		/**
		 * Recomputes each column from index 2 on, along the chain cenário, then areas, water
		 * volumes, exploração charges, custos água and net benefits. With the default cod values
		 * and a cenário of 50, the areas are 5000, 3500 and 1500 ha and the volumes 17,500,000 and
		 * 7,500,000 m3. The charges are then 87,500,000 and 15,000,000, so row 27 holds
		 * 102,500,000.
		 */
		public void calcValues()
		{
			for(int i = 2;i<cols.length;i++)
			{
				// The percentage becomes a fraction, so 50 gives 0.5.
				double cen = _lib.to_double(getColValue(cols[i].col_tag,getCenarioAdesaoIdx()))/100;
				setColValue(cols[i].col_tag,getAreaRegadaTotalIdx(),_lib.to_string(cen*cod_area_total));
				setColValue(cols[i].col_tag,getAreaRegadaTotalIdx()+1,_lib.to_string(cen*cod_area_altapressao));
				setColValue(cols[i].col_tag,getAreaRegadaTotalIdx()+2,_lib.to_string(cen*cod_area_gravidade));
				
				// Volumes are read back from the area cells just written, so they use the stored
				// text form of each area.
				double areaRegada = _lib.to_double(getColValue(cols[i].col_tag,getAreaRegadaTotalIdx()+1));
				setColValue(cols[i].col_tag,getConsumoAltaPressaoIdx() ,_lib.to_string(areaRegada * cod_consumo));
				
				areaRegada = _lib.to_double(getColValue(cols[i].col_tag,getAreaRegadaTotalIdx()+2));
				setColValue(cols[i].col_tag,getConsumoGravidadeIdx() ,_lib.to_string(areaRegada *cod_consumo));
				
				double consumo = _lib.to_double(getColValue(cols[i].col_tag,getConsumoAltaPressaoIdx()));
				setColValue(cols[i].col_tag,getTaxaAltaPressaoIdx() ,_lib.to_string( consumo * cod_taxa_altapressao));

				consumo = _lib.to_double(getColValue(cols[i].col_tag,getConsumoGravidadeIdx()));
				setColValue(cols[i].col_tag,getTaxaGravidadeIdx() ,_lib.to_string( consumo * cod_taxa_gravidade));
				
				double taxa_alta = _lib.to_double(getColValue(cols[i].col_tag,getTaxaAltaPressaoIdx()));
				double taxa_grav = _lib.to_double(getColValue(cols[i].col_tag,getTaxaGravidadeIdx()));
				// Row 27 is the total exploração charge: alta pressão plus gravidade.
				setColValue(cols[i].col_tag,getTaxaGravidadeIdx()+1,_lib.to_string(taxa_alta + taxa_grav));
				// Both methods sweep every column on each pass of this loop. Columns to the right
				// of i keep their old areas until their own pass, so only the last pass sees every
				// area already recomputed.
				calcTaxas();
				calcInvestimentos();
				// The exploração cost in row 12 is a copy of row 27.
				setColValue(cols[i].col_tag,getCustosAguaRegaIdx()+1  ,getColValue(cols[i].col_tag,getTaxaGravidadeIdx()+1));
	
				// Columns after Ano+0 take the conservação cost from Ano+1's row 30, which
				// calcTaxas fills from the full cod areas, by default 7000×10 + 3000×8 = 94,000.
				// Ano+0 keeps whatever row 13 already holds.
				if(i>2)
				{
					setColValue(cols[i].col_tag,getCustosAguaRegaIdx()+2  ,getColValue(cols[3].col_tag,getTaxaConservacaoAltaPressaoIdx()+2));	
				}
				setColValue(cols[i].col_tag,getCustosAguaRegaIdx()  ,_lib.to_string(_lib.to_double(getColValue(cols[i].col_tag,getCustosAguaRegaIdx()+1))+_lib.to_double(getColValue(cols[i].col_tag,getCustosAguaRegaIdx()+2))));
				
				double proveitos = _lib.to_double(getColValue(cols[i].col_tag,getProveitosComProjectoIdx()));
				double encargos = _lib.to_double(getColValue(cols[i].col_tag,getEncargosComProjectoIdx()));
				double custos_agua = _lib.to_double(getColValue(cols[i].col_tag,getCustosAguaRegaIdx()));
				// Ano+0 is the baseline: its benefit with the project equals the one without, so
				// its row 15 comes out as 0.
				if(i==2)
				{
					setColValue(cols[i].col_tag,getBenLiqComProjectoIdx() ,getColValue(cols[i].col_tag,getBenLiqSemProjectoIdx()));
				}
				else{
						setColValue(cols[i].col_tag,getBenLiqComProjectoIdx() ,_lib.to_string(proveitos - encargos - custos_agua));
					}
				
				double ben_c_proj = _lib.to_double(getColValue(cols[i].col_tag,getBenLiqComProjectoIdx() ));
				double ben_s_proj = _lib.to_double(getColValue(cols[i].col_tag,getBenLiqSemProjectoIdx()));
				// Row 15 is the extra benefit, with project minus without.
				setColValue(cols[i].col_tag,getBenLiqComProjectoIdx()+1 ,_lib.to_string(ben_c_proj - ben_s_proj));
				// calcTotal, and onUpdateTaxa through it, run once for each column here, not once
				// per calcValues call.
				calcTotal();
			}
		}
		
		/**
		 * Sums columns 2 to 31, Ano+0 through the hidden Ano+29, for every row except the header
		 * and blank rows, then writes the result to that row's total column. The copy column and
		 * the total itself fall outside the loop bound.
		 */
		public void calcTotal()
		{
			double total =0.0;
			for(int i = 0;i <dados.size(); i++)
			{
				// The skipped rows keep whatever their total cell already holds.
				if(i!=4&&i!=8&&i!=16&&i!=20&&i!=24)
				{
				total = 0;
				for(int c = 2; c<cols.length-2;c++)
				{
					total+=_lib.to_double(getColValue(cols[c].col_tag,i));
				}
				setColValue("total",i,_lib.to_string(total));
				}
			}
			onUpdateTaxa();
		}
		/**
		 * Conservação charges use the full cod areas, not the cenário-scaled ones, so they do not
		 * follow adoption. In Ano+0 (i==2), rows 28 and 29 are left as stored, and only their sum
		 * in row 30 is refreshed.
		 */
		public void calcTaxas()
		{
			for(int i = 2;i < cols.length;i++)
			{
				double taxa_alta = cod_area_altapressao* cod_taxa_conservacaoaltapressao;
				double taxa_grav = cod_area_gravidade * cod_taxa_conservacaogravidade;
				if(i!=2)
				{
				setColValue(cols[i].col_tag,getTaxaConservacaoAltaPressaoIdx(),_lib.to_string(taxa_alta) );
				setColValue(cols[i].col_tag,getTaxaConservacaoAltaPressaoIdx()+1,_lib.to_string(taxa_grav) );
				}
				taxa_alta = _lib.to_double(getColValue(cols[i].col_tag,getTaxaConservacaoAltaPressaoIdx()));
				taxa_grav = _lib.to_double(getColValue(cols[i].col_tag,getTaxaConservacaoAltaPressaoIdx()+1));
				
				setColValue(cols[i].col_tag,getTaxaConservacaoAltaPressaoIdx()+2,_lib.to_string(taxa_grav + taxa_alta) );
			}
		}
		/**
		 * Private equipment investment, using unit costs from QInvReg. Ano+0 and Ano+1 are each
		 * charged on their whole area, and every later column only on the area gained since the
		 * column before. Example: an alta pressão area of 3500 in Ano+1 and 4200 in Ano+2 charges
		 * 700 × inv_priv_alta in Ano+2. A shrinking area gives a negative figure.
		 */
		public void calcInvestimentos()
		{
			double inv_priv_alta	= _lib.to_double(CBData.QInvReg.getByName("inv_priv_alta").v);
			double inv_priv_baixa = _lib.to_double(CBData.QInvReg.getByName("inv_priv_baixa").v);
			
			/* Calculo de investimento para o Ano1 e o Ano0 */
			double area_alta = _lib.to_double(getColValue("anomais1",getAreaRegadaTotalIdx()+1));
			double area_gravidade = _lib.to_double(getColValue("anomais1",getAreaRegadaTotalIdx()+2));
			setColValue("anomais1",getInvestimentosPrivadosIdx(),_lib.to_string((area_alta * inv_priv_alta) + (area_gravidade * inv_priv_baixa)));
			double inv_total = _lib.to_double(getColValue("anomais1",getInvestimentosPrivadosIdx()));
			inv_total += _lib.to_double(getColValue("anomais1",getInvestimentosTotaisIdx()+1));
			inv_total +=  _lib.to_double(getColValue("anomais1",getInvestimentosTotaisIdx()+2));
			setColValue("anomais1",getInvestimentosTotaisIdx(),_lib.to_string(inv_total));
				
				area_alta = _lib.to_double(getColValue("anomais0",getAreaRegadaTotalIdx()+1));
				area_gravidade = _lib.to_double(getColValue("anomais0",getAreaRegadaTotalIdx()+2));
				setColValue("anomais0",getInvestimentosPrivadosIdx(),_lib.to_string((area_alta * inv_priv_alta) + (area_gravidade * inv_priv_baixa)));
				inv_total = _lib.to_double(getColValue("anomais0",getInvestimentosPrivadosIdx()));
				inv_total += _lib.to_double(getColValue("anomais0",getInvestimentosTotaisIdx()+1));
				inv_total +=  _lib.to_double(getColValue("anomais0",getInvestimentosTotaisIdx()+2));
				setColValue("anomais0",getInvestimentosTotaisIdx(),_lib.to_string(inv_total));
				
			// Starting at index 4 (Ano+2) keeps i-1 at Ano+1 or later; the loop also runs through
			// the hidden, copy and total columns.
			for(int i = 4;i < cols.length;i++)
			{
				
				area_alta = _lib.to_double(getColValue(cols[i].col_tag,getAreaRegadaTotalIdx()+1));
				area_gravidade = _lib.to_double(getColValue(cols[i].col_tag,getAreaRegadaTotalIdx()+2));
				
				double area_alta_ant = _lib.to_double(getColValue(cols[i-1].col_tag,getAreaRegadaTotalIdx()+1));
				double area_gravidade_ant = _lib.to_double(getColValue(cols[i-1].col_tag,getAreaRegadaTotalIdx()+2));
					
				// Row 0 is then built as row 3 plus rows 1 and 2.
				setColValue(cols[i].col_tag,getInvestimentosPrivadosIdx(),_lib.to_string(( (area_alta - area_alta_ant)* inv_priv_alta )+ ((area_gravidade - area_gravidade_ant) * inv_priv_baixa)));
				
				inv_total = _lib.to_double(getColValue(cols[i].col_tag,getInvestimentosPrivadosIdx()));
				inv_total += _lib.to_double(getColValue(cols[i].col_tag,getInvestimentosTotaisIdx()+1));
				inv_total +=  _lib.to_double(getColValue(cols[i].col_tag,getInvestimentosTotaisIdx()+2));
				setColValue(cols[i].col_tag,getInvestimentosTotaisIdx(),_lib.to_string(inv_total));
				
			}
		}
		/**
		 * Writes val into row linha of each column, then sets row 7 to proveitos minus encargos.
		 * on_update calls this once for proveitos and then for encargos, so the first call's row 7
		 * may use old encargos until the second call rewrites it.
		 */
		public void calcSemProjecto(double val,int linha)
		{
			// Declared outside the loop, so a column whose cell is empty reuses the figure from
			// the column before; both start at 0.
			double enc=0.0,prov=0.0;
			for(int i=2;i<cols.length;i++)
			{
				setColValue(cols[i].col_tag,linha,String.valueOf(val));
				if(!getColValue(cols[i].col_tag,getEncargosSemProjectoIdx()).equals(""))
					enc = Double.parseDouble(getColValue(cols[i].col_tag,getEncargosSemProjectoIdx()));
					
				if(!getColValue(cols[i].col_tag,getProveitosSemProjectoIdx()).equals(""))
					prov = Double.parseDouble(getColValue(cols[i].col_tag,getProveitosSemProjectoIdx()));
					
				setColValue(cols[i].col_tag,getBenLiqSemProjectoIdx(),String.valueOf(prov - enc));
			}
		}
		/**
		 * Ano+0 gets the without-project revenue, and other columns blend the two by cenário. With
		 * cen 0.4, with-project 200 and without-project 100, the result is 0.4×200 + 0.6×100 =
		 * 140.
		 */
		public void calcProveitosComProjecto()
		{
			double cen=0.0,prov=0.0;
			for(int i=2;i<cols.length;i++)
			{
					cen = _lib.to_double(getColValue(cols[i].col_tag,getCenarioAdesaoIdx ()))/100;
					if(i==2){
								prov = CBData.semProj.getTotal("rendimentos_tot");
							}
					else	{
								prov = (cen * CBData.comProj.getTotal("rendimentos_tot"))+((1-cen)*CBData.semProj.getTotal("rendimentos_tot"));
							}
					setColValue(cols[i].col_tag,getProveitosComProjectoIdx(),String.valueOf(prov));
			}
		}
		/**
		 * The same blend for encargos. Here an empty cenário keeps the fraction from the previous
		 * column, and Double.valueOf throws on non-numeric text.
		 */
		public void calcEncargosComProjecto()
		{
			double cen=0.0,prov=0.0;
			for(int i=2;i<cols.length;i++)
			{
				if(!getColValue(cols[i].col_tag,getCenarioAdesaoIdx ()).equals(""))
					{
						cen = Double.valueOf(getColValue(cols[i].col_tag,getCenarioAdesaoIdx ()))/100;
						
					}
					if(i==2){
								prov = CBData.semProj.getTotal("encargos_tot");
							}
					else	{
								prov = cen * CBData.comProj.getTotal("encargos_tot")+((1-cen)*CBData.semProj.getTotal("encargos_tot"));
							}
					setColValue(cols[i].col_tag,getEncargosComProjectoIdx(),String.valueOf(prov));
			}
		}
		@Override
		public String getPagina() {return "progFinanc";}
		/**
		 * Page that holds the JTable and scroll pane; null when the lookup in the constructor
		 * fails.
		 */
		Frame_progFinanc PAG=null;
		
		void onUpdateAnoCand(int ano)
		{
		}
		/**
		 * Passes only the twenty visible years to CBData.aHreg: row 15 as net benefit and row 0 as
		 * investment, with empty cells counted as 0. updateIndRent runs last, after both arrays
		 * have been passed.
		 */
		void onUpdateTaxa()
		{
			double[] benLiq = new double[20];
			for(int i=2;i<22;i++)
				benLiq[i-2] =_lib.to_double(getColValue("anomais"+(i-2),getBenLiqComProjectoIdx()+1));
			CBData.aHreg.updateBenLiq(benLiq);
			double[] invAct = new double[20];
			for(int i=2;i<22;i++)
				if(!getColValue("anomais"+(i-2),getInvestimentosTotaisIdx()).equals(""))
				invAct[i-2] =Double.parseDouble(getColValue("anomais"+(i-2),getInvestimentosTotaisIdx()));
			else  invAct[i-2] = 0.0;
			CBData.aHreg.updateInvAct(invAct);
			CBData.aHreg.updateIndRent();
		}
		/**
		 * Handles one edited cell. Several branches can fire for the same edit, and every edit
		 * ends with the Ano+20/29 copy and a repaint.
		 */
		@Override
		void on_update(String colname,int nRow,String v)
		{	
			// An edit to any cod cell reloads all eight parameters, not just the changed one, and
			// then recomputes everything.
			if(colname.equals("cod"))
			{
				cod_area_total	= _lib.to_double(getColValue(colname,getAreaRegadaTotalIdx()));
				cod_area_altapressao = _lib.to_double(getColValue(colname,getAreaRegadaTotalIdx()+1));
				cod_area_gravidade	= _lib.to_double(getColValue(colname,getAreaRegadaTotalIdx()+2));
				cod_consumo = _lib.to_double(getColValue(colname,getAreaRegadaTotalIdx()+4));
				cod_taxa_altapressao	= _lib.to_double(getColValue(colname,getTaxaAltaPressaoIdx()));
				cod_taxa_gravidade	= _lib.to_double(getColValue(colname,getTaxaGravidadeIdx()));
				cod_taxa_conservacaoaltapressao	= _lib.to_double(getColValue(colname,getTaxaConservacaoAltaPressaoIdx()));
				cod_taxa_conservacaogravidade	= _lib.to_double(getColValue(colname,getTaxaConservacaoAltaPressaoIdx()+1));
				calcValues();
			}
			if(nRow == getCenarioAdesaoIdx())
			{
				// The hidden Ano+20 to Ano+29 take the cenário of Ano+19.
				for(int i = 22; i<32; i++)
					setColValue(cols[i].col_tag,nRow,getColValue("anomais19",nRow));
				// Rows 9, 10 and 7 are filled first because calcValues reads them to build rows 14
				// and 15.
				calcEncargosComProjecto();
				calcProveitosComProjecto();
				calcSemProjecto(CBData.semProj.getTotal("rendimentos_tot"),getProveitosSemProjectoIdx());
				calcSemProjecto(CBData.semProj.getTotal("encargos_tot"),getEncargosSemProjectoIdx());
				calcValues();
			}
			// Rows 1 and 2 (públicos and privados culturas) feed only the investment total in row
			// 0.
			if(nRow == getInvestimentosTotaisIdx()+1 || nRow == getInvestimentosTotaisIdx()+2)
				{
					calcInvestimentos();
					calcTotal();
				}
			// The Ano+0 conservação rates are the only ones calcTaxas leaves alone, so editing
			// them needs a full pass to refresh row 30 and the water costs.
			if(colname.equals("anomais0") && ( nRow == getTaxaConservacaoAltaPressaoIdx() || nRow == getTaxaConservacaoAltaPressaoIdx()+1) )
				{
					calcValues();

				}
			/* A coluna Ano+20/29 repete os valores do Ano+19 */
			for(int i = 0; i<dados.size(); i++)
				setColValue("anomais20/29",i,getColValue("anomais19",i));
			// Redraws the table so the values written above show up.
			handler.j.repaint();
		}
	    /**
	     * When no group is passed, this creates one named for this table; it adds no entries of
	     * its own.
	     */
	    CHValid_Grp validar(CHValid_Grp err_list)
		{
			if(err_list==null)
				err_list = new CHValid_Grp(this,"Proveitos e Custos do Aproveitamento HidroAgrícola");
			
			return err_list;
		}
	    
		
}

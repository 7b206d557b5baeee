/*
 * Drives the investments table on the QInv page, which has thirteen columns, from description and
 * unit (each a code plus its displayed text) to dates, amount, support, VAT and classification.
 * Edits flow through on_update, which checks that dates fall between 2007-01-01 and 2014-12-31 and
 * that the end is not before the start. It also maps chosen texts back to codes, recomputes the
 * total investment for the operation page and the QInv register, and derives the amount with VAT.
 * The static _iva flag, set by on_updateColunas, decides whether the VAT columns get text editors,
 * whether VAT is computed and whether validar requires them. Row moves, copies and deletions
 * renumber the first column.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

class CBTabela_QInv extends CBTabela {
  public String getPagina() { return "QInv"; }

  JComboBox cboEstabs = null;
  Frame_QInv PAG = null;
  /**
   * Static, so it is shared by every instance; it holds the opposite of the last iva argument
   * given to on_updateColunas.
   */
  static boolean _iva = false;
  /**
   * Cria uma instancia de CBTabela_QInv que implementa a tabela de Investimentos
   */
  CBTabela_QInv() {
    // The date bounds are parsed before the page check, so they are set even when the constructor
    // returns early.
    try {
      dti = data_inicio.parse("2007-01-01");
      dtf = data_inicio.parse("2014-12-31");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    tag = "Inv";
    PAG = (Frame_QInv) fmeFrame.Paginas.getPage("QInv"); 
    if(PAG == null) return;
    PAG.getJTable_QInv().setName("QInv_Tabela");
    PAG.getJScrollPane_QInv().setName("QInv_ScrollPane");
    started = true;
    // Passing true leaves _iva false, so the VAT columns start without text editors and without
    // the amount-with-VAT calculation.
    on_updateColunas(true);
    init_dados(13);
  }
  
  /**
   * Rebuilds the column models and the handler from scratch, so it can be called again to switch
   * the VAT columns.
   */
  void on_updateColunas(boolean iva) {
    _iva = !iva;
    // Declara Tabela
    cols = new CHTabColModel[13];
    cols[0] = new CHTabColModel("n_ordem",       "Nº",           true, false, true, null);    
    cols[1] = new CHTabColModel("descricao",     "Descrição",    true, true, false, null);
    cols[2] = new CHTabColModel("descricao_d",   "Descrição",    true, true, true, null);
    cols[3] = new CHTabColModel("unicap",        "Unidade",      true, true, false, null);
    cols[4] = new CHTabColModel("unicap_d",      "Unidade",      true, true, true, null);
    cols[5] = new CHTabColModel("unidades",      "Quantidade",   true, true, true, CFLib.VLD_VALOR_0);
    cols[6] = new CHTabColModel("calendario_in", "Data<br>de<br>Início",       true, true, true, CFLib.VLD_DATA);
    cols[7] = new CHTabColModel("calendario_fim","Data<br>de<br>Conclusão",    true, true, true, CFLib.VLD_DATA);
    cols[8] = new CHTabColModel("montante",      "Investimento",   true, true, true, CFLib.VLD_VALOR_0);
    cols[9] = new CHTabColModel("apoio",         "Apoio",        true, false, true, CFLib.VLD_VALOR_0);
    // Both branches define columns 10 and 11; only the last constructor flag differs between them.
    if(iva) {
      cols[11] = new CHTabColModel("iva",      "<html>Montante<br>com Iva</html>",    true, false, false,  CFLib.VLD_VALOR_0);
      cols[10] = new CHTabColModel("taxaiva",  "<html>Taxa<br>de Iva</html>",         true, true, false, CFLib.VLD_PERC);
    }
    else {
      cols[10] = new CHTabColModel("taxaiva",  "<html>Taxa<br>de Iva</html>",         true, true, true, CFLib.VLD_PERC);
      cols[11] = new CHTabColModel("iva",      "<html>Montante<br>com Iva</html>",    true, false, true,  CFLib.VLD_VALOR_0);
    }
    cols[12] = new CHTabColModel("class",        "Classificação",true, false, true, null);
    // Inicializar tabela
    init_handler(PAG.getJTable_QInv());
    PAG.getJTable_QInv().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_QInv().getWidth();
    // Tipo de Coluna 
    handler.set_col_text (0,  0.05, "C");
    handler.set_col_comboS(2, 0.40, null, CTabelas.desc, 1, 370);
    handler.set_col_comboS(4, 0.105, null, CTabelas.UniExp, 1, 150);
    handler.set_col_text(5, 0.10, "R");
    handler.set_col_text(6, 0.10, "C");
    handler.set_col_text(7, 0.10, "C");
    handler.set_col_text(8, 0.117, "C");
    handler.set_col_text(9, 0.117, "C");
    if(!iva) {
      handler.set_col_text(10, 0.117, "C");
      handler.set_col_text(11, 0.117, "C");
    }
    handler.set_col_text(12, 0.150, "R");
  }

  /**
   * On del Row
   */
  boolean on_del_row() {
    // Renumbering happens only when the base class reports success, so a refused change leaves the
    // numbers as they were.
    if(!super.on_del_row()) return false;
    numerar(0);
    return true;
  }

  /**
   * On up Row
   */
  boolean on_up_row() {
    if (!super.on_up_row()) return false;
    numerar(0);
    return true;
  }

  /**
   * On copy_row
   */
  boolean on_copy_row() {
    if(!super.on_copy_row()) return false;
    numerar(0);
    return true;
  }
    
  /**
   * yyyy-MM-dd parser used to build dti and dtf; dtv holds the start date read while checking an
   * end date.
   */
  private DateFormat data_inicio= new SimpleDateFormat("yyyy-MM-dd");
  private Date dti,dtf,dtv;
  
  void on_update(String colname, int nRow, String v) {
	  
	  // This if has no braces, so it governs only the nested check below; the calendario_fim block
	  // after it runs on its own. An empty value or an empty table skips the start-date check, and
	  // an out-of-range date is cleared right after its message.
	  if(colname.equals("calendario_in"))
		// Verifica se a Data está entre 01-01-2007 e 31-12-2014
		if(!isEmpty()&&!v.equalsIgnoreCase("")){	
		    DateFormat data= new SimpleDateFormat("yyyy-MM-dd"); 
		    Date dt=new Date();
		    try {
			     dt = data.parse(getColValue(colname,nRow));
			   } catch (ParseException e) {
			     e.printStackTrace();
			   }
		    if(dt.before(dti)) {
		    	JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a 2007-01-01", "Erro", JOptionPane.ERROR_MESSAGE);
    			setColValue(colname,nRow,"");
		     };
		    if(dt.after(dtf)) { 
		    	JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
		        setColValue(colname,nRow,"");
		      };
		}
    	// For an end date the same row's start date is parsed too; if it is empty or unparsable,
    	// the exception leaves dtv null and only the range checks apply.
    	if(colname.equals("calendario_fim")&&!v.equals("")) { 
    			DateFormat data= new SimpleDateFormat("yyyy-MM-dd"); 
    			Date dt=new Date(); 
    			dtv = null;
    			try {
    				dt= data.parse(getColValue(colname,nRow));
    				dtv=data.parse(getColValue("calendario_in",nRow));  //compara com a data de início de realização
    			}
    			catch(ParseException e) {
    				e.printStackTrace(); 
    				
    			}
    			if(dt.before(dti)) {
    				JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a 2007-01-01", "Erro", JOptionPane.ERROR_MESSAGE);
        			setColValue(colname,nRow,"");
    			}		  
    			if(dt.after(dtf)) { 
    				JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
    		        setColValue(colname,nRow,"");
    		      };
    		      //Verifica se a Data de conclusão não é anterior à Data de Início de realização
    		      if(dtv != null && dt.compareTo(dtv)<0) { 
    				JOptionPane.showMessageDialog(null, "A Data de Conclusão não pode ser anterior à Data de Início", "Erro", JOptionPane.ERROR_MESSAGE);
    		        setColValue(colname,nRow,"");
    		        }}
    	
    	  
  
    // Propagar valores para o combo autoritário (se já foi atribuído
    // um valor ao combo discretário
    if(colname.equals("descricao_d")) {
      // Finds the chosen text in column 1 of CTabelas.desc and stores its column 0 in both
      // descricao and class.
      String s = CTabelas.desc.lookup(1, v, 0);
      setColValue("descricao", nRow, s);
      setColValue("class", nRow, s);
      //Retira da String a classificação - ex: Investimento Equipameno Básico
      String[] texto=v.split(" - ");
      if(texto.length>0) {
    	  setColValue("descricao_d",nRow,texto[texto.length-1]);
	  }
    }
    
    if(colname.equals("unicap_d")) {
      String unicap = CTabelas.UniExp.lookup(1, v, 0);
      setColValue("unicap", nRow, unicap);
    }
    
    if(colname.equals("classe_d")) {
      String classe = CTabelas.DespInd.lookup(1, v, 0);
      setColValue("classe", nRow, classe);
    }
    //Altera o valor do Investimento Total
    if(colname.equals("montante")){
    	String st;
    	double custo=0;
    	// Every row's amount is summed, not just the edited one, so the total stays right
    	// whichever row changes; empty cells count as 0.
    	for(int i=0;i<dados.size();i++) {
				st = getColValue("montante",i);
				if(!st.equals("")) {
					custo = custo + Double.parseDouble(getColValue("montante",i));}
		}
    CBData.fOper.updateTotalElegivel(custo);	
    // Support is set equal to this row's investment.
    setColValue("apoio", nRow, getColValue("montante", nRow));
    CBData.QInvReg.getByName("total_inv").setStringValue(_lib.to_string(custo));
    
    }
    
    // Montante com IVA
    if(colname.equals("montante") || colname.equals("taxaiva")) {
      String valComIva = "";
      // When _iva is false the amount with VAT is always written back empty.
      if(_iva) {
        String taxa_iva = getColValue("taxaiva", nRow);
        if(taxa_iva.length() == 0)
          valComIva = "";
        else {
          double valor = 0, taxa = 0;
          if(!getColValue("montante", nRow).equals("")) valor = Double.parseDouble(getColValue("montante", nRow));
          if(!getColValue("taxaiva", nRow).equals("")) taxa = Double.parseDouble(taxa_iva)/100;
          // Pro rata reduces only the VAT part, and only when regime_iva is "2". For example, 1000
          // at 23% with pro_rata 50 gives 1000 × (1 + 0.23 × 0.5) = 1115, and 1230 without pro
          // rata.
          double rata = 0.0;
          if(CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
            rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100.0;
          valComIva = _lib.to_string(_lib.round(valor*(1+taxa*(1-rata))));
        }
      }
      setColValue("iva", nRow, valComIva);
    }
    
    // Runs after every edit so the number column stays in step with the row order.
    numerar(0);
    handler.j.repaint();
  }
  
  CHValid_Grp validar(CHValid_Grp err_list) {
    // Editing is stopped first so that a value still in the cell editor reaches dados before the
    // rows are checked.
    handler.stop_editing();
    if(err_list == null)
      err_list = new CHValid_Grp(this, "Classificação dos Investimentos");
    if(isEmpty())
      err_list.add_msg(new CHValid_Msg("q_invest", "Lista vazia"));
    else {
      for(int i = 0; i < dados.size(); i++) {
        String mask = getMask(i);
        TabError[] e = isIncompletAll(i, mask);
        for(int ii = 0; (e!=null) && (ii < e.length); ii++)
          err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
      }
    }
    return err_list;
  }
  
  /**
   * Builds one character per column, 13 in all, matching cols; positions 10 and 11 (VAT rate and
   * amount with VAT) are required only when _iva is true.
   */
  private String getMask(int nRow) {
    StringBuffer mask = new StringBuffer("R-R-RRRRRR");
    if(_iva)
      mask.append("RR");
    else
      mask.append("--");
    mask.append("R");
    return mask.toString();
  }
}

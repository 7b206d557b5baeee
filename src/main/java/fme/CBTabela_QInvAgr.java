/*
 * Runs the farm investment table on the QInvAgr page. Its sixteen columns cover designation,
 * investment rubric and type (each a code plus displayed text), total, eligible and residual
 * values, location number, a GEO check with its cartography folder, unit, quantity and month of
 * completion. on_update turns chosen texts into codes through CTabelas lookups and renumbers rows;
 * structural changes also call PAG.enable_QInvAgr. The rubric code decides which types the type
 * combo offers and, through getMask, whether type and cartography are required by validar. A row's
 * GEO folder lives on disk under fmeMain.entrada and is removed along with its row.
 */
package fme;

import java.io.File;

import javax.swing.JComboBox;

class CBTabela_QInvAgr extends CBTabela {
  public String getPagina() { return "QInvAgr"; }

  JComboBox cboEstabs = null;
  Frame_QInvAgr PAG = null;

  /**
   * Cria uma instancia de CBTabela_QInvAgr que implementa a tabela de Investimentos
   */
  CBTabela_QInvAgr() {
    tag = "QInvAgr";
    PAG = (Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr"); 
    if(PAG == null) return;
    started = true;
    // Declara Tabela
    cols = new CHTabColModel[16];
    cols[0] = new CHTabColModel("n_ordem",     "Nº no<br>Dossier",  true, false, true, null);    
    cols[1] = new CHTabColModel("design",      "Designação",        true, true,  true, null);
    cols[2] = new CHTabColModel("rubinv",      null,                true, false, false, null);
    cols[3] = new CHTabColModel("rubinv_d",    "Rubrica de<br>Investimento",  true, true, true, null);
    cols[4] = new CHTabColModel("aplic",       null,                true, false, false, null);
    cols[5] = new CHTabColModel("aplic_d",     "Tipo de<br>Investi\u00ad<br>mento",    true, true, true, null);
    cols[6] = new CHTabColModel("montante",    "Investimento<br>Total",  true, true, true, CFLib.VLD_VALOR_0);
    cols[7] = new CHTabColModel("elegivel",    "Investimento<br>Elegível",  true, true, true, CFLib.VLD_VALOR_0);
    cols[8] = new CHTabColModel("residual",    "Valor<br>Residual",  true, true, true, CFLib.VLD_VALOR_0);
    cols[9] = new CHTabColModel("n_estab",     "Nº do<br>Local",  true, true, true, null);
    cols[10] = new CHTabColModel("geo",        "GEO",              true, false, true, null);
    // Marks the GEO column as a checkbox; set_col_check below gives it the matching editor.
    cols[10].is_check = true;
    cols[11] = new CHTabColModel("geo_dir",     "Cartografia [GEO]",true, true, false, null);
    cols[12] = new CHTabColModel("unidade",     null,               true, true, false, null);
    cols[13] = new CHTabColModel("unidade_d",   "Unidade",         true, true, true, null);
    cols[14] = new CHTabColModel("quantidade",  "Quant.",          true, true, true, CFLib.VLD_VALOR);
    cols[15] = new CHTabColModel("calendario",  "Realização<br>(aaaa-mm)",  true, true, true, CFLib.VLD_ANO_MES);
    init_dados(14);
    // Inicializar tabela
    init_handler(PAG.getJTable_QInvAgr());
    PAG.getJTable_QInvAgr().setName("QInvAgr");
    PAG.getJTable_QInvAgr().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_QInvAgr().getWidth()-21;
    handler.set_col_text(0, 0.075, "C");
    handler.set_col_text(1, 0.250, null);
    handler.set_col_comboS(3, 0.280, null, CTabelas.DespAgr, 1, 680);
    handler.set_col_comboF(5, 0.100, null, CTabelas.GenEsp, 1, 0);
    handler.set_col_text(6, 0.150, "R");
    handler.set_col_text(7, 0.150, "R");
    handler.set_col_text(8, 0.150, "R");
    // The location combo is kept in cboEstabs; its options come from column 0 of
    // CTabelas.EstabAgr.
    cboEstabs = handler.set_col_comboD(9, 0.075, "C", CTabelas.EstabAgr, 0, 200);
    handler.set_col_check(10, 0.070);
    handler.set_col_comboS(13, 0.140, null, CTabelas.UniExp, 1, 120);
    handler.set_col_text(14, 0.120, "R");
    handler.set_col_text(15, 0.100, "C");
  }
  
  /**
   * Popula um JComboBox aplic com os valores possíveis devido ao campo "rubinv"
   * @param cboFiltered  Combo aplic que vai ser populado em função do campo "rubinv"
   * @param row          Linha do campo "rubinv"
   */
  void _filter_populate_aplic(SteppedComboBox cboFiltered, int row) {
    String rubinv = getColValue("rubinv", row);
    String aplic = getColValue("aplic", row);
    // The rubric's third DespAgr column decides the outcome: "M" clears the GenEspF1 filter, while
    // any other value or an empty rubric calls clear_combo. The combo is then filled with the
    // row's current aplic passed along.
    if((rubinv.length() != 0) && (CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M")))
      CTabelas.GenEspF1.clear_filter();
    else
      CTabelas.GenEspF1.clear_combo();
    CTabelas.GenEspF1._populateComboBox(cboFiltered, aplic);
  }

  void on_set_geo() { 
    CBData.on_set_geo(this);
    PAG.enable_QInvAgr();
  }
  
  public void clear() {
    CBData.clear_geo(this);
    PAG.enable_QInvAgr();
    super.clear();
  }

  /**
   * On del Row
   */
  boolean on_del_row() {
    int n = handler.j.getSelectedRow();
    int m = handler.j.getRowCount();
    // The folder name is read before the base class removes the row, because afterwards index n
    // points at another row or past the end. With no selection (-1) or an index beyond the rows it
    // stays empty, and nothing is deleted.
    String geo_dir = (n < m) && (n != -1)? getColValue("geo_dir", n) : ""; 
    if(!super.on_del_row())
      return false;
    // Apagar GEO do disco
    if(geo_dir.length() > 0)
      fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
    PAG.enable_QInvAgr();
    numerar(0);
    analisar();
    return true;
  }

  boolean on_ins_row() {
    if (!super.on_ins_row()) return false;
    PAG.enable_QInvAgr();
    return true;
  }
  
  /**
   * On up Row
   */
  boolean on_up_row() {
    if (!super.on_up_row()) return false;
    PAG.enable_QInvAgr();
    numerar(0);
    return true;
  }

  /**
   * On copy_row
   */
  boolean on_copy_row() {
    int n = handler.j.getSelectedRow();
    if(!super.on_copy_row()) return false;
    // The copy is treated as the row after the selected one. Its GEO mark and folder are cleared,
    // so the copy never points at the original's folder, which on_del_row would otherwise delete
    // from disk when the copy is removed.
    n += 1;
    setColValue("geo_dir", n, "");
    setColValue("geo",     n, "");
    numerar(0);
    return true;
  }
  
  void analisar() {
    String construcoes = "0", inst_anim = "0", etar = "0", barragens = "0", charcas = "0";
    int c = getColIndex("rubinv");
    for(int i = 0; i < dados.size(); i++) {
      String[] row = dados.elementAt(i);
      if(row[c].length() > 0) {
        int cod = Integer.parseInt(row[c]);
        if(cod == 100) barragens = "1";
        if(cod == 110) charcas = "1";
        if((cod >= 230) && (cod < 310)) {
          if(cod == 290)
            inst_anim = "1";
          if(cod == 270)
            etar = "1";
          if(cod == 250)
            etar = "1";
          construcoes = "1";
        }
      }
    }
  }
  
  void on_update(String colname, int nRow, String v) {
    // Sleccionar combo consoante dados gravados
    if(colname.equals("rubinv_d")) {
      // Searches column 1 of DespAgr for the chosen text and stores the code from column 0; the
      // type and unit columns follow the same pattern.
      String rubinv = CTabelas.DespAgr.lookup(1, v, 0);
      setColValue("rubinv", nRow, rubinv);
    }
    // Sleccionar combo consoante dados gravados
    if(colname.equals("aplic_d")) {
      String aplic = CTabelas.GenEsp.lookup(1, v, 0);
      setColValue("aplic", nRow, aplic);
    }
    // Código da unidade
    if(colname.equals("unidade_d")) {
      String unidade = CTabelas.UniExp.lookup(1, v, 0);
      setColValue("unidade", nRow, unidade);
    }
    numerar(0);
    analisar();
    handler.j.repaint();
  }
  
  CHValid_Grp validar(CHValid_Grp err_list) {
    if(err_list == null)
      err_list = new CHValid_Grp(this, "Investimentos em Explorações Agrícolas");
    if(this.isEmpty())
      err_list.add_msg(new CHValid_Msg("n_ordem", "Lista vazia"));
    else {
      // Each row is checked with its own mask, so what is required can differ from one rubric to
      // another.
      for(int i = 0; i < dados.size(); i++) {
        TabError[] e = isIncompletAll(i, getMask(i));
        for(int ii = 0; (e!=null) && (ii < e.length); ii++)
          err_list.add_msg(new CHValid_Msg("incomplet", 
                           e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche")));
      }
    }
    return err_list;
  }
  
  /**
   * One character per column, 16 in all; positions 5 (aplic_d) and 11 (geo_dir) start as R and may
   * be changed below.
   */
  String getMask(int nRow) {
    StringBuffer mask = new StringBuffer("-R-R-RRR-R-R-RRR");
    String rubinv = dados.elementAt(nRow)[getColIndex("rubinv")];
    // When the rubric's third DespAgr column is not "M", the type column is marked 'N' instead of
    // 'R'.
    if(!CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M"))
      mask.setCharAt(getColIndex("aplic_d"), 'N');
    // Only rubrics with "S" in the fourth DespAgr column keep the cartography folder required; for
    // the others it is not checked.
    if(!CTabelas.DespAgr.lookup(0, rubinv, 3).equals("S"))
      mask.setCharAt(getColIndex("geo_dir"), '-');
    return mask.toString();
  }
}

/*
 * Manages the operation page's CAE table, with four columns: order number, CAE code, its
 * designation and a percentage. It is wired to the page's JTable only when that page exists.
 * Choosing a code fills in its designation from CTabelas.Cae and renumbers the rows. validar
 * checks that codes are unique, that rows are complete, that percentages total 100 and that they
 * are listed from largest to smallest.
 */
package fme;

/**
 * Controlador da Tabela de CAE
 */
class CBTabela_ProjCae extends CBTabela {
  public String getPagina() { return "Operacao"; } 

  Frame_Operacao PAG = null;

  CBTabela_ProjCae() {
    tag = "CAEs";
    PAG = (Frame_Operacao) fmeFrame.Paginas.getPage("Operacao"); 
    // Without the page the constructor stops here, leaving started unset and no columns or handler
    // built.
    if(PAG == null) return;
    started = true;
    // Declara Tabela
    cols = new CHTabColModel[4];
    cols[0] = new CHTabColModel("n_ordem", "Nr", true, false, false, null); // Numerar automaticamente
    cols[1] = new CHTabColModel("cae",     "CAE",         true, true, true, null);
    cols[2] = new CHTabColModel("cae_d",   "Designação",  true, false, true, null);
    cols[3] = new CHTabColModel("perc",    "%",           true, true, true, CFLib.VLD_PERC);
    init_dados(4);
    // Inicializar tabela
    init_handler(PAG.getJTable_CAE());
    PAG.getJTable_CAE().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_CAE().getWidth()-2;
    PAG.getJTable_CAE().setName("cae_Tabela");
    PAG.getJScrollPane_CAE().setName("cae_ScrollPane");
    // Tipo de Coluna 
    handler.set_col_comboD(1, 0.20, null, CTabelas.Cae, 0, 450);
    handler.set_col(2, 0.67, null);
    handler.set_col_text(3, 0.10, "R");
  }

  void on_update(String tag, int row, String v) {
    if(tag.equals("cae")) {
      // Finds the code in column 0 of the CAE table and returns its column 1 as the designation.
      String design = CTabelas.Cae.lookup(0, v, 1);
      setColValue("cae_d", row, design);
    }
    numerar(0);
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if(err_list == null)
      err_list = new CHValid_Grp(this, "Actividades Económicas da Operação");
    if(!isUnique("cae"))
      err_list.add_msg(new CHValid_Msg("unique", "Não podem existir CAE's repetidas"));
    // One mask character per column, so only cae and perc must be filled.
    TabError e = isIncomplet("-R-R");
    if(e != null)
      err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col));
    // Test se corresponde a 100%
    if(_lib.round(getSum("perc")) != 100.0)
      err_list.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da actividade"));
    // Ordem decrescente de percentagem
    double v = 0.0, v_anterior = Double.MAX_VALUE;
    int nRows = dados.size();
    // Rows with no percentage are skipped, and v_anterior starts at MAX_VALUE, so the first filled
    // value is never flagged; with 50, 30, 40 the third row gives "(30 < 40)" and the loop stops
    // after that first message.
    for(int i = 0; i < nRows; i++) {
      String s = dados.elementAt(i)[getColIndex("perc")];
      if(s.length() > 0) {
        v = Double.parseDouble(s);
        if(i == 0)
          v_anterior = v;
        else {
          if(_lib.round(v) > _lib.round(v_anterior)) {
            err_list.add_msg(new CHValid_Msg("ordem", "Deve indicar as CAE's por ordem decrescente de % (" +
                             _lib.to_format(v_anterior) + " < " + _lib.to_format(v) + ")"));
            break;
          } else
            v_anterior = v;
        }
      }
    }
    return err_list;
  }
}

/*
 * Backs the fixed nine-row "Financiamento da Operação" grid on the "aprovHidro" page. col1 holds
 * labels written once in the constructor, and col2 holds the amounts. Row 3 (elegible expense) is
 * pushed in from outside through updateTotalElegivel, and rows 1, 6 and 7 are the only ones not
 * locked here. on_update derives rows 2, 5 and 8 from those rows, and validar checks the required
 * amounts and the co-financing rate.
 */
package fme;

class CBTabela_financOper extends CBTabela {

    @Override
    public String getPagina(){
        return "aprovHidro";
    }
    Frame_aprovHidro PAG = null;

    CBTabela_financOper() {
        tag = "financOper";
        PAG = (Frame_aprovHidro) fmeFrame.Paginas.getPage("aprovHidro");
        if (PAG == null) {
            return;
        }

        started = true;
        cols = new CHTabColModel[2];

        cols[0] = new CHTabColModel("col1", "", true, false, true, null);
        cols[1] = new CHTabColModel("col2", "", true, true, true, CFLib.VLD_VALOR_0);


        // Nine rows, one per label written below; on_update and validar address rows by these
        // fixed indices.
        init_dados(9);
        
        PAG.getJTable_financOper().addKeyListener(new TableKeyListener(this));
        // The handler is a CHTabQuadro, which the start_rows and row_editable calls below reach
        // through casts.
        init_handler(new CHTabQuadro(), PAG.getJTable_financOper());

        handler.width = PAG.getJScrollPane_financOper().getWidth();
        handler.set_col_text(0, 0.7, "L");
        handler.set_col_text(1, 0.295, "C");

        setColValue("col1", 0, "<html><b>Forma de Financiamento - Ajuda não reembolsável</b></html>");
        setColValue("col1", 1, "Custo Total do Investimento");
        setColValue("col1", 2, "Despesa não Elegível");
        setColValue("col1", 3, "Despesa Total Elegível");
        setColValue("col1", 4, "");
        setColValue("col1", 5, "Taxa de cofinanciamento");
        setColValue("col1", 6, "Contribuição FEADER");
        setColValue("col1", 7, "Financiamento Público Nacional");
        setColValue("col1", 8, "Financiamento Privado");


        for (int i = 0; i < cols.length; i++) {
            cols[i].disable_row_calc = true;
        }

        ((CHTabQuadro) handler).start_rows();
        ((CHTabQuadro) handler).row_editable[0] = false;
        ((CHTabQuadro) handler).row_editable[2] = false;
        ((CHTabQuadro) handler).row_editable[3] = false;
        ((CHTabQuadro) handler).row_editable[4] = false;
        ((CHTabQuadro) handler).row_editable[5] = false;
        ((CHTabQuadro) handler).row_editable[8] = false;
        keyCol = 0; //indica qual a coluna da tabela que representa as linhas


    }

    /**
     * Stores the elegible total in row 3, then runs on_update for col2 so rows 2, 5 and 8 follow;
     * on_update does not read the row argument 0.
     */
    void updateTotalElegivel(double v) {


        setColValue("col2", 3, String.valueOf(v));
        on_update("col2", 0, "");
    }

    /**
     * Returns row 1 (Custo Total do Investimento) through _lib.to_double.
     */
    public double getCustoTotal() {
        return _lib.to_double(getColValue("col2", 1));
    }

    @Override
    void on_update(String colname, int nRow, String v) {
        // Any edit outside col1 recomputes from rows 1, 3, 6 and 7. Example: custo 100000 and
        // elegível 80000 give não elegível 20000, and row 8 receives the same 20000.
        if (!colname.equals("col1")) {
            double despNaoEleg = 0.0;
            if (!getColValue("col2", 1).equals("")) {
                despNaoEleg = Double.parseDouble(getColValue("col2", 1));
            }

            if (!getColValue("col2", 3).equals("")) {
                despNaoEleg -= Double.parseDouble(getColValue("col2", 3));
            }

            setColValue("col2", 2, String.valueOf(despNaoEleg));
            // Private financing is set equal to the non-elegible expense rather than taken as a
            // separate entry.
            setColValue("col2", 8, String.valueOf(despNaoEleg));

            //Taxa de cofinanciamento = (Contribuição FEADER + Financiamento Publico Nacional) / Despesa Total Elegível * 100
            double contFEADER = 0.0;
            double financPubNac = 0.0;
            double despTotalEleg = 0.0;
            if (!getColValue("col2", 6).equals("")) {
                contFEADER = Double.parseDouble(getColValue("col2", 6));
            }
            if (!getColValue("col2", 7).equals("")) {
                financPubNac = Double.parseDouble(getColValue("col2", 7));
            }
            if (!getColValue("col2", 3).equals("")) {
                despTotalEleg = Double.parseDouble(getColValue("col2", 3));
            }

            // With elegível 80000, FEADER 48000 and nacional 16000, the rate is 80. A blank or
            // zero row 3 leaves it at 0 instead of dividing.
            double total = 0.0;
            if (despTotalEleg > 0) {
                total = ((contFEADER + financPubNac) / despTotalEleg) * 100.0;
            }
            setColValue("col2", 5, String.valueOf(total));
        }

        handler.j.repaint();
    }

    /**
     * Requires rows 1, 6 and 7 to be filled and row 5 to be at most 100. Row 5 is read as
     * on_update last stored it, so FEADER 60000 plus nacional 30000 over elegível 80000 (112.5)
     * triggers the rate message.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Financiamento da Operação");
        }
        if (getColValue("col2", 1).equals("")) {
            err_list.add_msg(new CHValid_Msg("invtotal", "Custo Total do Investimento - %o"));
        }
        if (_lib.to_double(getColValue("col2", 5)) > 100) {
            err_list.add_msg(new CHValid_Msg("taxa", "Taxa de Cofinanciamento não pode ser superior a 100%"));
        }
        if (getColValue("col2", 6).equals("")) {
            err_list.add_msg(new CHValid_Msg("contfeader", "Contribuição FEADER - %o"));
        }
        if (getColValue("col2", 7).equals("")) {
            err_list.add_msg(new CHValid_Msg("financnac", "Financiamento Público Nacional - %o"));
        }

        return err_list;
    }
}

/*
 * Backs the beneficiation table on the "Desp_Esp" page. The constructor binds ten columns to the
 * page's JTable_ben and sets their widths and editors, on_update keeps each row consistent after
 * an edit, and validar checks each row against a mask from getMask through isIncompletAll. The two
 * code columns, altura_desramacao and cap, have no header and are filled only by CTabelas lookups
 * from their "_d" display columns. Successful delete, move-up and copy operations, and every
 * on_update, end with numerar(0).
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_beneficiacao extends CBTabela {

    @Override
    public String getPagina() {
        return "Desp_Esp";
    }
    JComboBox cboEstabs = null;
    Frame_Desp_Esp PAG = null;

    /**
     * If the Desp_Esp page is not registered, the constructor returns before started, cols or the
     * handler are set up.
     */
    CBTabela_beneficiacao() {
        tag = "beneficiacao";
        PAG = (Frame_Desp_Esp) fmeFrame.Paginas.getPage("Desp_Esp");
        if (PAG == null) {
            return;
        }

        PAG.getJTable_ben().setName("beneficiacao");
        started = true;
        cols = new CHTabColModel[10];
        cols[0] = new CHTabColModel("idx", "idx", true, false, false, null);
        cols[1] = new CHTabColModel("n_local", "Local", true, true, true, CFLib.VLD_INT);
        cols[2] = new CHTabColModel("desramacoes_especie", "<html>Desramações (espécie)</html>", true, true, true, null);
        cols[3] = new CHTabColModel("n_arvores_desramar", "<html>Nº. árvores/ha<br>a desramar</html>", true, true, true, CFLib.VLD_INT);
        cols[4] = new CHTabColModel("altura_desramacao", null, true, true, false, null);
        cols[5] = new CHTabColModel("altura_desramacao_d", "<html>Altura de desramação<br>(m)/<br>diâmetro ramos (cm)</html>", true, true, true, null);
        cols[6] = new CHTabColModel("podas_formacao", "<html>Podas de formação<br>/<br>frutificação (espécie)</html>", true, true, true, null);
        cols[7] = new CHTabColModel("n_arvores_podar", "<html>Nº. árvores/ha<br>a podar</html>", true, true, true, CFLib.VLD_INT);
        cols[8] = new CHTabColModel("cap", null, true, true, false, null);
        cols[9] = new CHTabColModel("cap_d", "<html>CAP (cm)</html>", true, true, true, null);


        init_dados(14);
        init_handler(PAG.getJTable_ben());
        PAG.getJTable_ben().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_ben().getWidth();

        handler.set_col_text(1, .065, "C");
        handler.set_col_text(2, .2, "C");
        handler.set_col_text(3, .13, "C");
        // Columns 5 and 9 are combos backed by CTabelas.alt_desramacao and CTabelas.cap; on_update
        // maps the chosen text to the hidden code columns 4 and 8.
        handler.set_col_comboS(5, .2, null, CTabelas.alt_desramacao, 1, 100);
        handler.set_col_text(6, .2, "C");
        handler.set_col_text(7, .13, "C");
        handler.set_col_comboS(9, .1, null, CTabelas.cap, 1, 60);

    }

    @Override
    boolean on_del_row() {
        if (!super.on_del_row()) {
            return false;
        }
        numerar(0);
        return true;
    }

    @Override
    boolean on_up_row() {
        if (!super.on_up_row()) {
            return false;
        }
        numerar(0);
        return true;
    }

    @Override
    boolean on_copy_row() {
        if (!super.on_copy_row()) {
            return false;
        }
        numerar(0);
        return true;
    }

    @Override
    void on_update(String colname, int nRow, String v) {
        // A local number is kept only if CBData.LocalInv has a row with the same n_local (ignoring
        // case) whose tipologia is "03". Example: "5" matching a row of tipologia "01" is cleared
        // at once and the loop stops; "5" missing from LocalInv leaves found false and is cleared
        // after the loop. A blank value is left as is.
        if (colname.equals("n_local")) {
            boolean found = false;

            String local = getColValue("n_local", nRow);

            if (!local.equalsIgnoreCase("")) {

                for (int i = 0; i < CBData.LocalInv.df_nlines; i++) {

                    if (CBData.LocalInv.getColValue("n_local", i).equalsIgnoreCase(local)) {

                        String tipologia = CBData.LocalInv.getColValue("tipologia", i);

                        if (!tipologia.equalsIgnoreCase("03")) {
                            setColValue("n_local", nRow, "");
                            break;
                        } else {
                            found = true;
                        }
                    }
                }
                if (!found) {
                    setColValue("n_local", nRow, "");
                }
            }
        }

        /*COLUNA DESRAMACOES*/
        if (colname.equals("desramacoes_especie") && v.equalsIgnoreCase("")) {
            setColValue("n_arvores_desramar", nRow, "");
            String s = CTabelas.alt_desramacao.lookup(1, "", 0);
            setColValue("altura_desramacao", nRow, s);
            setColValue("altura_desramacao_d", nRow, "");
        }

        // A tree count entered while the species is blank is wiped, so a count can exist only next
        // to a species; the podas block below keeps the same rule.
        if (colname.equals("n_arvores_desramar") && getColValue("desramacoes_especie", nRow).equalsIgnoreCase("")) {
            setColValue("n_arvores_desramar", nRow, "");
        }

        /*COLUNA PODAS*/
        if (colname.equals("podas_formacao")) {

            setColValue("n_arvores_podar", nRow, "");
            String s = CTabelas.cap.lookup(1, "", 0);
            setColValue("cap", nRow, s);
            setColValue("cap_d", nRow, "");
        }

        if (colname.equals("n_arvores_podar") && getColValue("podas_formacao", nRow).equalsIgnoreCase("")) {
            setColValue("n_arvores_podar", nRow, "");
        }

        /*VALORES CATA COLUNA*/
        if (colname.equals("cap_d")) {

            String exposicao = null;
            if (getColValue("podas_formacao", nRow).equalsIgnoreCase("")) {
                setColValue("cap_d", nRow, "");
                exposicao = CTabelas.cap.lookup(1, "", 0);
            } else {
                exposicao = CTabelas.cap.lookup(1, v, 0);
            }
            setColValue("cap", nRow, exposicao);

        }
        if (colname.equals("altura_desramacao_d")) {

            String solo = null;
            if (getColValue("desramacoes_especie", nRow).equalsIgnoreCase("")) {
                setColValue("altura_desramacao_d", nRow, "");
                solo = CTabelas.alt_desramacao.lookup(1, "", 0);
            } else {
                solo = CTabelas.alt_desramacao.lookup(1, v, 0);
            }
            setColValue("altura_desramacao", nRow, solo);

        }

        numerar(0);
        handler.j.repaint();
    }

    /**
     * Ends any active cell edit before reading the rows. Every row is checked against its own
     * mask, and each incomplete cell becomes one "incomplet" message carrying its row and column.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Despesas Especificas de Tipologias - Beneficiação material base");
        }
        for (int i = 0; i < dados.size(); i++) {
            String mask = getMask(i);
            TabError[] e = isIncompletAll(i, mask);

            for (int ii = 0; ((e != null) && (ii < e.length)); ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }


        }
        return err_list;
    }

    /**
     * Builds one character per column: "-R" for idx and n_local, then four each for the desramação
     * and podas groups. "RR-R" marks the species, count and display columns as required and leaves
     * the hidden code column as '-'. Example: species filled and podas blank gives "-RRR-R----".
     */
    private String getMask(int nRow) {
        StringBuffer mask = new StringBuffer("-R");
        /*COLUNA DESRAMACOES*/
        if (getColValue("desramacoes_especie", nRow).equalsIgnoreCase("")) {
            mask.append("----");
        } else {
            mask.append("RR-R");
        }/*COLUNA PODAS*/
        if (getColValue("podas_formacao", nRow).equalsIgnoreCase("")) {
            mask.append("----");
        } else {
            mask.append("RR-R");
        }
        return mask.toString();
    }
}

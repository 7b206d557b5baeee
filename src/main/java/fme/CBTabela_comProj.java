/*
 * Holds a crop table on the "Rentab" page with five typed columns per row (crop, area and three
 * per-hectare amounts) and five derived ones that on_update rewrites for the edited row. One class
 * serves both the "comProj" table and, through the two-argument constructor, the "semProj" one;
 * the tag chooses which JTable and scroll pane it binds to. getTotal and its two wrappers sum a
 * column over all rows. validar reports an empty list and any partly filled row.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

class CBTabela_comProj extends CBTabela {

    public boolean show=true;
    
    @Override
    public String getPagina(){
        return "Rentab";
    }    
    
    Frame_Rentab PAG = null;
    /**
     * Heading of this table's validation group, set per instance so comProj and semProj report
     * under different titles.
     */
    private String titulo;

    CBTabela_comProj() {
        this("comProj", "Situação Futura Com Projecto");
    }

    /**
     * The same table under another tag and title: "semProj" is the page's second table.
     */
    CBTabela_comProj(String tag, String titulo) {
        this.tag = tag;
        this.titulo = titulo;
        PAG = (Frame_Rentab) fmeFrame.Paginas.getPage("Rentab");
        if (PAG == null) {
            return;
        }
        // Any tag other than "semProj" binds to JTable_PrestServ together with
        // JScrollPane_comProj.
        JTable tabela = tag.equals("semProj") ? PAG.getJTable_semProj() : PAG.getJTable_PrestServ();
        JScrollPane scroll = tag.equals("semProj") ? PAG.getJScrollPane_semProj() : PAG.getJScrollPane_comProj();

        started = true;
        tabela.addKeyListener(new TableKeyListener(this));
        cols = new CHTabColModel[10];

        // Columns 5–9 differ from 0–4 only in a false second flag, and they are the ones on_update
        // writes.
        cols[0] = new CHTabColModel("cultura", "Cultura", true, true, true, null);
        cols[1] = new CHTabColModel("area", "Área (ha)", true, true, true, CFLib.VLD_VALOR_0);
        cols[2] = new CHTabColModel("rendimentos", "<html>Rendimentos/ha<br>(\u20ac)</html>", true, true, true, CFLib.VLD_VALOR_0);
        cols[3] = new CHTabColModel("encargos", "<html>Encargos<br>Variáveis<br>(s/água)/ha (\u20ac)</html>", true, true, true, CFLib.VLD_VALOR_0);
        cols[4] = new CHTabColModel("encargos_agua", "<html>Encargos<br>Água/ha (\u20ac)</html>", true, true, true, CFLib.VLD_VALOR_0);
        cols[5] = new CHTabColModel("margem", "<html>Margem Bruta<br>(\u20ac)</html>", true, false, true, CFLib.VLD_VALOR_0);
        cols[6] = new CHTabColModel("rendimentos_tot", "<html>Rendimentos<br>(\u20ac)</html>", true, false, true, CFLib.VLD_VALOR_0);
        cols[7] = new CHTabColModel("encargos_tot", "<html>Encargos<br>Variáveis<br>(\u20ac)</html>", true, false, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("encargos_agua_tot", "<html>Encargos<br>Água<br>(\u20ac)</html>", true, false, true, CFLib.VLD_VALOR_0);
        cols[9] = new CHTabColModel("vab", "<html>VAB<br>(\u20ac)</html>", true, false, true, CFLib.VLD_VALOR_0);

        init_dados(10);
        init_handler(tabela);
        // Width is taken from the table's scroll pane, minus 21.
        handler.width = scroll.getWidth() - 21;

        // The comProj and semProj instances give their table and scroll pane these same names.
        tabela.setName("prest_Tabela");
        scroll.setName("prest_ScrollPane");

        handler.set_col_text(0, 0.35, "L");
        handler.set_col_text(1, 0.1, "R");
        handler.set_col_text(2, .14, "R");
        handler.set_col_text(3, .14, "R");
        handler.set_col_text(4, .14, "R");
        handler.set_col_text(5, .14, "R");
        handler.set_col_text(6, .14, "R");
        handler.set_col_text(7, .14, "R");
        handler.set_col_text(8, .14, "R");
        handler.set_col_text(9, .14, "R");


    }

    /**
     * Returns the index of the first row whose five input columns are all blank, or -1 when every
     * row has at least one of them filled; derived columns are not looked at.
     */
    private int getFirstEmptyLine() {
        for (int i = 0; i < dados.size(); i++) {
            boolean[] empty = new boolean[5];
            empty[0] = getColValue("cultura", i).equals("");
            empty[1] = getColValue("area", i).equals("");
            empty[2] = getColValue("rendimentos", i).equals("");
            empty[3] = getColValue("encargos", i).equals("");
            empty[4] = getColValue("encargos_agua", i).equals("");
            if (isRowEmpty(empty)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Blanks every column of one row through setColValue, derived ones included.
     */
    private void clearRow2(int nRow) {
        for (int i = 0; i < cols.length; i++) {
            setColValue(cols[i].col_tag, nRow, "");
        }
    }

    /**
     * Adds a row only when nRow is the last row and no fully blank row remains, so editing the
     * last row keeps one spare line. The return value is always 0.
     */
    private int grow(int nRow) {
        if (nRow == dados.size() - 1) {
            if (getFirstEmptyLine() == -1) {
                on_add_row();
            }
        }

        return 0;
    }

    /**
     * Sums col_tag over every row through _lib.to_double; unlike calcTotals, it includes the last
     * row.
     */
    public double getTotal(String col_tag) {
        double total = 0.0;


        for (int i = 0; i < dados.size(); i++) {
            total += _lib.to_double(getColValue(col_tag, i));
        }

        return total;
    }

    /**
     * Writes "Total" into the last row's cultura cell and, for columns 1–9, the sum of all earlier
     * rows, skipping blanks. Non-numeric text in a summed cell makes Double.parseDouble throw.
     */
    private void calcTotals() {

        setColValue(cols[0].col_tag, dados.size() - 1, "Total");

        for (int c = 1; c < cols.length; c++) {
            double total = 0.0;

            for (int l = 0; l < dados.size() - 1; l++) {


                if (!getColValue(cols[c].col_tag, l).equals("")) {
                    total += Double.parseDouble(getColValue(cols[c].col_tag, l));
                }
            }

            setColValue(cols[c].col_tag, dados.size() - 1, String.valueOf(total));
        }

    }

    /**
     * Sums the per-hectare rendimentos column, not rendimentos_tot; getTotalEncargos likewise sums
     * encargos, not encargos_tot.
     */
    public double getTotalRendimentos() {
        return getTotal("rendimentos");
    }

    public double getTotalEncargos() {
        return getTotal("encargos");
    }

    @Override
    void on_update(String colname, int nRow, String v) {

        double rend = 0.0;
        double enc = 0.0;
        double agua = 0.0;

        if (!getColValue("rendimentos", nRow).equals("")) {
            rend = Double.parseDouble(getColValue("rendimentos", nRow));
        }

        if (!getColValue("encargos", nRow).equals("")) {
            enc = Double.parseDouble(getColValue("encargos", nRow));
        }
        agua = _lib.to_double(getColValue("encargos_agua", nRow));
        double total = 0.0;

        if ((rend - enc - agua) > 0.0) {
            total = rend - enc - agua;
        }

        setColValue("margem", nRow, String.valueOf(total));

        double area = 0.0;
        double margem = 0.0;
        total = 0.0;

        if (!getColValue("area", nRow).equals("")) {
            area = Double.parseDouble(getColValue("area", nRow));
        }

        // margem is read back from the cell just written, so vab uses the floored value.
        if (!getColValue("margem", nRow).equals("")) {
            margem = Double.parseDouble(getColValue("margem", nRow));
        }

        if ((area * margem) > 0.0) {
            total = area * margem;
        }

        setColValue("vab", nRow, String.valueOf(total));

        total = area * rend;
        setColValue("rendimentos_tot", nRow, String.valueOf(total));

        total = area * enc;
        setColValue("encargos_tot", nRow, String.valueOf(total));

        total = 0.0;
        enc = 0.0;
        if (!getColValue("encargos_agua", nRow).equals("")) {
            enc = Double.parseDouble(getColValue("encargos_agua", nRow));
        }
        total = enc * area;
        setColValue("encargos_agua_tot", nRow, String.valueOf(total));

        // Only edits to rendimentos or encargos call out to CBData.aH; other columns change just
        // this row.
        if (colname.equals("rendimentos")) {
            CBData.aH.calcProveitosComProjecto();
        }
        if (colname.equals("encargos")) {
            CBData.aH.calcEncargosComProjecto();
        }
        handler.j.repaint();
    }

    /**
     * Adds "Lista vazia" when isEmpty() holds. Then, for each row with any of the five input
     * columns filled, it reports each blank one by its col_tag. Example: row index 2 with only
     * cultura and area filled yields three messages, "Linha 3 incompleta: rendimentos - %o", then
     * encargos and encargos_agua.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }

        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("comproj", "Lista vazia"));
        }

        for (int i = 0; i < dados.size(); i++) {
            boolean[] empty = new boolean[5];
            empty[0] = getColValue("cultura", i).equals("");
            empty[1] = getColValue("area", i).equals("");
            empty[2] = getColValue("rendimentos", i).equals("");
            empty[3] = getColValue("encargos", i).equals("");
            empty[4] = getColValue("encargos_agua", i).equals("");
            if (!isRowEmpty(empty)) {


                // Indexing cols by ii matches the flags because the five checked columns are
                // cols[0]–cols[4], in the same order as the empty array.
                for (int ii = 0; ii < empty.length; ii++) {
                    if (getColValue(cols[ii].col_tag, i).equals("")) {
                        err_list.add_msg(new CHValid_Msg("incomplet", "Linha " + (i + 1) + " incompleta: " + cols[ii].col_tag + " - %o"));
                    }
                }
            }
        }

        return err_list;
    }

    /**
     * True only when every flag is true; a zero-length array counts as empty.
     */
    private boolean isRowEmpty(boolean[] empty) {
        for (int ii = 0; ii < empty.length; ii++) {
            if (empty[ii] == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the same six-character mask for every row; nRow is not read.
     */
    private String getMask(int nRow) {
        StringBuilder sb = new StringBuilder();
        sb.append("RR-RRR");
        return sb.toString();
    }
}

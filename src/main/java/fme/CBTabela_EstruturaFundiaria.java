/*
 * Two fixed rows hold the number and the area of the explorações of one block, and code fills in
 * their labels and unit. Only the Valor column is entered, with up to two decimals and no negative
 * value.
 */
package fme;

/**
 * One block of the perimeter on the page EstruturaFundiaria: the number of explorações and their
 * area. The page shows blocks 1 to CBTabela_Perimetro.numBlocos.
 */
class CBTabela_EstruturaFundiaria extends CBTabela {
	@Override
	public String getPagina() {
		return "EstruturaFundiaria";
	}

	Frame_EstruturaFundiaria PAG = null;

	CBTabela_EstruturaFundiaria(int bloco) {
		super();
		// The tag keeps the eight blocks' elements apart in the file.
		tag = "est" + bloco;

		PAG = (Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria");
		if (PAG == null)
			return; // not yet ready.

		started = true;

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ind", "Bloco " + bloco, true, false, true, null);
		cols[1] = new CHTabColModel("uni", "Unidade", false, false, true, null);
		cols[2] = new CHTabColModel("val", "Valor", true, true, true, CFLib.VLD_VALOR_0);

		init_dados(2);
		init_handler(new CHTabQuadro(), PAG.getJTable_bloco(bloco));

		handler.width = PAG.getJScrollPane_bloco(bloco).getWidth() - 21;
		handler.set_col_text(0, .732, "L");
		handler.set_col_text(1, .100, "C");
		handler.set_col_text(2, .200, "R");

		setColValue("ind", 0, "Nº de Explorações");
		setColValue("ind", 1, "Área das Explorações");
		setColValue("uni", 1, "ha");

		((CHTabQuadro) handler).start_rows();
		// With keyCol set, row operations are refused, and every row is checked and recalculated
		// as a fixed row.
		keyCol = 0;
	}

	public int getNumExploracoes() {
		// The cast drops the decimals: 12.7 gives 12.
		return (int) _lib.to_double(getColValue("val", 0));
	}

	public double getAreaExploracao() {
		return _lib.to_double(getColValue("val", 1));
	}

	// No value entered.
	boolean isEmpty2() {
		return isColEmpty("val");
	}
}

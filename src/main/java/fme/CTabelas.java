package fme;

import java.util.Vector;

/**
 * The lookup tables, one static field a table. The F1 tables are views of their own over the rows
 * of the table they name. The files hold a subset of the real lists.
 */
class CTabelas {
	static CTabela Distritos = new CTabela("Distritos");
	static CTabela Concelhos = new CTabela("Concelhos");
	static CTabela ConcelhosF1 = new CTabela(Concelhos);
	static CTabela Freguesias = new CTabela("Freguesias");
	static CTabela FreguesiasF1 = new CTabela(Freguesias);
	static CTabela PROF = new CTabela("PROF");
	static CTabela SubRegiao = new CTabela("SubRegiao");
	static CTabela SubRegiaoF1 = new CTabela(SubRegiao);
	static CTabela CaracJur = new CTabela("CaracJur");
	static CTabela CaracJurF1 = new CTabela(CaracJur);
	static CTabela Cae = new CTabela("Cae");
	static CTabela Cae2 = Cae;
	static CTabela TipoFlor = new CTabela("TipoFlor");
	static CTabela Fexploracao = new CTabela("Fexploracao");
	static CTabela UniExp = new CTabela("UniExp");
	static CTabela desc = new CTabela("desc");
	static CTabela DespInd = new CTabela("DespInd");
	static CTabela DespAgr = new CTabela("DespAgr");
	static CTabela GenEsp = new CTabela("GenEsp");
	static CTabela GenEspF1 = new CTabela(GenEsp);
	static CTabela alt_desramacao = new CTabela("alt_desramacao");
	static CTabela cap = new CTabela("cap");
	static CTabela Beneficiario = new CTabela("Beneficiario");

	// The numbered locations of LocalInv: n_local, then concelho and freguesia.
	static CTabela EstabFlor = new CTabela() {
		@Override
		void refresh() {
			linhas = new Vector<String[]>();
			for (int i = 0; i < CBData.LocalInv.dados.size(); i++)
				if (CBData.LocalInv.getColValue("n_local", i).length() > 0)
					linhas.add(new String[] { CBData.LocalInv.getColValue("n_local", i),
							CBData.LocalInv.getColValue("concelho_d", i) + " " + CBData.LocalInv.getColValue("freguesia_d", i) });
			clear_filter();
		}
	};
	static CTabela EstabAgr = EstabFlor;

	// The table of the field named nome.
	static CTabela get(String nome) {
		try {
			return (CTabela) CTabelas.class.getDeclaredField(nome).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(nome, e);
		}
	}
}

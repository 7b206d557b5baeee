/*
 * Binds the total investment on the "QInv" page and two fields on the "Rentab" page. A change to
 * either Rentab field reruns CBData.aH.calcInvestimentos. If either page is missing, no fields are
 * registered.
 */
package fme;

class CBRegisto_QInv extends CBRegisto
{
	
	@Override
	public String getPagina ()
	{
		return "IdPromotor";
	}

	Frame_QInv PAG = null;
	Frame_Rentab PAG2 = null;

	CBRegisto_QInv ()
	{
		tag = "InvReg";
		PAG = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
		PAG2 = (Frame_Rentab) fmeFrame.Paginas.getPage("Rentab");
		if(PAG == null)
			return;
		if(PAG2 == null)
			return;
		
		started = true;
		
	    Campos.add(new CHCampo_Text("total_inv",PAG.getJTextField_tot_inv(),CFLib.VLD_VALOR_0, this));
	    Campos.add(new CHCampo_Text("inv_priv_alta",PAG2.getJTextField_benLiq(),CFLib.VLD_VALOR_0, this));
	    Campos.add(new CHCampo_Text("inv_priv_baixa",PAG2.getJTextField_taxa(),CFLib.VLD_VALOR_0, this));
	}
	

	void on_update(String tag)
	{
		if(tag.equals("inv_priv_alta") || tag.equals("inv_priv_baixa"))
		{
			CBData.aH.calcInvestimentos();
		}
	}
	
}

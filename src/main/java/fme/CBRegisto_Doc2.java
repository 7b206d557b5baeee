package fme;

/**
 * A second declarations registo, of the same pattern as CBRegisto_Doc1; its page is not part of
 * this form, so it never starts.
 */
class CBRegisto_Doc2 extends CBRegisto {
	@Override
	public String getPagina() {
		return "Doc2";
	}

	CBRegisto_Doc2() {
		tag = "Doc2";
		if (fmeFrame.Paginas.getPage("Doc2") == null)
			return;

		started = true;
	}
}

/*
 * Builds the declarations page: three lines of fixed text and one acceptance box, which is the
 * only control exposed through a getter.
 */
package fme;

import javax.swing.JCheckBox;

/**
 * Page "Doc1": declarations of the promoter.
 */
class Frame_Doc1 extends DefaultFrame {
	/**
	 * Public box with no text that is never added to the panel, so it does not appear on the page.
	 */
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();
	private JCheckBox jCheckBox_Visto;

	Frame_Doc1() {
		super("Declarações");
		label("O promotor declara que as informações prestadas são verdadeiras e compromete-se a manter", 10, 40, 930);
		label("os investimentos e a cumprir as obrigações da operação.", 10, 65, 930);
		label("Declara ainda ter a situação regularizada perante a administração fiscal e a segurança social.", 10, 90, 930);
		jCheckBox_Visto = check("Tomei conhecimento e aceito", 10, 125, 300);
	}

	JCheckBox getJCheckBox_Visto() {
		return jCheckBox_Visto;
	}
}

/*
 * Runs the main window. load_pages fills the static Load list with named pages and then starts the
 * data controllers, and the constructor builds a page list whose indices match Load, so selecting
 * an entry shows that page on the right. The Ficheiro items act through CBData.Grupo and keep the
 * open file in ficheiro, which gravar, titulo and Novo share. Validar gathers the messages from
 * CBData.Grupo in a dialog, and ir takes a chosen message back to its page and cell.
 */
package fme;

import java.io.File;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The main window: the list of the pages on the left, the chosen page on the right, and the menus
 * Ficheiro and Validar.
 */
class fmeFrame extends JFrame {
	static class Pagina {
		String nome;
		DefaultFrame frame;

		Pagina(String nome, DefaultFrame frame) {
			this.nome = nome;
			this.frame = frame;
		}
	}

	// The loaded pages, in order.
	static Vector<Pagina> Load = new Vector<Pagina>();

	static class Paginas {
		// The page of that name, the case ignored; null when there is none.
		static DefaultFrame getPage(String nome) {
			for (Pagina p : Load)
				if (p.nome.equalsIgnoreCase(nome))
					return p.frame;
			return null;
		}
	}

	// Creates the pages, then their controllers; needs no window.
	static void load_pages() {
		Load.add(new Pagina("IdPromotor", new Frame_IdPromotor()));
		Load.add(new Pagina("Operacao", new Frame_Operacao()));
		Load.add(new Pagina("LocInv", new Frame_LocInv()));
		Load.add(new Pagina("Descricao", new Frame_Descricao()));
		Load.add(new Pagina("EstruturaFundiaria", new Frame_EstruturaFundiaria()));
		Load.add(new Pagina("QInv", new Frame_QInv()));
		Load.add(new Pagina("QInvAgr", new Frame_QInvAgr()));
		Load.add(new Pagina("Desp_Esp", new Frame_Desp_Esp()));
		Load.add(new Pagina("Rentab", new Frame_Rentab()));
		Load.add(new Pagina("progFinanc", new Frame_progFinanc()));
		Load.add(new Pagina("aprovHidro", new Frame_aprovHidro()));
		Load.add(new Pagina("Doc1", new Frame_Doc1()));
		// load_pages only appends, so calling it a second time would list every page twice; the
		// tests guard against this with Load.isEmpty.
		CBData.start();
	}

	private File ficheiro = null;
	private JList<String> lista;
	private JScrollPane vista = new JScrollPane();
	private JFileChooser fc = new JFileChooser();

	fmeFrame() {
		load_pages();
		Vector<String> titulos = new Vector<String>();
		// The titles are taken in Load order, so an index in lista is the same index in Load,
		// which the listener below and ir rely on.
		for (Pagina p : Load)
			titulos.add(p.frame.get_text());
		lista = new JList<String>(titulos);
		lista.addListSelectionListener(e -> vista.setViewportView(Load.get(lista.getSelectedIndex()).frame));
		JSplitPane painel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), vista);
		painel.setDividerLocation(330);
		getContentPane().add(painel);
		fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*.xml)", "xml"));

		JMenuBar barra = new JMenuBar();
		JMenu ficheiroMenu = new JMenu("Ficheiro");
		item(ficheiroMenu, "Novo", () -> {
			CBData.Grupo.novo();
			ficheiro = null;
		});
		item(ficheiroMenu, "Abrir...", () -> {
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				CBData.Grupo.abrir(fc.getSelectedFile());
				ficheiro = fc.getSelectedFile();
			}
		});
		// At start and after Novo, ficheiro is null, so Gravar then asks for a name as Gravar como
		// does.
		item(ficheiroMenu, "Gravar", () -> gravar(ficheiro));
		item(ficheiroMenu, "Gravar como...", () -> gravar(null));
		item(ficheiroMenu, "Sair", () -> dispose());
		barra.add(ficheiroMenu);
		JMenu validarMenu = new JMenu("Validar");
		item(validarMenu, "Validar", () -> validar());
		barra.add(validarMenu);
		setJMenuBar(barra);

		titulo();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(1320, 860);
		// Selecting index 0 last fires the listener and shows the first page.
		lista.setSelectedIndex(0);
	}

	interface Accao {
		void run() throws Exception;
	}

	private void item(JMenu menu, String nome, Accao a) {
		JMenuItem i = new JMenuItem(nome);
		// The title is refreshed only after the action succeeds; any exception is shown in an
		// error dialog titled with the menu item's name.
		i.addActionListener(e -> {
			try {
				a.run();
				titulo();
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(this, ex.toString(), nome, JOptionPane.ERROR_MESSAGE);
			}
		});
		menu.add(i);
	}

	private void titulo() {
		setTitle("Candidatura - " + (ficheiro == null ? "(novo)" : ficheiro.getPath()));
	}

	// To the open file, or to one the user chooses.
	private void gravar(File f) throws Exception {
		if (f == null) {
			if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
				return;
			f = fc.getSelectedFile();
			// The check ignores case: "plano" becomes "plano.xml", while "Plano.XML" is kept as it
			// is.
			if (!f.getName().toLowerCase().endsWith(".xml"))
				f = new File(f.getPath() + ".xml");
		}
		CBData.Grupo.gravar(f);
		// ficheiro changes only once the save has returned without an exception.
		ficheiro = f;
	}

	// Lists the messages under their group titles; choosing one shows its place.
	private void validar() {
		Vector<Object> itens = new Vector<Object>();
		// Each group is followed by its messages in one flat list, and only the message entries
		// react to a click.
		for (CHValid_Grp g : CBData.Grupo.validar()) {
			itens.add(g);
			itens.addAll(g.msgs);
		}
		// The success message shows only when no group comes back at all.
		if (itens.isEmpty()) {
			JOptionPane.showMessageDialog(this, "Não foram encontrados erros.", "Validar", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JList<Object> l = new JList<Object>(itens);
		l.addListSelectionListener(e -> {
			if (l.getSelectedValue() instanceof CHValid_Msg)
				ir((CHValid_Msg) l.getSelectedValue());
		});
		JDialog d = new JDialog(this, "Validar", false);
		d.getContentPane().add(new JScrollPane(l));
		d.setSize(700, 400);
		d.setLocationRelativeTo(this);
		d.setVisible(true);
	}

	private void ir(CHValid_Msg m) {
		CBBase o = m.grupo.owner;
		for (int i = 0; i < Load.size(); i++)
			if (Load.get(i).nome.equalsIgnoreCase(o.getPagina()))
				lista.setSelectedIndex(i);
		if (m.row >= 0 && m.col >= 0 && o instanceof CBTabela) {
			JTable j = ((CBTabela) o).handler.j;
			// m.col is a model index; convertColumnIndexToView gives -1 for a column that is not
			// in view, and then only the focus moves.
			int c = j.convertColumnIndexToView(m.col);
			if (c >= 0)
				j.changeSelection(m.row, c, false, false);
			j.requestFocusInWindow();
		}
	}
}

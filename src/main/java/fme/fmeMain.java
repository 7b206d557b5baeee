package fme;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Starts the program: the folder of the GEO files, then the main window.
 */
public class fmeMain {
	// Where the GEO files of the form are kept.
	static String entrada = System.getProperty("user.home") + File.separator + "fme" + File.separator + "entrada";

	public static void main(String[] args) {
		new File(entrada).mkdirs();
		SwingUtilities.invokeLater(() -> new fmeFrame().setVisible(true));
	}

	// Removes a file, or a folder with what it holds.
	static void delete(String path) {
		File[] l = new File(path).listFiles();
		for (int i = 0; l != null && i < l.length; i++)
			delete(l[i].getPath());
		new File(path).delete();
	}
}

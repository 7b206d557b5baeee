/*
 * Attaches a GEO file to two QInvAgr rows through a stubbed chooser. It checks where the copies
 * land, that the requirement goes away, and that copying rows, deleting rows and Novo keep the
 * folders under entrada in step with the rows.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.Test;

/**
 * GEO files of the QInvAgr rows, under a temporary entrada.
 */
public class GeoTest extends FormTest {
	@Test
	public void anexarApagarLimpar() throws Exception {
		File entrada = Files.createTempDirectory("entrada").toFile();
		// entrada points at an empty temporary folder, so folder counts start at 0.
		fmeMain.entrada = entrada.getPath();
		File mapa = File.createTempFile("mapa", ".shp");
		Files.write(mapa.toPath(), "GEO".getBytes());
		// The user chooses mapa.
		CBData.geo = new JFileChooser() {
			public int showOpenDialog(Component c) {
				setSelectedFile(mapa);
				return APPROVE_OPTION;
			}
		};
		CBTabela_QInvAgr t = CBData.QInvAgr;
		celula(t, "rubinv_d", 0, "Barragens");
		celula(t, "rubinv_d", 1, "Charcas");
		assertTrue(msgs(t.validar(null)).contains("Linha 1 incompleta: Cartografia [GEO] - Preenchimento obrigatório"));
		for (int i = 0; i < 2; i++) {
			t.handler.j.setRowSelectionInterval(i, i);
			assertTrue(((Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr")).getJButton_GEO().isEnabled());
			t.on_set_geo();
			assertEquals("1", t.getColValue("geo", i));
			// Each row's file is copied into its own folder under entrada, named by that row's
			// geo_dir.
			assertEquals("GEO", new String(Files.readAllBytes(new File(entrada, t.getColValue("geo_dir", i) + "/" + mapa.getName()).toPath())));
		}
		assertEquals(2, entrada.list().length);
		assertFalse(msgs(t.validar(null)).contains("Linha 1 incompleta: Cartografia [GEO] - Preenchimento obrigatório"));
		String segundo = t.getColValue("geo_dir", 1);
		t.handler.j.setRowSelectionInterval(0, 0);
		t.on_copy_row();
		// The copied row gets an empty geo_dir, so two rows never share a folder.
		assertEquals("", t.getColValue("geo_dir", 1));
		t.on_del_row();
		t.handler.j.setRowSelectionInterval(0, 0);
		t.on_del_row();
		assertEquals(segundo, t.getColValue("geo_dir", 0));
		// Deleting the first row removed its folder, leaving only the second row's folder.
		assertEquals("[" + segundo + "]", java.util.Arrays.toString(entrada.list()));
		CBData.Grupo.novo();
		assertEquals(0, entrada.list().length);
	}
}

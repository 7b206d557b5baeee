package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Keys for the row operations: Insert inserts a row above the selected one, Ctrl+Insert adds one at
 * the end, Ctrl+Delete deletes the selected row, Ctrl+Up moves it up, Ctrl+D copies it below.
 */
class TableKeyListener extends KeyAdapter {
	CBTabela tab;

	TableKeyListener(CBTabela tab) {
		this.tab = tab;
	}

	public void keyPressed(KeyEvent e) {
		boolean ctrl = e.isControlDown();
		int k = e.getKeyCode();
		// A table may hold more than one listener for its controller: one acts.
		if (e.isConsumed() || !(k == KeyEvent.VK_INSERT || ctrl && (k == KeyEvent.VK_DELETE || k == KeyEvent.VK_UP || k == KeyEvent.VK_D)))
			return;
		e.consume();
		JTable j = (JTable) e.getSource();
		if (j.isEditing())
			j.getCellEditor().cancelCellEditing();
		if (k == KeyEvent.VK_INSERT && !ctrl)
			tab.on_ins_row();
		else if (k == KeyEvent.VK_INSERT)
			tab.on_add_row();
		else if (k == KeyEvent.VK_DELETE)
			tab.on_del_row();
		else if (k == KeyEvent.VK_UP)
			tab.on_up_row();
		else
			tab.on_copy_row();
	}
}

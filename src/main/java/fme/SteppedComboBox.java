/*
 * Lets a string combo box open a list wider than the box when popupWidth asks for it, resizing the
 * list each time just before it appears.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A combo box whose list may be wider than the box: popupWidth pixels, when that is more.
 */
class SteppedComboBox extends JComboBox<String> {
	int popupWidth = 0;

	SteppedComboBox() {
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				Object popup = getUI().getAccessibleChild(SteppedComboBox.this, 0);
				if (popup instanceof JPopupMenu) {
					JComponent lista = (JComponent) ((JPopupMenu) popup).getComponent(0);
					// The width is the larger of popupWidth and the box width, and the height is
					// kept: a box of 120 with popupWidth 300 gives 300, while the default 0 keeps
					// the box width.
					lista.setPreferredSize(new Dimension(Math.max(popupWidth, getWidth()), lista.getPreferredSize().height));
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}
}

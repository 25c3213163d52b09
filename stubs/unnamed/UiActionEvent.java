// Stand-in for the UI toolkit: the event the toolkit makes, handed to each kind of listener.
package unnamed;

import java.util.Vector;

public class UiActionEvent extends UiEvent {
	UiActionEvent(MenuCommand command, Object source) { super(command, source); }

	void fire(Vector listeners) {
		for (int i = 0; i < listeners.size(); i++) {
			Object l = listeners.elementAt(i);
			if (l instanceof ActionHandler) {
				((ActionHandler) l).handleAction(this);
			}
			if (l instanceof UiActionListener) {
				((UiActionListener) l).actionPerformed(this);
			}
		}
	}
}

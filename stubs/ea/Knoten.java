//Stand-in fuer Engine Alpha 3, nicht die echte Engine: haelt Mitglieder und zeichnet sie, um die eigene Position verschoben.
package ea;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Knoten extends Raum{

	private List<Raum> mitglieder = new CopyOnWriteArrayList<>();

	public void add(Raum m){
		mitglieder.add(m);
	}

	@Override
	void zeichnen(Graphics2D g, int dx, int dy){
		for(Raum m : mitglieder){
			m.zeichnen(g, dx + positionX(), dy + positionY());
		}
	}
}
